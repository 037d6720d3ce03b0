/*
 * Screen where a driver pays a fee for an order through WeChat Pay and then claims the order.
 * initView reads the amount, order number and type from the intent and converts the amount to
 * cents. Tapping submit asks PayMoneyPresenter for a prepay order, and onGetPayMoney turns the
 * reply into a PayReq that is sent to the WeChat app. A PayEntity event of type 1 then schedules a
 * reciveOrder call after half a second, and its success replaces this screen with MainActivity.
 */
package com.valmelio.driver.core.money;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvolix.commonlibrary.utils.AppUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.MainActivity;
import com.valmelio.driver.core.order.data.IOrderPayMoneyCantract;
import com.valmelio.driver.core.order.data.PayMoneyPresenter;
import com.valmelio.driver.data.entity.PayEntity;
import com.valmelio.driver.data.entity.PayMoneyEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayMoneyActivity extends BaseActivity implements IOrderPayMoneyCantract.IOrderPayMoneyView, View.OnClickListener {
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    private IWXAPI api;
    private String orderNumber;
    private PayMoneyPresenter payMoneyPresenter;
    /**
     * Amount in cents sent to the presenter; derived once in initView.
     */
    private int payMoney;
    private int mType;
    private double money;
/**
 * Set only when mType is 1; otherwise it stays null and reciveOrder receives null.
 */
private String takeDriverId;
    /**
     * The extra keys here must match the ones initView reads; takeId is read back only when mType
     * is 1.
     */
    public static void start(Context mContext, double money,String orderNumber, int mType,String takeId) {
        Intent intent = new Intent();
        intent.putExtra("money", money);
        intent.putExtra("mType", mType);
        intent.putExtra("takeDriverId", takeId);
        intent.putExtra("orderNumber", orderNumber);
        intent.setClass(mContext, PayMoneyActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay_money;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    private double getDouble(double money) {
        // new BigDecimal(double) keeps the double's exact binary value, then setScale rounds it
        // half-up to two decimals, e.g. 5.678 becomes 5.68.
        BigDecimal bg = new BigDecimal(money);
        return bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    protected void initView() {
        // A missing mType defaults to 1, which is also the case that reads takeDriverId.
        mType = getIntent().getIntExtra("mType", 1);
        if(mType==1){
            takeDriverId=(getIntent().getStringExtra("takeDriverId"));
        }
        setTopTitle("支付信息费");
        getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
        setLeftImage(R.drawable.black_back);
        setRightTitle("联系客服");
        getRightTitle().setTextColor(getResources().getColor(R.color.detail_black));
        money = getIntent().getDoubleExtra("money",0);
        // Shows the unrounded double, so for 5.678 the label reads 5.678 while 568 cents are
        // charged.
        pay_money.setText(money+"");
        // amount in cents; rounded so that e.g. 0.29 does not become 28
        payMoney = (int) Math.round(getDouble(money) * 100);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        orderNumber = getIntent().getStringExtra("orderNumber");
        payMoneyPresenter = new PayMoneyPresenter(this, this);
        btn_submit.setOnClickListener(this);
        getRightTitle().setOnClickListener(this);
    }

    @Override
    public void onGetPayMoney(PayMoneyEntity response) {
        // json.put with a null value leaves the key out; the later getString then throws, and
        // getWXPay shows its failure toast instead of sending a request.
        JSONObject json = new JSONObject();
        try {
            json.put("appid", response.getAppid());
            json.put("partnerid", response.getMch_id());
            json.put("prepayid", response.getPrepay_id());
            json.put("noncestr", response.getNonce_str());
            json.put("timestamp", response.getTimestamp());
            // Fixed package value that the WeChat Pay app SDK expects for this request.
            json.put("package", "Sign=WXPay");
            json.put("sign", response.getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getWXPay(json, api);
    }

    @Override
    public void onReciveOrderSuccess(String rsp) {
        // Finishing before starting MainActivity keeps this screen off the back stack;
        // MainActivity receives a type extra of 1.
        finish();
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        intent.setClass(PayMoneyActivity.this, MainActivity.class);
        startActivity(intent);
    }


    public void getWXPay(JSONObject json, IWXAPI api) {
        PayReq request = new PayReq();
        try {
            request.appId = json.getString("appid");
            request.partnerId = json.getString("partnerid");
            request.prepayId = json.getString("prepayid");
            request.nonceStr = json.getString("noncestr");
            request.timeStamp = json.getString("timestamp");
            request.packageValue = json.getString("package");
            request.sign = json.getString("sign");
            request.extData = "app data";
            T.showShort("支付中");
            // sendReq only hands the request to the WeChat app; the payment result is not returned
            // here.
            api.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
            T.showShort("支付失败，请重试");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPayResult(PayEntity payEntity) {
        // Only type 1 results lead to claiming the order; any other type is ignored here.
        if (payEntity.getmType() == 1) {
            // The 500 ms delay and message code 2 go through the handler below, which does not
            // check the code and always calls reciveOrder.
            handler.sendEmptyMessageDelayed(2, 500);
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs on the main thread too.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            payMoneyPresenter.reciveOrder(orderNumber, takeDriverId);
        }
    };

    @Override
    public void onClick(View v) {
        // The submit button and the right title share this listener; the view id picks the action.
        switch (v.getId()) {
            case R.id.config:
                AppUtils.call(PayMoneyActivity.this, "000000000000");
                break;
            case R.id.btn_submit:
                payMoneyPresenter.getPayMoney(orderNumber, payMoney);
                break;
        }
    }
}
