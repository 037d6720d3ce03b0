/*
 * Shows the amount to collect for one order next to a QR code that the server returns for that
 * order, and opens a dialog when a payment success event arrives. start puts the order number and
 * amount into the launching intent. initView reads both back, sets up the title bar and button,
 * shows the amount, and then requests the QR string. Errors from that request become a toast.
 */
package com.valmelio.driver.core.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.http.observer.HttpRxObserver;
import com.example.lib.QRCodeUtil.QRCodeUtil;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.data.service.ApiService;
import com.valmelio.driver.event.OnPaySuccessEvent;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
收运费
 */
public class PayCameraMoneyActivity extends BaseActivity{
    @BindView(R.id.money)
    TextView money_txt;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.image_code)
    ImageView image_code;


    private String orderNumber;
    /**
     * BigDecimal travels through the intent as a Serializable extra and prints without floating
     * point rounding, so 12.50 shows as ¥12.50.
     */
    private BigDecimal money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_money;
    }
    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }
    /**
     * The extra keys must match the ones read in initView.
     */
    public static void start(Context mContext, String orderNumber, BigDecimal money) {
        Intent intent = new Intent();
        intent.setClass(mContext, PayCameraMoneyActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("money", money);
        mContext.startActivity(intent);
    }
    @Override
    protected void initView() {
        setTopTitle("收取运费");

        setTopLay(R.color.detail_ground);
        setLeftImage(R.drawable.grey_back);
        setTopLay(R.color.white);
        // Cast back from the Serializable extra. If the caller did not supply it, this is null and
        // the label reads ¥null.
        money=(BigDecimal)getIntent().getSerializableExtra("money");

        getRightTitle().setTextColor(getResources().getColor(R.color.city_origin));

        orderNumber = getIntent().getStringExtra("orderNumber");
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only shows this informational dialog; no payment request is sent from
                // here.
                dialogShowMsg("提示","请自行扫描二维码，将运费支付到平台，届时托运人/平台对您统一结算运费款。","关闭","确定",1);
            }
        });
        money_txt.setText("¥"+money);

        // Called last so that orderNumber is already read when the request is built.
        getQrUrl();
    }

    private void getQrUrl() {



        HttpRxObservable.getObservable(ApiService.Companion.getInstance().getUserService().getQrCodeUrl(orderNumber), this)
                .subscribe(new HttpRxObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        // On failure the server message is shown and image_code stays as it was.
                        Toast.makeText(PayCameraMoneyActivity.this,e.getMsg(),Toast.LENGTH_LONG).show();
                    }
                    @Override
                    protected void onSuccess(String o) {
                        // The returned string is encoded as given, with no check for empty text.
                        image_code.setImageBitmap(QRCodeUtil.createQRCodeBitmap(o,400));
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }

    /**
     * Runs on the main thread whatever thread posts the event, and only while this activity is
     * registered with the event bus. The event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(OnPaySuccessEvent event) {
        dialogShowMsg("提示","恭喜您，收款成功！","关闭","确定",1);
    }
}
