/*
 * Runs one screen in three modes chosen by mType: with 1 the driver takes an order by entering
 * loading weight and volume and adding loading photos, possibly paying a premium first; with 4 the
 * driver uploads an arrival receipt with weight and volume; any other value uploads a plain
 * receipt, or only shows one when mIsOnlyShow is set. initBundle reads the extras, then initView
 * sets up the layout for the mode, and initData loads the stored receipt images and the order
 * config. The submit click runs a certificate check, validates the inputs, uploads local images
 * first and goes on in onUpLoadSuccess to uploadReceipt. For mType 1 the account lookup ends in
 * onTakeDriver, which pays through WeChat or Alipay or posts the JSON order body. Payment results
 * come back as EventBus events, checkPayStatus asks the server and then submits the order, and
 * allList, list, isInsurancePay, selectedPayType, isHaveTake and driverCode carry state between
 * these steps.
 */
package com.valmelio.driver.core.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.http.observer.HttpRxObservable;
import com.pelvolix.commonlibrary.http.observer.HttpRxObserver;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valmelio.driver.AppConfig;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.GridImageReportAdapter;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.WebViewActivity;
import com.valmelio.driver.core.account.data.ITakeAccountCantract;
import com.valmelio.driver.core.account.data.TakeAccountPresenter;
import com.valmelio.driver.core.order.data.GetReceiptPresenter;
import com.valmelio.driver.core.order.data.IGetReceiptContract;
import com.valmelio.driver.core.order.data.IReceiptContract;
import com.valmelio.driver.core.order.data.ReceiptPresenter;
import com.valmelio.driver.core.upload.IUpLoadContract;
import com.valmelio.driver.core.upload.UpLoadPresenter;
import com.valmelio.driver.core.upload.UploadSuccessDispatcher;
import com.valmelio.driver.core.user.info.DriverMsgPresenter;
import com.valmelio.driver.core.user.info.IDriverInfoContract;
import com.valmelio.driver.data.entity.CommonPayEntity;
import com.valmelio.driver.data.entity.CommonPayRequest;
import com.valmelio.driver.data.entity.DriverInfoEntity;
import com.valmelio.driver.data.entity.LocalMediaBean;
import com.valmelio.driver.data.entity.PayEntity;
import com.valmelio.driver.data.entity.PayInfoEntity;
import com.valmelio.driver.data.entity.ReceiptEntity;
import com.valmelio.driver.data.entity.SourceDetailEntity;
import com.valmelio.driver.data.entity.TakeDriverEntity;
import com.valmelio.driver.data.entity.UploadBean;
import com.valmelio.driver.data.manager.TokenLocalManager;
import com.valmelio.driver.data.manager.UserCacheManger;
import com.valmelio.driver.data.service.ApiService;
import com.valmelio.driver.event.WXPayEvent;
import com.valmelio.driver.manager.BuriedStatisticsManager;
import com.valmelio.driver.manager.WXAPIManager;
import com.valmelio.driver.utils.CertificateCheckResult;
import com.valmelio.driver.utils.CertificateCheckUtils;
import com.valmelio.driver.utils.DialogUtils;
import com.valmelio.driver.utils.GlideEngine;
import com.valmelio.driver.utils.MyCompressFileEngine;
import com.valmelio.driver.utils.NoInductiveWaterLogic;
import com.valmelio.driver.utils.OrderCheckUtils;
import com.valmelio.driver.utils.PermissionHelper;
import com.valmelio.driver.utils.StringManager;
import com.valmelio.driver.utils.UtilsBusiness;
import com.valmelio.driver.widget.EditTextBold;
import com.valmelio.driver.widget.OrderActionDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.skio.view.PxLinearLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for six presenter contracts, so most public methods here are presenter
 * callbacks. Callbacks this screen does not need are left empty.
 */
public class UploadingReceiptActivity extends BaseActivity implements IUpLoadContract.IUpLoadView,
        IReceiptContract.IReceiptView, IGetReceiptContract.IGetReceiptView, ITakeAccountCantract.ITakeAccountView, IDriverInfoContract.IDriverInfoUpdatePresenter, IDriverInfoContract.IDriverMsgView {
    /**
     * Intent extra keys, written by the two start methods and read back in initBundle or initView.
     */
    private static final String PARAM_ORDER_ID = "PARAM_ORDER_ID";
    private static final String PARAM_IS_SHOW = "PARAM_IS_SHOW";
    private static final String PARAM_ORDER_TYPE = "PARAM_ORDER_TYPE";
    private static final int REQUEST_CODE = 200;
    /**
     * Extra that holds the Serializable order entity, read in initView and again in onTakeDriver
     * when the field is still null.
     */
    private static final String ORDERENTITY = "ORDERDEITY";
    /**
     * Read in initBundle with a default of true, so the plain start overload, which never writes
     * it, leaves isLoadingDeparture true.
     */
    private static final String IS_LOADING_DEPAERTURE = "isLoadingDeparture";
    /**
     * Notice pages opened in WebViewActivity by the two link TextViews, each with a fixed title.
     */
    private static final String PROTECTION_INSTRUCTIONS_URL = "https://apph5.example/#/doc/BJXZ";
    private static final String PREMIUM_TIPS_URL = "https://apph5.example/#/doc/YWYZYSS";

    /**
     * Request code used by the start overload that passes an order entity; toNextPage sets
     * RESULT_OK before finishing so the caller can see the order was taken.
     */
    public static final int FINISH_CODE = 666;
    /**
     * Created only in the mType 1 branch of initView, so takeOrder depends on that branch having
     * run.
     */
    private ITakeAccountCantract.ITakeAccountPresenter takeAccountPresenter;
    private IGetReceiptContract.IGetReceiptPresenter getReceiptPresenter;
    /**
     * Created lazily in initView for mType 1; its getDriverMsg result comes back in
     * onGetDriverMsg.
     */
    private IDriverInfoContract.IDriverInfoUpdatePresenter driverInfoPresenter;

    /**
     * Created on the first submit that has local images; its result comes back in onUpLoadSuccess.
     */
    private IUpLoadContract.IUpLoadPresenter upLoadPresenter;
    private GridImageReportAdapter adapter;
    /**
     * Remote image whose server deletion is pending; onDelReceipt removes the list item whose
     * showPicPath equals this one.
     */
    private LocalMediaBean delEntity;
    /**
     * Created only for mType 1 and reused by onTakeDriver and onGetTakeDriverErr for the confirm
     * dialog.
     */
    private OrderActionDialog orderActionDialog;
    /**
     * 1 runs the take-order flow, 4 the arrival weight and volume flow, and any other value a
     * plain receipt upload.
     */
    private int mType;

    private String mOrderId;
    private boolean mIsOnlyShow;
    /**
     * Set by showInsurance when a premium still has to be paid; while true the submit button stays
     * hidden and confirming the order starts a payment instead of posting the order.
     */
    private boolean isInsurancePay = false;

    @BindView(R.id.upload_receipt)
    PxLinearLayout upload_receipt;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rl_car_number)
    RelativeLayout rl_car_number;//司机车牌号
    @BindView(R.id.tv_pay_amount)
    TextView tv_pay_amount;//支付总金额
    @BindView(R.id.tv_premium_amount)
    TextView tv_premium_amount;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.ll_pay)
    PxLinearLayout ll_pay;
    @BindView(R.id.pxLinearUpload)
    PxLinearLayout pxLinearUpload;//上传回单布局
    @BindView(R.id.layout_bottom_bar)
    PxLinearLayout layout_bottom_bar;
    @BindView(R.id.layout_premium_info)
    PxLinearLayout layout_premium_info;
    @BindView(R.id.tv_protection_instructions)
    TextView tv_protection_instructions;//保障须知
    @BindView(R.id.tv_premium_tips)
    TextView tv_premium_tips;//注意事项
    @BindView(R.id.receipt_title)
    TextView receipt_title;
    @BindView(R.id.edt_weight)
    EditTextBold edt_weight;
    @BindView(R.id.tv_driver_car_number)
    TextView tv_driver_car_number;
    @BindView(R.id.txt_tips)
    TextView txtTips;
    //上传回单说明
    @BindView(R.id.upload_receipt_desc)
    TextView upload_receipt_desc;
    @BindView(R.id.btm_submit)
    Button btmSubmit;
    @BindView(R.id.upload_weight)
    TextView upload_weight;
    @BindView(R.id.upload_volume)
    TextView upload_volume;
    @BindView(R.id.edt_volume)
    EditTextBold edt_volume;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.tv_order_hint)
    TextView tv_order_hint;
    @BindView(R.id.layout_order_hint)
    FrameLayout layout_order_hint;
    @BindView(R.id.iv_pay_wx)
    ImageView ivPayWx;
    @BindView(R.id.iv_pay_ali)
    ImageView ivPayAli;
    @BindView(R.id.car_type)
    TextView car_type;
    /**
     * Filled from the intent only in the mType 1 branch of initView or in onTakeDriver, so it is
     * null for the other modes and for the plain start overload.
     */
    private SourceDetailEntity mOrderEntity;
    /**
     * Running sum of the premiums, reset at the start of showInsurance and sent as the amount in
     * the Alipay request.
     */
    private BigDecimal allPermiumAmount = new BigDecimal("0.0");
    /**
     * 1 picks WeChat and 2 picks Alipay; showInsurance prefers 1 when the order allows both.
     */
    private int selectedPayType = 1;
    @BindView(R.id.take_order_lay)
    PxLinearLayout take_order_lay;
    @BindView(R.id.take_weight_volume_lay)
    PxLinearLayout take_weight_volume_lay;
    /**
     * Created only for mType 1; toPayFlutterPage checks it for null before use.
     */
    private IWXAPI wwxApi;

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Bound to the main thread; it gets the Alipay result from the worker thread in startAliPay
     * and also runs the delayed checkPayStatus posted by onPayEntityResult. onDestroy clears both.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, as placed there in startAliPay.
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    String resultStatus = resultMap.get("resultStatus");

                    PayEntity entity = new PayEntity();
                    // A resultStatus of "9000" gives type 1; any other value, including a missing
                    // key, gives type 0.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        entity.setmType(1);
                    } else {
                        // 支付失败
                        entity.setmType(0);
                    }
                    // Picked up by onPayEntityResult, which queries the server after a delay
                    // whatever the type, so the server's pay state decides the outcome.
                    EventBus.getDefault().post(entity);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploading_receipt;
    }

    /**
     * Gates the empty-path checks in takeOrder and uploadReceipt; getOrderConfig sets it to false.
     */
    boolean isPicnecessary = true;

    /*数量格式化，保留2位小数*/
    private InputFilter inputFilterDouble = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source is a deletion, and returning null keeps the edit as it is.
            if (TextUtils.isEmpty(source)) {
                return null;//删除等特殊字符，直接返回
            }
            try {
                // Builds the full text as it would be after the edit: the part before dstart, then
                // the new input, then the part after dend.
                String[] strings = (dest.toString().substring(0, dstart) + source.toString() + dest.toString().substring(dend, dest.toString().length())).split("\\.");
                // With more than one dot the split has more than two parts, and only the part
                // between the first and second dot is checked.
                if (strings != null && strings.length > 1) {
                    int mil = strings[1].length() - 2;
                    if (mil > 0) {
                        return "";
                    }
                }
            } catch (Exception e) {
                // On any exception the edit falls through to return null and is accepted.
                e.printStackTrace();
            }
            return null;
        }
    };

    /**
     * Plain start without an order entity, so mOrderEntity stays null and isLoadingDeparture
     * defaults to true.
     */
    public static void start(Context mContext, String orderId, boolean mIsOnlyShow, int type) {
        Intent intent = new Intent(mContext, UploadingReceiptActivity.class);
        intent.putExtra(PARAM_ORDER_ID, orderId);
        intent.putExtra(PARAM_IS_SHOW, mIsOnlyShow);
        intent.putExtra(PARAM_ORDER_TYPE, type);
        mContext.startActivity(intent);
    }

    /**
     * Starts for a result under FINISH_CODE and passes the order entity, which has to be
     * Serializable because it is read with getSerializableExtra.
     */
    public static void start(Activity mContext, String orderId, boolean mIsOnlyShow, SourceDetailEntity orderDetailEntity, int type, Boolean isLoadingDeparture) {
        Intent intent = new Intent(mContext, UploadingReceiptActivity.class);
        intent.putExtra(PARAM_ORDER_ID, orderId);
        intent.putExtra(PARAM_IS_SHOW, mIsOnlyShow);
        intent.putExtra(PARAM_ORDER_TYPE, type);
        intent.putExtra(ORDERENTITY, orderDetailEntity);
        intent.putExtra(IS_LOADING_DEPAERTURE, isLoadingDeparture);
        mContext.startActivityForResult(intent, FINISH_CODE);
    }

    /**
     * Caps the picker and the adapter: initView sets 3 for mType 1 and 6 otherwise.
     */
    private int maxPictureNumber = 6;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With no extras the fields keep their defaults, so mType stays 0 and mOrderId stays null.
        if (bundle == null) return;
        mOrderId = bundle.getString(PARAM_ORDER_ID);
        mIsOnlyShow = bundle.getBoolean(PARAM_IS_SHOW);
        mType = bundle.getInt(PARAM_ORDER_TYPE);
        isLoadingDeparture = bundle.getBoolean(IS_LOADING_DEPAERTURE, true);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void initView() {
        super.initView();
        setTopTitle(mIsOnlyShow ? "查看回单" : "上传回单");
        getTopTitle().setTextColor(getResources().getColor(R.color.top_black));
        setLeftImage(R.drawable.black_back);

        txtTips.setVisibility(mIsOnlyShow ? View.GONE : View.VISIBLE);
        // The submit button hidden in this branch is shown again at the end of the method unless
        // mIsOnlyShow or isInsurancePay is set.
        if (!mIsOnlyShow) {
            upload_receipt.setVisibility(View.GONE);
            btmSubmit.setVisibility(View.GONE);
            upload_receipt_desc.setVisibility(View.GONE);
            if (mType == 4) {
                receipt_title.setText("查看到货单或过磅单");
            } else {
                receipt_title.setText("查看回单");
            }
        } else {
            //只读
            edt_weight.setFocusable(false);
            edt_weight.setFocusableInTouchMode(false);
            edt_volume.setFocusable(false);
            edt_volume.setFocusableInTouchMode(false);

            upload_receipt.setVisibility(View.GONE);
        }
        if (mType == 1) {
            take_order_lay.setVisibility(View.VISIBLE);
            setTopTitle("接单");

            // Only this mode can pay through the WeChat mini program, so the API object is created
            // only here.
            wwxApi = WXAPIManager.INSTANCE.createWXAPI(this);
            maxPictureNumber = 3;
            receipt_title.setText("上传装车单或过磅单");
            btmSubmit.setText("立即接单");
            // Null when the activity was started through the plain start overload.
            mOrderEntity = (SourceDetailEntity) getIntent().getSerializableExtra(ORDERENTITY);
            if (mOrderEntity != null) {
                // Must run before the isInsurancePay check below, because it is showInsurance that
                // sets the flag.
                showInsurance(mOrderEntity.getPremiumInfo());
            }
            takeAccountPresenter = new TakeAccountPresenter(this, this);
            orderActionDialog = new OrderActionDialog(this);


            if (mOrderEntity != null) {
                name.setText(mOrderEntity.getDriverName());
            }

            if (driverInfoPresenter == null) {
                driverInfoPresenter = new DriverMsgPresenter(this, this);
            }
            driverInfoPresenter.getDriverMsg();

            // A priceUnit of 2 makes volume required, which matches the volume checks in the
            // submit listener and in takeOrder.
            if (mOrderEntity != null && mOrderEntity.getPriceUnit() == 2) {
                tv_volume_must.setVisibility(View.VISIBLE);
            }
            //指派接单时隐藏上传图片布局，重量默认填入订单重量
            if (mOrderEntity != null && mOrderEntity.getPriceUnit() == 3) {
                //选填图片
                if (!isInsurancePay) {
                    // INVISIBLE hides the upload area but keeps its space, and the order weight is
                    // filled in, because for priceUnit 3 the submit path does not require photos.
                    pxLinearUpload.setVisibility(View.INVISIBLE);
                    edt_weight.setText(mOrderEntity.getWeight());
                }
            }

        } else {
            // For receipt modes the checkbox is hidden, so toNextPage and the JSON bodies only
            // read it in take-order mode.
            maxPictureNumber = 6;
            mCheckBox.setVisibility(View.GONE);
            upload_weight.setText("到车重量");
            upload_volume.setText("到车体积");
            if (mType == 4) {
                //到车重量 体积上传
                take_weight_volume_lay.setVisibility(View.VISIBLE);
                receipt_title.setText("上传到货单或过磅单");
            } else {
                receipt_title.setText("上传回单");
                take_weight_volume_lay.setVisibility(View.GONE);
            }
            take_order_lay.setVisibility(View.GONE);
        }

        // Without an entity or a car number the car number row is hidden instead of shown empty.
        if (mOrderEntity != null) {
            if (mOrderEntity.getCarNumber() != null && !mOrderEntity.getCarNumber().isEmpty()) {
                tv_driver_car_number.setText(mOrderEntity.getCarNumber());
            } else {

                rl_car_number.setVisibility(View.GONE);
            }
        } else {

            rl_car_number.setVisibility(View.GONE);
        }
        // Final visibility of the submit button, after showInsurance may have changed it.
        btmSubmit.setVisibility(((mIsOnlyShow || isInsurancePay) ? View.GONE : View.VISIBLE));
    }

    @BindView(R.id.tv_volume_must)
    TextView tv_volume_must;

    /**
     * Resets the premium state, shows the pay icons the order allows, then walks the premium
     * entries and adds up the ones to be paid. For example, two entries with payerType 12,
     * payState 10 and premiums 12.5 and 7.5 give 0.0 + 12.5 + 7.5 = 20.0, shown as "20.0元". The
     * list must not be null.
     */
    private void showInsurance(List<SourceDetailEntity.PremiumInfo> permuinInfo) {
        allPermiumAmount = new BigDecimal("0.0");
        isInsurancePay = false;
        layout_premium_info.setVisibility(View.GONE);
        layout_bottom_bar.setVisibility(View.GONE);
        btmSubmit.setVisibility(View.VISIBLE);
        ivPayWx.setVisibility(View.GONE);
        ivPayAli.setVisibility(View.GONE);
        if (mOrderEntity != null && mOrderEntity.getPayTypeList() != null) {
            List<Integer> payTypeList = mOrderEntity.getPayTypeList();
            // WeChat is picked whenever the order allows it; Alipay becomes the default only when
            // it is the sole option.
            if (payTypeList.contains(1)) {
                //微信支付
                ivPayWx.setVisibility(View.VISIBLE);
                selectedPayType = 1;
            }
            if (payTypeList.contains(2)) {
                //支付宝
                ivPayAli.setVisibility(View.VISIBLE);
                if (!payTypeList.contains(1)) {
                    selectedPayType = 2;
                }
            }
        }
        // An empty list leaves isInsurancePay false and the total at zero, so the normal
        // take-order button stays.
        if (!permuinInfo.isEmpty()) {

            for (int i = 0; i < permuinInfo.size(); i++) {
                // payState 12 keeps the take-order label. 11 and 13 set the pay status text, and
                // any other state sets the button text. Every state except 12 hides submit and
                // sets isInsurancePay.
                if (permuinInfo.get(i).getPayerType() == 12) {
                    //检测可保价， 若保价 显示保价信息，并调整按钮布局；
                    if (permuinInfo.get(i).getPayState() == 12) {
                        btmSubmit.setText("立即接单");
                    } else if (permuinInfo.get(i).getPayState() == 11) {
                        btmSubmit.setVisibility(View.GONE);
                        tvPayStatus.setText("支付中");
                        isInsurancePay = true;
                    } else if (permuinInfo.get(i).getPayState() == 13) {
                        btmSubmit.setVisibility(View.GONE);
                        tvPayStatus.setText("重新支付");
                        isInsurancePay = true;
                    } else {
                        btmSubmit.setVisibility(View.GONE);
                        btmSubmit.setText("去支付保价费");
                        isInsurancePay = true;
                    }
                }
                // isInsurancePay is not reset inside the loop, so once it is set each later
                // entry's premium is added to the total too.
                if (isInsurancePay) {
                    //累加保价费
                    BigDecimal allBigDecimal = new BigDecimal(permuinInfo.get(i).getPremium() + "");

                    allPermiumAmount = allPermiumAmount.add(allBigDecimal);
                    // Called on each pass with the running total, so the widget ends up showing
                    // the full sum.
                    showInsuranceWidget(allPermiumAmount + "元");
                } else {
                    btmSubmit.setText("立即接单");
                }
            }
        }
    }

    /**
     * Shows the premium with its unit in the info row and as a bare number in the pay bar. It
     * hides the upload area and the submit button, because the pay bar then takes over the submit
     * action.
     */
    private void showInsuranceWidget(String totalPremiumFee) {
        layout_premium_info.setVisibility(View.VISIBLE);
        tv_premium_amount.setText(totalPremiumFee);
        layout_bottom_bar.setVisibility(View.VISIBLE);
        tv_pay_amount.setText(totalPremiumFee.replace("元", ""));
        pxLinearUpload.setVisibility(View.GONE);
        btmSubmit.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        getReceiptPresenter = new GetReceiptPresenter(this, this);
        getReceiptPresenter.getReceiptList(mOrderId);
        initLinstener();
        // Creates the adapter, which onGetReceiptList needs before it can show the fetched images.
        setPhoto();
        if (mType == 4 || mType == 1) {
            String type = mType == 4 ? "2" : "1";
            getReceiptPresenter.getOrderConfig(mOrderId, type);
        }
    }

    /**
     * Only changes the button background and never blocks a click. With an entity, weight is
     * required, plus volume when priceUnit is 2; without an entity, at least one image is enough.
     */
    private void checkCanCommitAble() {
        // 根据必填项是否已填写切换提交按钮样式
        if (mOrderEntity != null) {
            if (!StringUtils.isEmpty(edt_weight.getText().toString())) {
                if (mOrderEntity.getPriceUnit() == 2) {
                    if (!StringUtils.isEmpty(edt_volume.getText())) {
                        btmSubmit.setBackgroundResource(R.drawable.config_sh);
                    } else {
                        btmSubmit.setBackgroundResource(R.drawable.config_sh_default);
                    }
                } else {
                    btmSubmit.setBackgroundResource(R.drawable.config_sh);
                }
            } else {
                btmSubmit.setBackgroundResource(R.drawable.config_sh_default);
            }


        } else if (mOrderEntity == null && allList.size() > 0) {
            btmSubmit.setBackgroundResource(R.drawable.config_sh);
        } else {
            btmSubmit.setBackgroundResource(R.drawable.config_sh_default);
        }
    }

    /**
     * 初始化事件
     */
    private void initLinstener() {
        btmSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks within 500 ms of the previous one are ignored, so a double tap cannot
                // submit twice.
                if (AppConfig.isFastDoubleClick(500)) return;
                // Stays empty in receipt modes without an entity, and is passed to the certificate
                // check as it is.
                String cargoSourceNumber = "";
                if (mOrderEntity != null) {
                    cargoSourceNumber = mOrderEntity.getCargoSourceNumber();
                }
                //接单 回单校验证件
                CertificateCheckUtils.Companion.getInstance().check(UploadingReceiptActivity.this, cargoSourceNumber, new CertificateCheckResult() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            if (mType == 1) {
                                //接单
                                if (UploadingReceiptActivity.this.mOrderEntity != null) {
                                    // Sends the analytics event with a source label chosen by
                                    // whether the order is priceUnit 3.
                                    if (mOrderEntity.getPriceUnit() == 3) {
                                        Map<String, Object> thirdInfoMap = new HashMap<>();
                                        thirdInfoMap.put("source", "指派接单重量页面");
                                        BuriedStatisticsManager.getInstance().sendEventObj(UploadingReceiptActivity.this, "submit_click", thirdInfoMap);
                                    } else {
                                        Map<String, Object> thirdInfoMap = new HashMap<>();
                                        thirdInfoMap.put("source", "大宗接单页面");
                                        BuriedStatisticsManager.getInstance().sendEventObj(UploadingReceiptActivity.this, "submit_click", thirdInfoMap);
                                    }
                                }
                                //必填 不去空 不包含 -
                                if (TextUtils.isEmpty(edt_weight.getText()) || StringUtils.isEmpty(edt_weight.getText().toString()) || edt_weight.getText().toString().contains("-")) {
                                    ToastUtils.showShort("请输入发车重量");
                                    return;
                                }
                                //按体积计价时体积必填
                                if (mOrderEntity != null && mOrderEntity.getPriceUnit() == 2) {
                                    if (TextUtils.isEmpty(edt_volume.getText()) || StringUtils.isEmpty(edt_volume.getText().toString())) {
                                        ToastUtils.showShort("请输入发车体积");
                                        return;
                                    }
                                }
                                //接单 验证 本地回单图片 不是指派订单 需要回单图片 本地图片列表是空的
                                if (mOrderEntity != null && mOrderEntity.getPriceUnit() != 3 && (mOrderEntity.getNeedLoadPic() == 1) && allList.size() <= 0) {
                                    ToastUtils.showShort("请上传装车单或磅单");
                                    return;
                                }
                            } else {
                                if (mType == 4) {
                                    //必填 不去空 不包含 -
                                    if (TextUtils.isEmpty(edt_weight.getText()) || StringUtils.isEmpty(edt_weight.getText().toString()) || edt_weight.getText().toString().contains("-")) {
                                        ToastUtils.showShort("请输入到车重量");
                                        return;
                                    }
                                }
                            }
                            //有本地图片时先上传图片 上传完成再提交
                            if (getLocalImageCount() == 0) {
                                //没有本地图片资源  ，直接上传
                                uploadReceipt(getAdatperImagePathList());
                            } else {
                                if (null == upLoadPresenter) {
                                    upLoadPresenter = new UpLoadPresenter(UploadingReceiptActivity.this, UploadingReceiptActivity.this);
                                }
                                List<String> list = new ArrayList<>();
                                // Only local images are uploaded, because remote ones already have
                                // server paths.
                                for (LocalMediaBean sd : allList) {

                                    if (sd.isLocalImage()) {
                                        list.add(sd.getShowPicPath());
                                    }
                                }

                                upLoadPresenter.upLoadImage(list, false, 1003);
                            }
                        }
                    }
                });
            }
        });
        upload_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.isFastDoubleClick(500)) return;
                getAddPhoto();
            }
        });
        // The pay bar runs the same checks and flow as the submit button; the payment itself
        // starts later in onTakeDriver.
        ll_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btmSubmit.performClick();
            }
        });
        tv_premium_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(UploadingReceiptActivity.this, "注意事项", PREMIUM_TIPS_URL);
            }
        });
        tv_protection_instructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(UploadingReceiptActivity.this, "保障须知", PROTECTION_INSTRUCTIONS_URL);
            }
        });
        edt_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drops the last character when the text starts with a dot or has more than three
                // digits after it. For example "1.2345" has its dot at 1 and length 6, and 6 - 1 =
                // 5 > 4, so it becomes "1.234". A lone "." is removed as soon as it is typed.
                String temp = edt_weight.getText().toString();
                //如果包含.
                if (temp.contains(".")) {
                    //.在首位或小数超过3位时，删去最后一个字符
                    if (temp.indexOf(".") == 0 || temp.length() - temp.indexOf(".") > 4) {
                        temp = temp.substring(0, temp.length() - 1);
                        // setText runs this watcher again, but the shorter text passes the check,
                        // so the recursion stops after one extra call.
                        edt_weight.setText(temp);
                        // setText moves the cursor to the start, so it is put back at the end.
                        edt_weight.setSelection(edt_weight.getText().length());
                    }
                }
                // Refreshes the button style on every change, including the changes made by the
                // trim above.
                checkCanCommitAble();
            }
        });
        edt_volume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = edt_volume.getText().toString();
                //如果包含.
                if (temp.contains(".")) {
                    //.在首位或小数超过3位时，删去最后一个字符
                    if (temp.indexOf(".") == 0 || temp.length() - temp.indexOf(".") > 4) {
                        temp = temp.substring(0, temp.length() - 1);
                        edt_volume.setText(temp);
                        edt_volume.setSelection(edt_volume.getText().length());
                    }
                }
                checkCanCommitAble();
            }
        });
    }

    /**
     * The adapter's add tile opens the same picker as the upload button.
     */
    private GridImageReportAdapter.onAddPicClickListener onAddPicClickListener = new GridImageReportAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            getAddPhoto();
        }
    };

    private static final int MAX_SIZE = 6;

    private boolean isLoadingDeparture;

    /**
     * 设置图片
     */
    private void setPhoto() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        GridLayoutManager manager = new GridLayoutManager(
                this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter gets the screen width and the read-only flag from here.
        adapter = new GridImageReportAdapter(width, this, onAddPicClickListener, mIsOnlyShow);
        // Take-order mode uses its own placeholder image for the add tile.
        if (mType == 1) {
            adapter.setDefaultSourceId(R.drawable.addpictures_zhuang);
        } else {
            adapter.setDefaultSourceId(R.drawable.addpictures);
        }
        adapter.setList(allList);
        adapter.setSelectMax(maxPictureNumber);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageReportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews the image at the tapped position of allList by its show path.
                if (allList.size() > 0) {
                    LocalMediaBean media = allList.get(position);
                    UtilsBusiness.openExternalPreview(UploadingReceiptActivity.this, media.getShowPicPath());
                }
            }
        });

        adapter.setOnReMoveListener(new GridImageReportAdapter.OnReMoveListener() {
            @Override
            public void onReMove(int postion, View v) {
                if (mIsOnlyShow) {
                    //看回单图片 不删除
                    return;
                }
                /**
                 * 判断是本地化图片，还是远程删除
                 */
                LocalMediaBean media = allList.get(postion);
                if (media == null) return;
                // Local images are only dropped from the list; remote ones are deleted on the
                // server first and leave the list in onDelReceipt.
                if (media.isLocalImage()) {
                    /**
                     * 删除图片
                     */
                    allList.remove(postion);
                    adapter.notifyItemRemoved(postion);
                    // Rebinds the items after the removed one so their positions, used by later
                    // click and remove callbacks, stay correct.
                    adapter.notifyItemRangeChanged(postion, allList.size());
                } else {
                    /**
                     * 删除回单
                     */
                    delEntity = media;
                    // The id is turned into a string by concatenation and sent together with the
                    // number.
                    getReceiptPresenter.delReceipt(media.getNumber(), media.getId() + "");
                }
            }
        });
    }

    /**
     * Asks for storage permission and then opens the gallery for the slots still free. For
     * example, with a cap of 6 and 4 images already in the list, up to 2 can be picked.
     */
    private void getAddPhoto() {
        /**
         * 权限申请
         */

        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionHelper.checkPermissionIsGranted(UploadingReceiptActivity.this, rxPermissions, new StringManager().getWriteAndReadPermissionStrings(), true, null, false, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                int maxSize = maxPictureNumber - allList.size();


                PictureSelector.create(UploadingReceiptActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(maxSize)
                        .setMinSelectNum(1)
                        .setImageSpanCount(4)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(new MyCompressFileEngine())
                        .isPreviewImage(true)
                        .isPreviewVideo(true)
                        .isGif(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                return null;
            }
        });
    }

    /**
     * 图片回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    /**
                     * 添加图片
                     */
                    List<LocalMediaBean> selectList = new ArrayList<>();
                    List<LocalMedia> temp = PictureSelector.obtainSelectorList(data);
                    for (int i = 0; i < temp.size(); i++) {
                        LocalMediaBean current = new LocalMediaBean();
                        LocalMedia localMedia = temp.get(i);
                        current.setRealPath(localMedia.getRealPath());
                        current.setNum(localMedia.getNum());
                        current.setBucketId(localMedia.getBucketId());
                        current.setChecked(localMedia.isChecked());
                        current.setChooseModel(localMedia.getChooseModel());
                        current.setCompressed(localMedia.isCompressed());
                        current.setCompressPath(localMedia.getCompressPath());
                        current.setCut(localMedia.isCut());
                        current.setCutPath(localMedia.getCutPath());
                        current.setDuration(localMedia.getDuration());
                        current.setFileName(localMedia.getFileName());
                        current.setHeight(localMedia.getHeight());
                        current.setId(localMedia.getId());
                        current.setMaxSelectEnabledMask(localMedia.isMaxSelectEnabledMask());
                        current.setMimeType(localMedia.getMimeType());
                        current.setOriginal(localMedia.isOriginal());
                        current.setPath(localMedia.getPath());
                        // The create path is taken from the original LocalMedia, while the show
                        // path below is taken from the copied bean.
                        current.setCreatePath(UtilsBusiness.getPath(localMedia));
                        current.setDateAddedTime(localMedia.getDateAddedTime());
                        selectList.add(current);
                    }
                    // Marking the images local makes submit upload them and makes removal stay
                    // local.
                    for (int i = 0; i < selectList.size(); i++) {
                        selectList.get(i).setShowPicPath(UtilsBusiness.getPath(selectList.get(i)));
                        selectList.get(i).setLocalImage(true);
                    }

                    // 接单（非指派订单）时先处理图片水印再加入列表
                    if (mType == 1 && mOrderEntity.getPriceUnit() != 3) {
                        NoInductiveWaterLogic.Companion.getInstance().dealImage("到达始发地", TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"), TimeUtils.millis2String(selectList.get(0).getDateAddedTime() * 1000, "yyyy-MM-dd HH:mm"), "相册", UserCacheManger.Companion.getUserEntity().getCarNumber(), "", this, selectList.get(0).getShowPicPath(), selectList, 0, new NoInductiveWaterLogic.DealImageListener() {
                            @Override
                            public void finish() {
                                // The images are added only when the watermark step finishes, so
                                // the grid does not show them before then.
                                allList.addAll(selectList);
                                adapter.setList(allList);
                                adapter.notifyDataSetChanged();
                                checkCanCommitAble();
                            }
                        });
                    } else {
                        allList.addAll(selectList);
                        adapter.setList(allList);
                        adapter.notifyDataSetChanged();
                        checkCanCommitAble();
                    }
                    break;
            }
        }
    }

    /**
     * Returns the show paths of remote images only, skipping null entries; an empty list gives an
     * empty result.
     */
    private List<String> getAdatperImagePathList() {
        List<String> result = new ArrayList<>();
        if (allList.size() > 0) {
            for (LocalMediaBean sd : allList) {
                if (sd == null) continue;
                if (!sd.isLocalImage()) {
                    result.add(sd.getShowPicPath());
                }
            }
        }
        return result;
    }

    /**
     * Counts the local images; submit uses this count to decide if an upload must come first.
     */
    private int getLocalImageCount() {
        List<LocalMediaBean> list = new ArrayList<>();
        if (allList.size() > 0) {
            for (LocalMediaBean sd : allList) {
                if (sd.isLocalImage()) {
                    list.add(sd);
                }
            }
        }
        return list.size();
    }


    /**
     * Checks weight, volume and photos again, because onUpLoadSuccess can reach this point too. It
     * then requests the account data, whose result arrives in onTakeDriver or onGetTakeDriverErr.
     */
    private void takeOrder(List<String> path) {

        if (TextUtils.isEmpty(edt_weight.getText()) || StringUtils.isEmpty(edt_weight.getText().toString()) || edt_weight.getText().toString().contains("-")) {
            ToastUtils.showShort("请输入发车重量");
            return;
        }
        if (mOrderEntity != null && mOrderEntity.getPriceUnit() == 2) {
            if (TextUtils.isEmpty(edt_volume.getText()) || StringUtils.isEmpty(edt_volume.getText().toString())) {

                ToastUtils.showShort("请输入发车体积");
                return;
            }
        }
        // The photo check applies only while isPicnecessary is still true.
        if (isPicnecessary) {
            if (path.isEmpty()) {
                ToastUtils.showShort("请上传货单");
                return;
            }
        }
        takeAccountPresenter.getTakeAccountNoNumber(mOrderId);
    }

    /**
     * For mType 1 it goes on to takeOrder. Type 4 sends the weight and an optional volume, and any
     * other type sends the paths with empty weight and volume.
     */
    private void uploadReceipt(List<String> path) {
        if (mType == 1) {
            takeOrder(path);
        } else {
            if (mType == 4) {
                if (TextUtils.isEmpty(edt_weight.getText()) || StringUtils.isEmpty(edt_weight.getText().toString()) || edt_weight.getText().toString().contains("-")) {
                    ToastUtils.showShort("请输入到车重量");
                    return;
                }
                String volume = "";
                // Volume is sent only when it is non-empty and has no "-"; otherwise an empty
                // string is sent.
                if (!TextUtils.isEmpty(edt_volume.getText()) && !StringUtils.isEmpty(edt_volume.getText().toString()) && !edt_volume.getText().toString().contains("-")) {
                    volume = edt_volume.getText().toString();
                }

                if (isPicnecessary) {
                    if (path.isEmpty()) {
                        ToastUtils.showShort("请上传回单图片");
                        return;
                    }
                }
                IReceiptContract.IReceiptPresenter presenter = new ReceiptPresenter(this, this);
                presenter.uploadReceipt(mOrderId, path, edt_weight.getText().toString(), volume);
            } else {
                IReceiptContract.IReceiptPresenter presenter = new ReceiptPresenter(this, this);
                presenter.uploadReceipt(mOrderId, path, "", "");
            }
        }
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onProgressFinish() {

    }

    /**
     * Finishes without setting a result, unlike toNextPage.
     */
    @Override
    public void onUploadReceipt() {
        ToastUtils.showShort("回单已上传");
        finish();
    }

    @Override
    public void onDelReceipt() {
        // Without a pending delete target nothing happens.
        if (adapter == null || delEntity == null) return;
        try {
            for (int i = 0; i < allList.size(); i++) {
                // Only the first item whose show path matches is removed.
                if (allList.get(i).getShowPicPath().equals(delEntity.getShowPicPath())) {
                    allList.remove(i);
                    adapter.notifyItemRemoved(i);
                    adapter.notifyItemRangeChanged(i, allList.size());
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces allList with the server's images and then sets the weight and volume fields. For
     * example, a pic "a/b.jpg" without "http" becomes webUrl + "a/b.jpg", and a pic that already
     * contains "http" is used as it is.
     */
    @Override
    public void onGetReceiptList(ReceiptEntity entities) {

        if (adapter != null && entities.getList() != null) {

            List<LocalMediaBean> list = new ArrayList<>();
            for (LocalMediaBean sd : entities.getList()) {
                if (mIsOnlyShow) {
                    // In read-only mode the number is cleared from each item.
                    sd.setNumber(null);
                }
                if (sd.getPic().contains("http")) {
                    sd.setShowPicPath(sd.getPic());
                } else {
                    sd.setShowPicPath(entities.getWebUrl() + sd.getPic());
                }
                sd.setPath(sd.getShowPicPath());
                list.add(sd);
            }
            allList.clear();
            allList.addAll(list);
            adapter.setList(allList);
            // When the server has no weight, no volume and no images, the fields are cleared, and
            // priceUnit 3 orders get their order weight filled in.
            if (StringUtils.isEmpty(entities.getWeight()) && StringUtils.isEmpty(entities.getVolume()) && allList.size() == 0) {
                edt_weight.setText("");
                edt_volume.setText("");
                if (mOrderEntity != null && mOrderEntity.getPriceUnit() == 3) {
                    edt_weight.setText(mOrderEntity.getWeight());
                }
            } else {
                edt_weight.setText(StringUtils.isEmpty(entities.getWeight()) ? "" : entities.getWeight());
                edt_volume.setText(StringUtils.isEmpty(entities.getVolume()) ? "" : entities.getVolume());
            }
            adapter.notifyDataSetChanged();
            checkCanCommitAble();
        } else {
            edt_weight.setText("");
            edt_volume.setText("");
        }
    }

    @Override
    public void onGetRceiver(String entities) {
        // The received string is kept and passed on to the order detail screen.
        this.mEntities = entities;
        toNextPage();
    }

    private String mEntities = "";

    /**
     * Opens order detail only when an order entity exists, passing the inverse of the checkbox. It
     * then sets RESULT_OK for the FINISH_CODE caller and finishes.
     */
    private void toNextPage() {

        if (mOrderEntity != null) {
            //去订单详情
            OrderDetailActivity.start(this, mEntities, !mCheckBox.isChecked(), "", true);
        }
        setResult(Activity.RESULT_OK);
        finish();

        ToastUtils.showShort("接单成功");
    }

    /**
     * Shared with the adapter through setList; it holds both local images and images already on
     * the server.
     */
    private List<LocalMediaBean> allList = new ArrayList<>();

    /**
     * Server URLs from the last upload, used in the JSON order bodies. It stays empty when submit
     * ran without local images, and then the body has no certificate list.
     */
    private List<String> list = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(WXPayEvent event) {
        if (event != null) {
            if (event.ispay.equals("1")) {
                //微信支付成功事件
                checkPayStatus();

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEntityResult(PayEntity event) {
        if (event != null) {
            // 支付宝支付结果事件
            showLoading();
            mHandler.postDelayed(this::checkPayStatus, PAY_STATUS_REFRESH_DELAY_MS);
        }
    }

    private static final long PAY_STATUS_REFRESH_DELAY_MS = 1000L;

    /**
     * Needs mOrderEntity, since it reads the cargo number. Pay states 10, 11, 13 and 22 count as
     * not paid; any other non-null state submits the order, with or without a driver depending on
     * isHaveTake.
     */
    private void checkPayStatus() {
        HttpRxObservable
                .getObservable(ApiService.getInstance().getOrderService().getPayInfo(mOrderEntity.getCargoSourceNumber(), null), UploadingReceiptActivity.this)
                .subscribe(new HttpRxObserver<PayInfoEntity>() {
                    @Override
                    protected void onStart(Disposable d) {
                        showLoading();
                    }

                    @Override
                    protected void onSuccess(PayInfoEntity entity) {
                        dismissLoading();
                        if (entity != null && entity.getPayState() != null) {
                            int payState = entity.getPayState();
                            if (payState == 10 || payState == 11 || payState == 13 || payState == 22) {
                                ToastUtils.showShort("支付未完成或失败");
                            } else {
                                //其他情况 保价成功    自动接单
                                ToastUtils.showLong("支付成功自动接单!");
                                if (isHaveTake) {
                                    toGetReceiveOrderHaveTaker();
                                } else {
                                    toGetReceiveOrder();
                                }
                            }
                        } else {
                            ToastUtils.showShort("支付状态查询异常");
                        }
                    }

                    @Override
                    protected void onError(ApiException error) {
                        dismissLoading();
                        ToastUtils.showShort(error.getMessage());
                    }
                });
    }

    boolean isHaveTake = false;

    /**
     * After the WeChat availability check passes, it opens the payment mini program with the cargo
     * number and the login token in its path. Completion comes back as a WXPayEvent that
     * onPayResult handles.
     */
    private void toPayFlutterPage() {
        OrderCheckUtils.Companion.getInstance().wxPayCheck(this, mOrderEntity.getCargoSourceNumber(), new OrderCheckUtils.CheckResultListener() {
            @Override
            public void checkResult(boolean isWxEnable) {
                if (isWxEnable) {
                    String token = TokenLocalManager.Companion.getToken();
                    if (wwxApi != null && wwxApi.isWXAppInstalled()) {
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "MINI_PROGRAM_ORIGINAL_ID";
                        req.path = "pages/payment/pay?cargoSourceNumber=" + mOrderEntity.getCargoSourceNumber() + "&token=" + token;
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        wwxApi.sendReq(req);
                    } else {
                        ToastUtils.showShort("微信未安装");
                    }
                } else {
                    ToastUtils.showShort("抱歉，微信支付不可用，不支持支付履约金/保障费");
                }
            }
        });
    }

    private void toPayAliPay() {
        // Pay type 2 together with the summed premium and the device IP address; the server's
        // reply must carry a non-empty orderStr in its attach map.
        CommonPayRequest request = new CommonPayRequest(mOrderEntity.getCargoSourceNumber(), 2, allPermiumAmount, "", NetworkUtils.getIPAddress(true), "", "");
        HttpRxObservable
                .getObservable(ApiService.getInstance().getOrderService().commonPay(request), UploadingReceiptActivity.this)
                .subscribe(new HttpRxObserver<CommonPayEntity>() {
                    @Override
                    protected void onStart(Disposable d) {
                        showLoading();
                    }

                    @Override
                    protected void onSuccess(CommonPayEntity entity) {
                        dismissLoading();
                        if (entity != null && entity.getAttach() != null) {
                            Object orderStr = entity.getAttach().get("orderStr");
                            if (orderStr instanceof String && !TextUtils.isEmpty((String) orderStr)) {
                                startAliPay((String) orderStr);
                            } else {
                                ToastUtils.showShort("获取支付参数异常");
                            }
                        } else {
                            ToastUtils.showShort("获取支付参数异常");
                        }

                    }

                    @Override
                    protected void onError(ApiException error) {
                        dismissLoading();
                        ToastUtils.showShort(error.getMsg());
                    }
                });
    }

    /**
     * payV2 blocks, so it runs on a new thread, and its result is handed to mHandler so the event
     * is posted from the main thread.
     */
    private void startAliPay(final String orderStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(UploadingReceiptActivity.this);
                Map<String, String> result = alipay.payV2(orderStr, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed status check and pay message so neither runs after the screen
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 提交接单有司机
     */
    private void toGetReceiveOrderHaveTaker() {
        JSONObject object = new JSONObject();
        object.put("takeDriverCode", driverCode);
        object.put("sourceNo", mOrderId);
        object.put("loadingWeight", edt_weight.getText().toString());
        if (!TextUtils.isEmpty(edt_volume.getText()) && !StringUtils.isEmpty(edt_volume.getText().toString())) {

            object.put("loadingVolume", edt_volume.getText().toString());
        } else {
            object.put("loadingVolume", "0");
        }
        if (list.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                JSONObject jo = new JSONObject();
                jo.put("url", list.get(i));
                jsonArray.add(i, jo);
            }
            object.put("orderLoadingCertificateList", jsonArray);
        }
        object.put("isLoadingDeparture", mCheckBox.isChecked() ? "1" : "2");
        getReceiptPresenter.getReciveOrder(object.toJSONString());
    }

    /**
     * 提交接单无司机
     */
    private void toGetReceiveOrder() {
        JSONObject object = new JSONObject();
        object.put("sourceNo", mOrderId);
        object.put("loadingWeight", edt_weight.getText().toString());
        if (!TextUtils.isEmpty(edt_volume.getText()) && !StringUtils.isEmpty(edt_volume.getText().toString())) {

            object.put("loadingVolume", edt_volume.getText().toString());
        } else {
            object.put("loadingVolume", "0");
        }
        if (list.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                JSONObject jo = new JSONObject();
                jo.put("url", list.get(i));
                jsonArray.add(i, jo);
            }
            object.put("orderLoadingCertificateList", jsonArray);
        }

        object.put("isLoadingDeparture", mCheckBox.isChecked() ? "1" : "2");
        getReceiptPresenter.getReciveOrder(object.toJSONString());
    }


    /**
     * 选中的接单司机编码
     */
    private String driverCode = "";

    @Override
    public void onTakeDriver(TakeDriverEntity entity) {
        if (entity.getUid() > 0) {

            if (mOrderEntity == null) {
                // Falls back to the intent entity so the dialog gets order data even if initView
                // did not fill the field.
                mOrderEntity = (SourceDetailEntity) getIntent().getSerializableExtra(ORDERENTITY);
            }
            DialogUtils.INSTANCE.showDriverCollectorDialog(UploadingReceiptActivity.this, entity, () -> {
                driverCode = entity.getDriverCode();
                isHaveTake = true;
                if (isInsurancePay) {
                    if (selectedPayType == 1) {
                        toPayFlutterPage();
                    } else {
                        toPayAliPay();
                    }
                } else {
                    toGetReceiveOrderHaveTaker();
                }
                return Unit.INSTANCE;
            }, null, mOrderEntity);
        } else {
            orderActionDialog.setViewData("提示", "您已确认运单和协议无误，并承运此运单？", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isHaveTake = false;
                    if (isInsurancePay) {
                        if (selectedPayType == 1) {
                            toPayFlutterPage();
                        } else {
                            toPayAliPay();
                        }
                    } else {
                        toGetReceiveOrder();
                    }
                }
            });
            orderActionDialog.show();
        }
    }

    @Override
    public void onAddTakeDriver() {

    }

    @Override
    public void onsetOrderTakeDriver() {

    }

    @Override
    public void onDelTakeDriver() {

    }

    @Override
    public void onGetDriverByPhone(TakeDriverEntity takeDriverEntity) {

    }

    @Override
    public void onGetTakeDriverErr(String code, String msg) {
        if (code.equals("400")) {
            orderActionDialog.setViewData("提示", "您已确认运单和协议无误，并承运此运单？", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject object = new JSONObject();
                    object.put("sourceNo", mOrderId);
                    object.put("loadingWeight", edt_weight.getText().toString());
                    if (!TextUtils.isEmpty(edt_volume.getText()) && !StringUtils.isEmpty(edt_volume.getText().toString())) {

                        object.put("loadingVolume", edt_volume.getText().toString());
                    } else {
                        object.put("loadingVolume", "0");
                    }
                    if (list.size() > 0) {
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject jo = new JSONObject();
                            jo.put("url", list.get(i));
                            jsonArray.add(i, jo);
                        }
                        object.put("orderLoadingCertificateList", jsonArray);
                    }
                    object.put("isLoadingDeparture", mCheckBox.isChecked() ? "1" : "2");
                    getReceiptPresenter.getReciveOrder(object.toJSONString());

                }
            });
            orderActionDialog.show();
        }

    }

    @Override
    public void getOrderConfig(Boolean isPicnecessary) {
        this.isPicnecessary = false;
        if (mOrderEntity != null && mOrderEntity.getNeedLoadPic() == 1) {
            txtTips.setText("必填，最多" + maxPictureNumber + "张");
            txtTips.setTextColor(Color.RED);
        } else {
            txtTips.setText("选填，最多" + maxPictureNumber + "张");
        }

    }

    @Override
    public void getOrderConfigFail(ApiException err) {
        // Without the config the tip falls back to a generic string resource.
        txtTips.setText(getString(R.string.receipt_upload_more));
    }


    //////////////////////——————————合同预览—————————————————////////////////////
    @Override
    public void contractUnPreview(String url) {
        // Opens the contract preview URL in WebViewActivity.
        WebViewActivity.start(this, "收款委托函", url);
    }

    @Override
    public void onUpLoadSuccess(List<? extends UploadBean> urls) {
        if (urls == null || urls.size() == 0) {
            ToastUtils.showShort("图片上传失败，请重试");
            return;
        }
        list.clear();
        list.addAll(UploadSuccessDispatcher.buildReceiptImageUrls(urls, getAdatperImagePathList()));
        if (list.size() == 0) {
            ToastUtils.showShort("图片上传失败，请重试");
            return;
        }
        uploadReceipt(list);
    }

    @Override
    public void onGetDriverMsg(DriverInfoEntity driverInfoEntity) {
        if (driverInfoEntity != null) {
            // Shows the car type and length as "type/length米".
            car_type.setText(driverInfoEntity.getCarType() + "/" + driverInfoEntity.getCarLength() + "米");
        }
    }

    @Override
    public void getDriverMsg() {

    }
}
