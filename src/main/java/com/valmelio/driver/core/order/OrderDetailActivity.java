/*
 * Shows one order's details to a driver and runs the actions the driver can take on it. The order
 * number comes from the launch intent. OrderDetail2fragment is hosted in R.id.fremelayout, and
 * OrderDetailVM's LiveData streams are observed. Every onResume asks for the detail again. Each
 * successful load is stored in mOrderEntity and sets the labels of btn_daka and txtAction; later
 * clicks dispatch on the stored state or on those label texts. Presenter callbacks (onTakeDriver,
 * onReciveOrderSuccess and the cancel results) carry the order-acceptance and cancellation flows.
 * Fields shared between these paths include showfache, isAsyncDeparture and flagForSnatchDialog,
 * and mFromAddress decides whether finish() returns to MainActivity.
 */
package com.valmelio.driver.core.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.utils.AppUtils;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelio.driver.R;
import com.valmelio.driver.WebViewActivity;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.base.gs.RemoteData;
import com.valmelio.driver.base.gs.RemoteDataCall;
import com.valmelio.driver.call.CallVM;
import com.valmelio.driver.core.MainActivity;
import com.valmelio.driver.core.account.data.ITakeAccountCantract;
import com.valmelio.driver.core.account.data.TakeAccountPresenter;
import com.valmelio.driver.core.dialog.BottomItemDialog;
import com.valmelio.driver.core.order.data.IOrderActionContract;
import com.valmelio.driver.core.order.data.IOrderDetailCantract;
import com.valmelio.driver.core.order.data.OrderActionPresenter;
import com.valmelio.driver.core.order.data.OrderDetailPresenter;
import com.valmelio.driver.core.order.vm.OrderDetailVM;
import com.valmelio.driver.core.order.vm.ShareVM;
import com.valmelio.driver.data.api.ApiConfig;
import com.valmelio.driver.data.entity.BusinessSceneCode;
import com.valmelio.driver.data.entity.CalledType;
import com.valmelio.driver.data.entity.ComplainRecordDetailEntity;
import com.valmelio.driver.data.entity.DeliveryEntity;
import com.valmelio.driver.data.entity.DischargeEntity;
import com.valmelio.driver.data.entity.OrderDetailEntity;
import com.valmelio.driver.data.entity.PerformanceRefundType;
import com.valmelio.driver.data.entity.SignConfig;
import com.valmelio.driver.data.entity.SignConfigInfo;
import com.valmelio.driver.data.entity.SignStrConfig;
import com.valmelio.driver.data.entity.SignStrConfigBody;
import com.valmelio.driver.data.entity.TakeDriverEntity;
import com.valmelio.driver.data.entity.TakeDriverModel;
import com.valmelio.driver.data.entity.UserEntity;
import com.valmelio.driver.data.manager.AuthorityDialog;
import com.valmelio.driver.data.manager.TokenLocalManager;
import com.valmelio.driver.data.manager.UserCacheManger;
import com.valmelio.driver.event.ClockSuccessEvent;
import com.valmelio.driver.event.SendLocationEvent;
import com.valmelio.driver.event.ServiceEvent;
import com.valmelio.driver.flutter.BaseFlutterDelegate;
import com.valmelio.driver.flutter.JMFlutterActivity;
import com.valmelio.driver.manager.BuriedStatisticsManager;
import com.valmelio.driver.utils.ClockSuccessEventLogicUtils;
import com.valmelio.driver.utils.CommonUtils;
import com.valmelio.driver.utils.DialogUtils;
import com.valmelio.driver.utils.NavigationUtils;
import com.valmelio.driver.utils.SharedPreferencesUtils;
import com.valmelio.driver.utils.result.SimpResult;
import com.valmelio.driver.widget.AddPayOutBossDialogDialog;
import com.valmelio.driver.widget.DepartTipDialog;
import com.valmelio.driver.widget.JMToolBar;
import com.valmelio.driver.widget.NormalNoticeNewDialog2;
import com.valmelio.driver.widget.OrderActionDialog;
import com.valmelio.driver.widget.OrderMessageDialog;
import com.valmelio.driver.widget.SignDialog;
import com.valmelio.driver.widget.SnatchTipDialog;
import com.valmelio.driver.widget.TakeDriverDialog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity implements IOrderDetailCantract.IOrderDetailView, IOrderActionContract.IOrderActionView, ITakeAccountCantract.ITakeAccountView {

    /**
     * Intent extra key for the order number; initBundle reads it back into mOrderNumber.
     */
    public static final String PARAM_ORDER_NUMBER = "PARAM_ORDER_NUMBER";

    /**
     * Static, so one value is shared by every instance of this screen. onResume checks it, resets
     * it to false and then shows AddPayOutBossDialogDialog, so each time it is set to true the
     * dialog appears once.
     */
    public static Boolean need2ShowDialog = false;
    /**
     * Toolbar action view inflated in initView. It stays INVISIBLE until the first successful
     * detail load and opens TaggingRecordActivity when tapped.
     */
    View view_tag_record;

    /**
     * Shorthand launch: no departure prompt, no from-address and isFromSupply false, so finish()
     * will not route to MainActivity.
     */
    public static void start(Context context, String orderNumber) {
        start(context, orderNumber, false, null);
    }

    /**
     * Passing a non-empty fromAddress has two effects: the departure dialog can navigate to it,
     * and finish() opens MainActivity before closing. A null or empty value gives neither.
     */
    public static void start(Context context, String orderNumber, boolean showfache, String fromAddress) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(PARAM_ORDER_NUMBER, orderNumber);
        intent.putExtra("showfache", showfache);
        intent.putExtra("fromAddress", fromAddress);
        intent.putExtra("isFromSupply", false);
        context.startActivity(intent);
    }

    /**
     * Same extras as the four-argument variant, but the caller chooses isFromSupply. When it is
     * true, onCreate skips the delayed sign-config request.
     */
    public static void start(Context context, String orderNumber, boolean showfache, String fromAddress, boolean isFromSupply) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(PARAM_ORDER_NUMBER, orderNumber);
        intent.putExtra("showfache", showfache);
        intent.putExtra("fromAddress", fromAddress);
        intent.putExtra("isFromSupply", isFromSupply);
        context.startActivity(intent);
    }

    private TextView tvModifyTip;
    private TextView txtAction;
    private Button btn_daka;
    private TextView tvReason;
    private ImageView ivClose;
    private TextView tvCancelTips;
    private LinearLayout llGuide;
    private AppCompatTextView tvMakeChoice;
    private ConstraintLayout clCheckShow;
    private TextView tv_more;
    /**
     * Set only by the auto-departure failure branch. The next successful detail load consumes it
     * to force loadState 2, which makes orderState show the disabled "in progress" label instead
     * of the confirm label.
     */
    private boolean isAsyncDeparture = false;//是否是异步发车 true
    /**
     * Created in initView and reused for every take-driver prompt in onTakeDriver. Its listeners
     * are replaced on each prompt.
     */
    private TakeDriverDialog driverDialog;
    /**
     * One shared confirm dialog, also created in initView. Each caller overwrites its texts and
     * click listeners with setViewData before show().
     */
    private OrderActionDialog orderActionDialog;
    /**
     * Both presenters are built in initData with this activity as their view. Their results come
     * back through the IOrderActionView and ITakeAccountView callbacks implemented below.
     */
    private IOrderActionContract.IOrderActionPresenter orderActionPresenter;
    private ITakeAccountCantract.ITakeAccountPresenter takeAccountPresenter;
    private String mOrderNumber;

    /**
     * Null until the first successful detail load. The txtAction and tv_more handlers and
     * orderAction return early while it is null. Other paths, such as the observers that react to
     * later results, read it without a check.
     */
    private OrderDetailEntity mOrderEntity = null;
    private OrderDetailPresenter orderDetailPresenter;
    private OrderDetailVM orderDetailVM;
    private OrderUpdateConfirmDialog orderUpdateConfirmDialog = new OrderUpdateConfirmDialog();

    /**
     * Read from the intent in initBundle. When true, onCreate shows the loading spinner but does
     * not schedule requestNeedSigned; the spinner is then cleared by the detail result.
     */
    boolean isFromSupply = false;

    @Override
    protected void initBundle(Bundle bundle) {
        // Every field below comes from getIntent(), not from the passed bundle. The bundle only
        // decides whether they are read, so a null bundle leaves mOrderNumber null and the flags
        // at their defaults.
        super.initBundle(bundle);
        if (bundle == null) return;
        mOrderNumber = getIntent().getStringExtra(PARAM_ORDER_NUMBER);
        showfache = getIntent().getBooleanExtra("showfache", false);
        mFromAddress = getIntent().getStringExtra("fromAddress");
        isFromSupply = getIntent().getBooleanExtra("isFromSupply", false);
        Log.d("tag", "yunslog====isFromSupply========== " + isFromSupply);
    }

    /**
     * Holds the pop-up message of the first contract that needs signing. The sign-config observer
     * sets it, and the signed-URL observer reads it when building SignDialog.
     */
    String signDialogContent = "";

    private ShareVM shareVM;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assumes super.onCreate fills mOrderNumber through initBundle and builds the views
        // through initView. The checks below depend on both having run.
        super.onCreate(savedInstanceState);

        orderDetailVM = new ViewModelProvider(this).get(OrderDetailVM.class);
        // This instance is built directly by the factory rather than fetched through
        // ViewModelProvider, so it is not held in this activity's ViewModelStore.
        shareVM = getDefaultViewModelProviderFactory().create(ShareVM.class);
        // Broadcasts a SendLocationEvent on the default EventBus as soon as the screen is created.
        EventBus.getDefault().post(new SendLocationEvent());
        // After a configuration change the framework restores the tagged fragment. Reusing it with
        // replace keeps a single OrderDetail2fragment in the container. On a fresh start the
        // fragment is added under the same tag so a later recreation can find it.
        if (getSupportFragmentManager().findFragmentByTag("OrderDetail2fragment") != null) {
            OrderDetail2fragment orderDetail2fragment = (OrderDetail2fragment) getSupportFragmentManager().findFragmentByTag("OrderDetail2fragment");
            getSupportFragmentManager().beginTransaction().replace(R.id.fremelayout, orderDetail2fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fremelayout, OrderDetail2fragment.Companion.newInstance(), "OrderDetail2fragment").commit();
        }
        // Observers are registered before any request is issued, so the delayed sign-config result
        // and the first onResume detail load both reach a listener.
        addObserver();
        // Nothing is requested for a null or empty order number. The spinner shown here is cleared
        // by the sign-config observer, or by the detail result when isFromSupply is true.
        if (mOrderNumber != null && !mOrderNumber.isEmpty()) {
            showLoading();
            if(!isFromSupply) {
                // The sign-config request fires one second later on this thread's looper. It
                // passes the current mOrderNumber and an empty second argument.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        orderDetailVM.requestNeedSigned(OrderDetailActivity.this.mOrderNumber, "");
                    }
                }, 1000);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the exact pair of request code 102 and result 136 closes this screen. Any other
        // result from a launched screen leaves it open.
        if (requestCode == 102 && resultCode == 136) {//已上传
            finish();
        }
    }

    /**
     * Each observer uses this activity as lifecycle owner, so callbacks run on the main thread and
     * only while the screen is started. Every stream hands its RemoteData to a RemoteDataCall
     * whose loading, success and failure callbacks drive the spinner and the views.
     */
    private void addObserver() {
        // Starts the signing chain. A sign-config result that needs a signature triggers
        // requestGetSignedUrl, and the getSignUrlConfig observer below then shows SignDialog.
        orderDetailVM.getSignConfig().observe(this, (RemoteData<SignConfig> data) ->
                data.hand(new RemoteDataCall<SignConfig>() {
                    @Override
                    public void failCall(Throwable throwable) {
                        dismissLoading();
                        if(throwable.getMessage()!=null){
                            dismissLoading();
                        }
                    }

                    @Override
                    public void loadingCall() {
                        showLoading();
                    }

                    @Override
                    public void successCall(SignConfig data) {
                        // Keeps only entries of contract type 61 that need a signature, and gives
                        // each the order return URL. For example, from [61 needSign=false, 61
                        // needSign=true, 40 needSign=true] only the second entry is collected. The
                        // signed-URL request then goes out and the spinner stays up until that
                        // result arrives.
                        if (data != null) {
                            if (data.getInfoList() != null) {
                                List<SignConfigInfo> signConfigInfo = new ArrayList<>();
                                boolean needSign = false;
                                for (SignConfigInfo d : data.getInfoList()) {
                                    if (d.getContractType() == 61) {
                                        if (d.getNeedSign()) {
                                            needSign = true;
                                            d.setReturnUrl(ApiConfig.getSignReturnOrderUrl());
                                            signConfigInfo.add(d);
                                        }
                                    }
                                }
                                if (needSign) {
                                    orderDetailVM.requestGetSignedUrl(signConfigInfo, data.getBusinessCompanyCode());
                                    // needSign becomes true only after an add, so index 0 exists
                                    // here. Only the first collected entry's message is kept for
                                    // the dialog.
                                    signDialogContent = signConfigInfo.get(0).getPopMsg();
                                } else {
                                    dismissLoading();
                                }
                            } else {
                                dismissLoading();
                            }
                        } else {
                            dismissLoading();
                        }
                    }
                })
        );
        // Second stage of the signing chain. Every body of contract type 61 with a non-empty short
        // URL opens its own SignDialog, so several matches show several dialogs. dismissLoading
        // runs at the end for null data too.
        orderDetailVM.getSignUrlConfig().observe(this, (RemoteData<SignStrConfig> data) ->
                data.hand(new RemoteDataCall<SignStrConfig>() {
                    @Override
                    public void failCall(Throwable throwable) {
                        dismissLoading();
                        if(throwable.getMessage()!=null){
                            dismissLoading();
                        }
                    }

                    @Override
                    public void loadingCall() {
                    }

                    @Override
                    public void successCall(SignStrConfig data) {
                        if (data != null) {
                            if (data.getInfos() != null) {
                                for (SignStrConfigBody dd : data.getInfos()) {
                                    if (dd.getContractType() == 61) {
                                        if (!dd.getShortUrl().isEmpty()) {
                                            SignDialog signDialog = new SignDialog(OrderDetailActivity.this, signDialogContent, dd.getShortUrl());
                                            signDialog.init().show();
                                        }
                                    }
                                }
                            }
                        }
                        dismissLoading();
                    }
                })
        );
        // Central refresh point. Every detail load replaces mOrderEntity and recomputes the
        // insurance banner, the btn_daka label, the txtAction label, the cancel tips and the
        // one-time prompts.
        orderDetailVM.getOrderDetailLD().observe(OrderDetailActivity.this, data ->
                data.hand(new RemoteDataCall<OrderDetailEntity>() {
                    @Override
                    public void failCall(Throwable throwable) {
                        dismissLoading();
                        if (throwable.getMessage() != null) {
                            ToastUtils.showLong(throwable.getMessage());
                        }
                    }

                    @Override
                    public void loadingCall() {
                        showLoading();
                    }

                    @Override
                    public void successCall(OrderDetailEntity orderDetailEntity) {
                        dismissLoading();
                        // Every later click handler works on this snapshot until the next load
                        // replaces it.
                        mOrderEntity = orderDetailEntity;
                        LogUtils.i("OrderDetailActivity", "OrderDetailEntity" + orderDetailEntity.getState());
                        // The insurance check is requested only in state 2, and its own observer
                        // shows or hides clCheckShow. In every other state the banner is hidden at
                        // once.
                        if (orderDetailEntity.getState() == 2) {
                            orderDetailVM.getDriverInsuranceCheckShow(mOrderNumber);
                            LogUtils.i("OrderDetailActivity", "------请求保险检查接口---------");
                        } else {
                            clCheckShow.setVisibility(View.GONE);
                        }
                        // 设置发车状态
                        if (isAsyncDeparture) {
                            mOrderEntity.setLoadState(2);
                            //用完就复位
                            isAsyncDeparture = false;
                        }

                        // showfache comes from the launch intent or from onReciveOrderSuccess. It
                        // is cleared before the dialog opens, so later reloads do not show it
                        // again. For types 12 and 22 it stays set but never triggers the dialog.
                        if (orderDetailEntity.getState() == 2 && showfache) {
                            //竞价单不弹此窗体
                            if (orderDetailEntity.getType() != 12 && orderDetailEntity.getType() != 22) {
                                showfache = false;
                                showfachedialog();
                            }
                        }

                        // typeFlage becomes true when any freight item not of type 38 has a pay
                        // state other than 1. For example, [(38, unpaid), (10, paid)] gives false,
                        // and [(38, unpaid), (10, pay state 2)] gives true.
                        boolean typeFlage = false;
                        if (orderDetailEntity.getOrderFreightDetailModelList() != null && orderDetailEntity.getOrderFreightDetailModelList().size() > 0) {
                            for (OrderDetailEntity.OrderFreightDetailModelList data : orderDetailEntity.getOrderFreightDetailModelList()) {
                                if (data.getFreightType() == 38) {

                                } else {
                                    if (data.getPayState() != 1) {
                                        typeFlage = true;
                                    }
                                }
                            }
                        } else {
                            typeFlage = false;
                        }

                        // The branches are checked in order and the first match sets btn_daka. For
                        // example, state 3 with pay type 2 and an unsettled freight item gets
                        // "已收运费" rather than the clock-in label that state 3 would otherwise get.
                        // The click handler for btn_daka later dispatches on these exact texts.
                        if ((mOrderEntity.getState() == 3 || mOrderEntity.getState() == 4 || mOrderEntity.getState() == 5) && orderDetailEntity.getPayType() == 2 && typeFlage) {
                            btn_daka.setText("已收运费");
                            btn_daka.setVisibility(View.VISIBLE);
                        } else if (orderDetailEntity.getState() == 2 && orderDetailEntity.getPerformanceBond() != null && orderDetailEntity.getPerformanceBond().getType() == 2 && orderDetailEntity.getPerformanceBond().getPerformanceBondAmount() != null && !orderDetailEntity.getPerformanceBond().getPerformanceBondAmount().isEmpty() && orderDetailEntity.getPerformanceBond().getPayState() != 21 && orderDetailEntity.getPerformanceBond().getPayState() != 22 && orderDetailEntity.getPerformanceBond().getPayState() != 31 && (orderDetailEntity.getOrderRefundApply() == null || orderDetailEntity.getOrderRefundApply().getApplyState() != 10) && orderDetailEntity.getPerformanceBond().getPayState() == 12) {
                            btn_daka.setVisibility(View.VISIBLE);
                            btn_daka.setText("退信息费");
                        } else if ((orderDetailEntity.getState() == 2 || orderDetailEntity.getState() == 3)) {
                            btn_daka.setVisibility(View.VISIBLE);
                            btn_daka.setText("打卡");
                        } else if (orderDetailEntity.getLargeType() == 4 && orderDetailEntity.getState() == 4) {
                            if (mOrderEntity.getReceiptState() == 3) {
                                btn_daka.setText("查看回单");
                            } else {
                                btn_daka.setText("上传回单");
                            }
                            btn_daka.setVisibility(View.VISIBLE);
                        } else {
                            btn_daka.setVisibility(View.GONE);
                        }

                        // orderState runs after the btn_daka chain because it may hide or disable
                        // btn_daka again, for edit state 5 on types 12/22 or for state 19.
                        orderState(orderDetailEntity, txtAction);
                        view_tag_record.setVisibility(View.VISIBLE);

                        // Placed after mOrderEntity is assigned because it reads the bulk-cancel
                        // minutes from it.
                        showBulkCancelTips();


                        //接单成功，还没有联系过货主的情况
                        if (flagForSnatchDialog) {//只在初次进入界面时判断一次
                            // The flag is cleared on the first successful load whether or not the
                            // dialog is shown, so later reloads of this instance never show it.
                            // Separately, the "snatch_depart_show" preference, keyed by order
                            // number, limits the dialog to once per order across launches. The
                            // dialog's button dials the shipper through CallVM.
                            flagForSnatchDialog = false;
                            /*
                             * 抢单成功弹框提醒
                             * */
                            if (orderDetailEntity.getOrderState() == 2 && (orderDetailEntity.getType() == 12 || orderDetailEntity.getType() == 22)) {
                                if (!orderDetailEntity.isContacted()) {

                                    SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(OrderDetailActivity.this, "snatch_depart_show");
                                    Boolean aBoolean = (Boolean) sharedPreferencesUtils.getSharedPreference(orderDetailEntity.getNumber(), false);
                                    if (!aBoolean) {
                                        sharedPreferencesUtils.put(orderDetailEntity.getNumber(), true);
                                        SnatchTipDialog snatchTipDialog = new SnatchTipDialog(OrderDetailActivity.this, "抢单成功平台交易提醒", "直接抢单请5分钟内使用安全号\n联系货主", "联系货主", () -> {
                                            new ViewModelProvider(OrderDetailActivity.this).get(CallVM.class).callPhone(OrderDetailActivity.this, orderDetailEntity.getShipperPhone(),
                                                    BusinessSceneCode.DDHZ, CalledType.SHIPPER, orderDetailEntity.getNumber(), false, true, mOrderEntity.getShipperCode(), "", false);
                                            return null;
                                        });
                                        snatchTipDialog.show();

                                    }
                                }
                            }
                        }


                    }
                }));
        // Both results reload the screen by calling onResume directly. That call also reruns
        // initEvaluateState and the need2ShowDialog check. The failure code FCS100430 additionally
        // sets isAsyncDeparture, so the reload shows the departure as in progress.
        orderDetailVM.getAutoDepartureResult().observe(OrderDetailActivity.this, data ->
                data.hand(new RemoteDataCall<Object>() {
                    @Override
                    public void failCall(Throwable throwable) {
                        dismissLoading();
                        if (throwable instanceof ApiException) {
                            if ("FCS100430".equals(((ApiException) throwable).getCode())) {
                                ToastUtils.showLong("正在为您自动确认发车，请稍后");
                                isAsyncDeparture = true;//使用一次恢复一次
                                OrderDetailActivity.this.onResume();
                            } else {
                                if (throwable.getMessage() != null) {
                                    ToastUtils.showLong(throwable.getMessage());
                                }
                            }
                        } else if (throwable.getMessage() != null) {
                            ToastUtils.showLong(throwable.getMessage());
                        }
                    }

                    @Override
                    public void loadingCall() {
                        showLoading();
                    }

                    @Override
                    public void successCall(Object o) {
                        dismissLoading();
                        ToastUtils.showLong("自动发车成功");
                        OrderDetailActivity.this.onResume();
                    }
                }));
        // Answers the take-driver lookup started from txtAction when the take-driver state is 1.
        // The dialog opens only when mOrderEntity has a take-driver state. Agree and disagree both
        // send the order number with that state value, and their results are handled by the next
        // two observers.
        orderDetailVM.getDriverEntity().observe(OrderDetailActivity.this, data ->
                data.hand(new RemoteDataCall<TakeDriverModel>() {
                    @Override
                    public void failCall(Throwable throwable) {
                        dismissLoading();
                        if (throwable.getMessage() != null) {
                            ToastUtils.showLong(throwable.getMessage());
                        }
                    }

                    @Override
                    public void loadingCall() {
                        showLoading();
                    }

                    @Override
                    public void successCall(TakeDriverModel data) {
                        dismissLoading();
                        // Converts the lookup model into the entity shape the collector dialog
                        // expects. It is marked not cancelled and take-driver type 1.
                        TakeDriverEntity entity = new TakeDriverEntity();
                        entity.setRealname(data.getTakeDriverName());
                        entity.setUsername(data.getTakeDriverPhone());
                        entity.setDriverCode(data.getTakeDriverCode());
                        entity.setLogo(data.getTakeDriverLogo());
                        entity.setCancel(false);
                        entity.setTakeDriverType(1);
                        if (mOrderEntity.getTakeDriverState() != null) {
                            DialogUtils.INSTANCE.showDriverCollectorDialog(OrderDetailActivity.this, entity, () -> {
                                showLoading();
                                Map<String, String> map = new HashMap<>();
                                map.put("orderNumber", mOrderNumber);
                                map.put("takeDriverState", String.valueOf(mOrderEntity.getTakeDriverState()));
                                orderDetailVM.driverAgree(map);
                                return Unit.INSTANCE;
                            }, () -> {
                                showLoading();
                                Map<String, String> map = new HashMap<>();
                                map.put("orderNumber", mOrderNumber);
                                map.put("takeDriverState", String.valueOf(mOrderEntity.getTakeDriverState()));
                                orderDetailVM.driverDisagree(map);
                                return Unit.INSTANCE;
                            }, null);
                        }
                    }
                }));
        // Success reloads the detail, so txtAction drops the take-driver label once the server has
        // cleared the pending state.
        orderDetailVM.getAgreeResult().observe(OrderDetailActivity.this, data ->
                data.hand(new RemoteDataCall<Object>() {
                    @Override
                    public void failCall(Throwable throwable) {
                        dismissLoading();
                        if (throwable.getMessage() != null) {
                            ToastUtils.showLong(throwable.getMessage());
                        }
                    }

                    @Override
                    public void loadingCall() {
                        showLoading();
                    }

                    @Override
                    public void successCall(Object o) {
                        dismissLoading();
                        orderDetailVM.orderDetail();
                    }
                }));
        // Same reload as the agree result, so either answer refreshes the action label.
        orderDetailVM.getDisagreeResult().observe(OrderDetailActivity.this, data ->
                data.hand(new RemoteDataCall<Object>() {
                    @Override
                    public void failCall(Throwable throwable) {
                        dismissLoading();

                        if (throwable.getMessage() != null) {
                            ToastUtils.showLong(throwable.getMessage());
                        }
                    }

                    @Override
                    public void loadingCall() {
                        showLoading();
                    }

                    @Override
                    public void successCall(Object o) {
                        dismissLoading();
                        orderDetailVM.orderDetail();
                    }
                }));
        // The result decides which page opens. A null result opens the add-complaint page with the
        // order number; an existing record opens its detail page by complaint code.
        orderDetailVM.getComplaintResult().observe(OrderDetailActivity.this, data ->
                data.hand(new RemoteDataCall<ComplainRecordDetailEntity>() {
                    @Override
                    public void failCall(Throwable throwable) {
                        dismissLoading();
                        if (throwable.getMessage() != null) {
                            ToastUtils.showLong(throwable.getMessage());
                        }
                    }

                    @Override
                    public void loadingCall() {
                        showLoading();
                    }

                    @Override
                    public void successCall(ComplainRecordDetailEntity o) {
                        if (o == null) {
                            Bundle bundle = new Bundle();//创建Bundle对象
                            bundle.putString("orderNumber", mOrderNumber);
                            Intent intent = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/order_add_complaint_page")
                                    .addActivityDelegate(BaseFlutterDelegate.class)
                                    .addParam(bundle)
                                    .build(OrderDetailActivity.this);
                            startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();//创建Bundle对象
                            bundle.putString("complainCode", o.getComplainCode());
                            Intent intent = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/order_complaint_detail_page")
                                    .addActivityDelegate(BaseFlutterDelegate.class)
                                    .addParam(bundle)
                                    .build(OrderDetailActivity.this);
                            startActivity(intent);
                        }
                    }
                }));
        // Reached from orderAction in state 8 when the bond is of type 1. Refund types 20 and 30
        // differ only in the explanatory line, and both wire refuse and confirm to the same
        // presenter calls. Any other refund type shows nothing.
        orderDetailVM.getRefundType().observe(OrderDetailActivity.this, data ->
                data.hand(new RemoteDataCall<PerformanceRefundType>() {
                    @Override
                    public void failCall(Throwable throwable) {
                        dismissLoading();
                        if (throwable.getMessage() != null) {
                            ToastUtils.showLong(throwable.getMessage());
                        }
                    }

                    @Override
                    public void loadingCall() {
                        showLoading();
                    }

                    @Override
                    public void successCall(PerformanceRefundType data) {

                        dismissLoading();
                        if(data.getRefundType()==20){
                            orderActionDialog.setViewData("提示", "您确定要取消订单吗？", "同意则订单取消履约金原路退回", "拒绝取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderActionPresenter.refuseCancelOrder(mOrderNumber);
                                }
                            }, "确定取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderActionPresenter.driverCancelOrder(mOrderNumber);
                                }
                            });
                            orderActionDialog.show();
                        }else if(data.getRefundType()==30){
                            orderActionDialog.setViewData("提示", "您确定要取消订单吗？", "同意则订单取消履约金不退回,如有问题请及时联系货主协商", "拒绝取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderActionPresenter.refuseCancelOrder(mOrderNumber);
                                }
                            }, "确定取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderActionPresenter.driverCancelOrder(mOrderNumber);
                                }
                            });
                            orderActionDialog.show();
                        }

                    }
                }));

        // Requested once per onCreate. No observer in this class reads its result.
        orderDetailVM.requestUseConfig("SECURE_TEST_SET");
        // Only the exact string "true" shows the insurance banner. Any other value, null included,
        // and any failure hide it. No spinner is involved.
        orderDetailVM.getDriverInsuranceCheckShow().observe(this, data ->
                data.hand(new RemoteDataCall<String>() {

                    @Override
                    public void loadingCall() {
                    }

                    @Override
                    public void successCall(String s) {
                        LogUtils.i("OrderDetailActivity", "driverInsuranceCheckShow----data ---" + s);
                        if ("true".equals(s)) {
                            clCheckShow.setVisibility(View.VISIBLE);
                        } else {
                            clCheckShow.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void failCall(Throwable throwable) {
                        LogUtils.dTag("OrderDetailActivity", "driverInsuranceCheckShow" + throwable.getMessage());
                        clCheckShow.setVisibility(View.GONE);
                    }
                }));
        // Started by tvMakeChoice. Both success and API code "1041" open the same cargo-insurance
        // web page. The code "1041" call passes two extra arguments: 1 and the error message.
        orderDetailVM.getDriverInsuranceCheckCanBuy().observe(this, data ->
                data.hand(new RemoteDataCall<String>() {//driverInsuranceCheckCanBuy

                    @Override
                    public void loadingCall() {
                        showLoading();
                    }

                    @Override
                    public void successCall(String s) {
                        dismissLoading();
                        String host = ApiConfig.getAPPH5Host();
                        // A host ending in "/" loses that slash before the pattern appends
                        // "//#/insure/accident" with the order number and the current token.
                        if (host.endsWith("/")) {
                            host = host.substring(0, host.length() - 1);
                        }
                        WebViewActivity.start(OrderDetailActivity.this, "货损保障", MessageFormat.format("{0}//#/insure/accident?businessNo={1}&token={2}", host, mOrderNumber, TokenLocalManager.Companion.getToken()));
                    }

                    @Override
                    public void failCall(Throwable throwable) {
                        LogUtils.dTag("OrderDetailActivity", "driverInsuranceCheckCanBuy" + throwable.getMessage());
                        dismissLoading();
                        // Only ApiException is inspected. Code "400" shows a short toast, and
                        // every other code, like every non-API failure, is only logged.
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            if("1041".equals(apiException.getCode())){
                                String host = ApiConfig.getAPPH5Host();
                                if (host.endsWith("/")) {
                                    host = host.substring(0, host.length() - 1);
                                }
                                WebViewActivity.start(OrderDetailActivity.this, "货损保障",
                                        MessageFormat.format("{0}//#/insure/accident?businessNo={1}&token={2}", host, mOrderNumber, TokenLocalManager.Companion.getToken())
                                ,1,throwable.getMessage());
                            }else if("400".equals(apiException.getCode())){
                                ToastUtils.showShort(throwable.getMessage());
                            }

                        }
                    }
                }));
        // Result of the "已收运费" confirmation. Success reloads the detail so btn_daka leaves the
        // received-fee label once the freight items count as paid.
        orderDetailVM.getReceiveFeeResult().observe(OrderDetailActivity.this, data ->
                data.hand(new RemoteDataCall<Object>() {
                    @Override
                    public void failCall(Throwable throwable) {
                        dismissLoading();
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            ToastUtils.showLong(throwable.getMessage());
                        }
                    }

                    @Override
                    public void loadingCall() {
                        showLoading();
                    }

                    @Override
                    public void successCall(Object o) {
                        dismissLoading();
                        orderDetailVM.orderDetail();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.detail_ground);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id looked up in initView and orderState, including
        // fremelayout, btn_daka, txt_action and tv_fee_tip.
        return R.layout.test_order_detail;
    }


    /**
     * From the launch intent; showfachedialog may fill it from the order's city. Any non-empty
     * value makes finish() open MainActivity.
     */
    private String mFromAddress;

    private boolean flagForSnatchDialog = true;//接单成功只进入界面激活一次
    @Override
    protected void initView() {
        // Dialogs are built here so they exist before any observer or click handler uses them.
        super.initView();
        driverDialog = new TakeDriverDialog(this);
        orderActionDialog = new OrderActionDialog(this);
        // Agreeing in the update-confirm dialog toasts and closes the screen through the
        // overridden finish().
        orderUpdateConfirmDialog.setOrderUpdateListener(() -> {
            ToastUtils.showLong("已同意");
            finish();
        });
        orderActionDialog.setCancelable(true);
        JMToolBar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back));
        // Back in the toolbar goes through the overridden finish(), so a launch with a
        // from-address returns to MainActivity.
        toolbar.setNavigationIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Inflated against the toolbar for its layout params but not attached. addAction then
        // places it, and it stays invisible until data arrives.
        view_tag_record = LayoutInflater.from(this).inflate(R.layout.order_detail_right, toolbar, false);
        view_tag_record.setVisibility(View.INVISIBLE);
        toolbar.addAction(view_tag_record);

        tvModifyTip = findViewById(R.id.tv_modify_tip);
        txtAction = findViewById(R.id.txt_action);
        btn_daka = findViewById(R.id.btn_daka);
        tvReason = findViewById(R.id.txt_reason);
        tv_more = findViewById(R.id.tv_more);
        llGuide = findViewById(R.id.ll_guide);
        tvCancelTips = findViewById(R.id.tv_cancel_tips);
        ivClose = findViewById(R.id.iv_close);
        tvMakeChoice = findViewById(R.id.tv_make_choice);
        clCheckShow = findViewById(R.id.cl_check_show);
        clCheckShow.setOnClickListener(view -> {//拦截点击，防止点击穿透
        });
        ivClose.setOnClickListener(view -> llGuide.setVisibility(View.GONE));
        // Without a loaded order or a cached user the tap does nothing. When no take-driver change
        // is pending, or the order is in state 9, four authority checks run with &&. The first
        // failing check stops the rest, and orderAction runs only when all pass.
        txtAction.setOnClickListener(view -> {
            if (mOrderEntity == null) return;
            UserEntity user = UserCacheManger.Companion.getInstance().get();
            if (user == null) return;
            if (mOrderEntity.getTakeDriverState() == null || mOrderEntity.getTakeDriverState() == 0 || mOrderEntity.getState() == 9) { // 没有代收
                if (AuthorityDialog.authorityUserCanUse(this, user, 0)
                        && AuthorityDialog.authorityCarCanUse(this, user)
                        && AuthorityDialog.authorityLicense(this, user)
                        && AuthorityDialog.checkCarColor(this, user)) {
                    orderAction();
                }
            } else { // 代收
                // Pending take-driver changes take priority over the normal action. State 1 looks
                // up the proposed driver, and the driver-entity observer shows the dialog. States
                // 2 and 3 ask directly and answer with agree or disagree.
                if (mOrderEntity.getTakeDriverState() == 1) { // 添加代收
                    showLoading();
                    orderDetailVM.getTakeDriverByOrderNumber(mOrderNumber);
                } else if (mOrderEntity.getTakeDriverState() == 2) { // 修改代收
                    // The button id decides the answer: tvSure agrees and tvCancel refuses. Any
                    // other id sends nothing.
                    DialogUtils.INSTANCE.showNormalNoticeDialog(this, "货主修改他人为代收，请确认是否同意？", "同意则您不再代收该订单，如拒绝建议您联系货主", view1 -> {
                        if (view1.getId() == R.id.tvSure) { // 同意
                            showLoading();
                            Map<String, String> map = new HashMap<>();
                            map.put("orderNumber", mOrderNumber);
                            map.put("takeDriverState", String.valueOf(mOrderEntity.getTakeDriverState()));
                            orderDetailVM.driverAgree(map);
                        } else if (view1.getId() == R.id.tvCancel) { // 拒绝
                            showLoading();
                            Map<String, String> map = new HashMap<>();
                            map.put("orderNumber", mOrderNumber);
                            map.put("takeDriverState", String.valueOf(mOrderEntity.getTakeDriverState()));
                            orderDetailVM.driverDisagree(map);
                        }
                    });
                } else if (mOrderEntity.getTakeDriverState() == 3) { // 删除代收
                    DialogUtils.INSTANCE.showNormalNoticeDialog(this, "货主取消您为代收，请确认是否同意？", "同意则您不再代收该订单，如拒绝建议您联系货主沟通", view1 -> {
                        if (view1.getId() == R.id.tvSure) { // 同意
                            showLoading();
                            Map<String, String> map = new HashMap<>();
                            map.put("orderNumber", mOrderNumber);
                            map.put("takeDriverState", String.valueOf(mOrderEntity.getTakeDriverState()));
                            orderDetailVM.driverAgree(map);
                        } else if (view1.getId() == R.id.tvCancel) { // 拒绝
                            showLoading();
                            Map<String, String> map = new HashMap<>();
                            map.put("orderNumber", mOrderNumber);
                            map.put("takeDriverState", String.valueOf(mOrderEntity.getTakeDriverState()));
                            orderDetailVM.driverDisagree(map);
                        }
                    });
                }
            }
        });

        // Dispatches on btn_daka's current label as set by the detail observer. A new label added
        // there also needs a branch here, or it falls into the final else, which opens
        // TaggingActivity behind the location gate.
        btn_daka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("上传回单".equals(btn_daka.getText().toString())) {
                    UploadingReceiptActivity.start(OrderDetailActivity.this, mOrderNumber, false, 2);
                } else if ("查看回单".equals(btn_daka.getText().toString())) {
                    UploadingReceiptActivity.start(OrderDetailActivity.this, mOrderNumber, true, 2);
                }else if("退信息费".equals(btn_daka.getText().toString())){
                    // The Flutter info-fee refund page gets the order number, the shipper's phone
                    // (empty when no order is loaded) and the shipper code.
                    Bundle bundle = new Bundle();//创建Bundle对象
                    String shipperPhone = "";
                    if(mOrderEntity!=null){
                        shipperPhone = mOrderEntity.getShipperPhone();
                    }
                    bundle.putString("orderNumber", mOrderNumber);
                    bundle.putString("shipperPhone", shipperPhone);
                    bundle.putString("shipperCode", mOrderEntity.getShipperCode());
                    Intent intent =  new JMFlutterActivity.JMCachedEngineIntentBuilder("native/return_information_fee_page")
                            .addActivityDelegate(BaseFlutterDelegate.class)
                            .addParam(bundle)
                            .build(OrderDetailActivity.this);
                    startActivity(intent);
                }else if("已收运费".equals(btn_daka.getText().toString())){
                    // The fee is marked received only from the dialog's confirm button. Its result
                    // arrives in the getReceiveFeeResult observer.
                    NormalNoticeNewDialog2.SureClickListener action = () -> orderDetailVM.requestReceivedFee(mOrderNumber);
                    new NormalNoticeNewDialog2(OrderDetailActivity.this,
                            "是否线下收到全部运费？", "若确认则订单运费状态更新为已到账，且不支持发起运费申诉~", action,
                            "已收到运费", "再想想").show();
                } else {
                    CommonUtils.doBlockBeforeLocation(OrderDetailActivity.this,  () -> {
                        TaggingActivity.start(OrderDetailActivity.this, mOrderNumber);
                        return Unit.INSTANCE;
                    });

                }
            }
        });
        // Builds the bottom menu from the loaded order. For example, an order in state 4 with
        // large type 4, my-agent 2, evaluate button 2 and a bulk-cancel window of 10 minutes,
        // created 5 minutes ago, lists: supplement weigh bill, cancel order, complain, contact
        // service, evaluate.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderEntity == null) return;
                BottomItemDialog bottomItemDialog = new BottomItemDialog();
                List<String> list = new ArrayList<>();
                if (mOrderEntity.getState() == 4) {
                    if (mOrderEntity.getLargeType() == 4) {
                        list.add("补传磅单");
                    } else {
                        if (mOrderEntity.getReceiptState() == 3) {
                            list.add("查看回单");
                        } else {
                            list.add("上传回单");
                        }
                    }
                } else if (mOrderEntity.getState() == 5) {
                    // In this branch the inner state check always holds. The branch is chosen by
                    // my-agent 2: evaluate button 1 offers viewing the evaluation, anything else
                    // offers writing one.
                    if (mOrderEntity.getState() == 5 && mOrderEntity.getMyAgent() == 2) {
                        if (mOrderEntity.getEvaluateButton() == 1) {
                            list.add("查看评价");
                        } else {
                            list.add("评价");
                        }

                    } else {
                        if (mOrderEntity.getIsReceipt() == 1) {
                            list.add("查看回单");
                        } else {
                            if (mOrderEntity.getLargeType() == 4) {
                                list.add("查看磅单");
                            }
                        }

                    }
                }
                try {
                    // Compares milliseconds since creation with the bulk-cancel window in minutes.
                    // The 60L and 1000L keep the product in long arithmetic. A window of 0 leaves
                    // any positive age outside it, and a parse failure is caught, so the cancel
                    // item is simply left out.
                    boolean isOutBuLkCancleSet = TimeUtils.getNowMills() - TimeUtils.string2Millis(mOrderEntity.getCreateTime()) > mOrderEntity.getBulkCancleSet() * 60L * 1000L;
                    // Cancel is offered only in states 2 to 4, and only while the window is still
                    // open.
                    if (mOrderEntity.getState() <= 4 && mOrderEntity.getState() >= 2) {
                        if (!isOutBuLkCancleSet) {//判断是否超过可取消时间
                            list.add("取消订单");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                list.add("投诉");
                list.add("联系客服");

                // For states 2 to 4 the mapping is reversed from state 5: evaluate button 2 offers
                // writing an evaluation, and any other value offers viewing it.
                if ((mOrderEntity.getState() == 2 || mOrderEntity.getState() == 3 || mOrderEntity.getState() == 4) && mOrderEntity.getMyAgent() == 2) {
                    if (mOrderEntity.getEvaluateButton() == 2) {
                        list.add("评价");
                    } else {
                        list.add("查看评价");
                    }

                }
                if (mOrderEntity.getLargeType() == 4 && mOrderEntity.getState() == 3) {
                    list.add("补传磅单");
                }

                // Each row shows one label, and a tap passes that same text to dealButtonAction.
                // The labels added above must therefore match its string comparisons exactly.
                BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_text, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.tv, item);
                    }
                };
                adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                    String text = list.get(position);
                    dealButtonAction(text);

                    bottomItemDialog.dismiss();
                });
                bottomItemDialog.setAdapter(adapter);
                bottomItemDialog.show(getSupportFragmentManager(), "");
            }
        });
        view_tag_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailActivity.this, TaggingRecordActivity.class);
                intent.putExtra("mOrderNumber", mOrderNumber);
                startActivity(intent);
            }
        });
        // Starts the can-buy insurance check. Its observer opens the insurance page or reports the
        // error.
        tvMakeChoice.setOnClickListener(view -> {
            orderDetailVM.getDriverInsuranceCheckCanBuy(mOrderNumber);
        });
    }

    //提示批量取消的时间
    private void showBulkCancelTips() {
        // The tip text is refreshed on every load. The guide panel appears at most once per
        // installation: the "cancelOrder" preference in "bulk" starts true and is set false only
        // when the panel is shown. That happens only when the window is positive, so an order with
        // window 0 does not use up the one showing.
        try {
            tvCancelTips.setText("接错订单？接单后" + mOrderEntity.getBulkCancleSet() + "分钟内支持取消订单超时不支持取消");
            SharedPreferencesUtils spu = new SharedPreferencesUtils(this, "bulk");
            boolean bulk = spu.getBoolean("cancelOrder", true);

            if (bulk && mOrderEntity.getBulkCancleSet() > 0) {
                llGuide.setVisibility(View.VISIBLE);
                spu.put("cancelOrder", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Maps menu labels to destinations. Cancel also requires a positive window. The receipt labels
     * both open the upload screen in its non-view mode.
     */
    private void dealButtonAction(String tag) {
        if ("投诉".equals(tag)) {//投诉的跳转
            orderDetailVM.requestComplaint();
        } else if ("联系客服".equals(tag)) {
            ServiceEvent serviceEvent = new ServiceEvent("订单详情");
            serviceEvent.setOrderNumber(mOrderNumber);
            EventBus.getDefault().post(serviceEvent);
        } else if ("补传磅单".equals(tag)) {
            UploadOrderPoundActivity.start(this, mOrderNumber);
        } else if ("查看磅单".equals(tag)) {
            UploadOrderPoundActivity.start(this, mOrderNumber);
        } else if ("取消订单".equals(tag) && mOrderEntity.getBulkCancleSet() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("orderNumber", mOrderNumber);
            // showProtocol is true only for pay type 1.
            bundle.putBoolean("showProtocol",mOrderEntity.getPayType()==1);
            //flutter取消订单
            Intent intent = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/cancel_order_reason_page")
                    .addActivityDelegate(BaseFlutterDelegate.class)
                    .addParam(bundle)
                    .build(this);
            // Only a confirmed cancellation on the page (RESULT_OK) finishes this screen; any other
            // result leaves it open.
            SimpResult.getInstance().startActivityForResult(this, intent, (resultCode, data) -> {
                if (resultCode == RESULT_OK) {
                    finish();
                }
            });
        } else if ("评价".equals(tag)) {
            jump2Appraise();
        } else if ("查看评价".equals(tag)) {
            check2Appraise();
        } else if (("上传回单".equals(tag) || "查看回单".equals(tag))) {
            UploadingReceiptActivity.start(OrderDetailActivity.this, mOrderNumber, false, 2);
        }
    }

    /**
     * Opens the Flutter evaluate page in write mode (isAppraise true). check2Appraise opens the
     * same route in view mode.
     */
    private void jump2Appraise() {
        Bundle bundle = new Bundle();//创建Bundle对象
        bundle.putString("orderNumber", mOrderNumber);
        bundle.putBoolean("isAppraise", true);
        Intent intent = new JMFlutterActivity.JMCachedEngineIntentBuilder("evaluate_page")
                .addActivityDelegate(BaseFlutterDelegate.class)
                .addParam(bundle)
                .build(this);
        startActivity(intent);
    }

    private void check2Appraise() {
        Bundle bundle = new Bundle();//创建Bundle对象
        bundle.putString("orderNumber", mOrderNumber);
        bundle.putBoolean("isAppraise", false);
        Intent intent = new JMFlutterActivity.JMCachedEngineIntentBuilder("evaluate_page")
                .addActivityDelegate(BaseFlutterDelegate.class)
                .addParam(bundle)
                .build(this);
        startActivity(intent);
    }


    //1为发车，2为收货
    private void facheOrShouhuo(final int type) {
        // Every path runs only inside the location gate. Unloading for large type 4 goes to the
        // discharge screen. A departure on type 12/22 by a driver who has not contacted the
        // shipper first shows DepartTipDialog. All other paths go either to the pending-unloading
        // list, when unload points remain, or to OrderCarChangeActivity with this screen's event
        // tag.
        CommonUtils.doBlockBeforeLocation(OrderDetailActivity.this, () -> {
            if (type == 2 && mOrderEntity.getLargeType() == 4) { // 进入卸货登记界面
                BulkSourceDischargeActivity.start(OrderDetailActivity.this, mOrderNumber, thisCurrentTag);
            } else {
                if (type == 1 && (mOrderEntity.getType() == 12 || mOrderEntity.getType() == 22)) {
                    if (!mOrderEntity.isContacted()) {
                        List<String> roomList = new ArrayList<>();
                        // Skips empty, "0" and "0.0" values and drops one trailing ".0". For
                        // example, weight "12.0" and volume "30" give "12吨/30方", while "12.50"
                        // stays as written.
                        if (!TextUtils.isEmpty(mOrderEntity.getWeight()) && !"0".equals(mOrderEntity.getWeight()) && !"0.0".equals(mOrderEntity.getWeight())) {
                            String replace = mOrderEntity.getWeight().replaceAll("\\.0$", "");
                            roomList.add(replace + "吨");
                        }
                        if (!TextUtils.isEmpty(mOrderEntity.getVolume()) && !"0".equals(mOrderEntity.getVolume()) && !"0.0".equals(mOrderEntity.getVolume())) {
                            String replace = mOrderEntity.getVolume().replaceAll("\\.0$", "");
                            roomList.add(replace + "方");
                        }
                        // The second line reads car length, then "米/", then car type. The first
                        // callback dials the shipper; the second continues to the same routing as
                        // the direct path.
                        DepartTipDialog departTipDialog = new DepartTipDialog(this, mOrderEntity.getFromDate(),
                                mOrderEntity.getCarLength() + "米/" + mOrderEntity.getCarType(), TextUtils.join("/", roomList)
                                , new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                new ViewModelProvider(OrderDetailActivity.this).get(CallVM.class).callPhone(OrderDetailActivity.this, mOrderEntity.getShipperPhone(),
                                        BusinessSceneCode.DDHZ, CalledType.SHIPPER, mOrderEntity.getNumber(), false, true, mOrderEntity.getShipperCode(), "", false);

                                return null;
                            }
                        }, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                //存在未交货的卸货点时跳转未交货清单
                                if (mOrderEntity.getMultiUnloadingCheckIn() == 1 && mOrderEntity.getUncheckUnloadLocationCount() != null && mOrderEntity.getUnloadingLocationCount() != null && mOrderEntity.getUncheckUnloadLocationCount() > 0 && type == 2) {
                                    Bundle bundle = new Bundle();//创建Bundle对象
                                    bundle.putString("orderNumber", mOrderEntity.getNumber());
                                    //未交货清单页
                                    Intent intent = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/waiting_unloading_list_page")
                                            .addActivityDelegate(BaseFlutterDelegate.class)
                                            .addParam(bundle)
                                            .build(OrderDetailActivity.this);
                                    startActivity(intent);
                                } else {
                                    // thisCurrentTag travels with the launch so the
                                    // ClockSuccessEvent sent back can be matched to this screen in
                                    // reloadWebView.
                                    OrderCarChangeActivity.start(OrderDetailActivity.this, type, mOrderNumber, mOrderEntity.getIsReceipt(), mOrderEntity.getLargeType(), thisCurrentTag);
                                }
                                return null;
                            }
                        });
                        departTipDialog.show();
                    } else {
                        if (mOrderEntity.getMultiUnloadingCheckIn() == 1 && mOrderEntity.getUncheckUnloadLocationCount() != null && mOrderEntity.getUnloadingLocationCount() != null && mOrderEntity.getUncheckUnloadLocationCount() > 0 && type == 2) {
                            Bundle bundle = new Bundle();//创建Bundle对象
                            bundle.putString("orderNumber", mOrderEntity.getNumber());
                            //未交货清单页
                            Intent intent = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/waiting_unloading_list_page")
                                    .addActivityDelegate(BaseFlutterDelegate.class)
                                    .addParam(bundle)
                                    .build(OrderDetailActivity.this);
                            startActivity(intent);
                        } else {
                            OrderCarChangeActivity.start(OrderDetailActivity.this, type, mOrderNumber, mOrderEntity.getIsReceipt(), mOrderEntity.getLargeType(), thisCurrentTag);
                        }
                    }
                } else {
                    //存在未交货的卸货点时跳转未交货清单
                    if (mOrderEntity.getMultiUnloadingCheckIn() == 1 && mOrderEntity.getUncheckUnloadLocationCount() != null && mOrderEntity.getUnloadingLocationCount() != null && mOrderEntity.getUncheckUnloadLocationCount() > 0 && type == 2) {
                        Bundle bundle = new Bundle();//创建Bundle对象
                        bundle.putString("orderNumber", mOrderEntity.getNumber());
                        //未交货清单页
                        Intent intent = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/waiting_unloading_list_page")
                                .addActivityDelegate(BaseFlutterDelegate.class)
                                .addParam(bundle)
                                .build(OrderDetailActivity.this);
                        startActivity(intent);
                    } else {
                        OrderCarChangeActivity.start(OrderDetailActivity.this, type, mOrderNumber, mOrderEntity.getIsReceipt(), mOrderEntity.getLargeType(), thisCurrentTag);
                    }
                }
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void dialogConfig() {
        // Opens the system location settings with request code 200 only when the dialog type from
        // BaseActivity is 0.
        if (getTypeDialog() == 0) {
            AppUtils.startLocationSetting(this, 200);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, so changes made in launched screens and Flutter
        // pages appear. The auto-departure observer also calls it directly to force a refresh.
        super.onResume();
        // Only creates the detail presenter on first use; the data itself comes from
        // orderDetailVM.
        getOrderDetailData();
        orderDetailVM.orderDetail();
        orderDetailVM.initEvaluateState();
        if (need2ShowDialog) {
            need2ShowDialog = false;
            new AddPayOutBossDialogDialog(this).show();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // These presenters need the activity as their view, so they must exist before any click
        // can reach orderAction or onTakeDriver.
        orderActionPresenter = new OrderActionPresenter(this, this);
        takeAccountPresenter = new TakeAccountPresenter(this, this);
    }


    private void getOrderDetailData() {
        if (orderDetailPresenter == null) {
            orderDetailPresenter = new OrderDetailPresenter(this, this);
        }
    }

    /**
     * First resets the defaults: txtAction visible, reason and modify tip hidden, btn_daka
     * enabled. A detail load that no longer applies a state therefore leaves nothing stale behind.
     */
    private void orderState(OrderDetailEntity orderDetailData, TextView txtAction) {
        txtAction.setVisibility(View.VISIBLE);
        tvReason.setVisibility(View.GONE);
        tvModifyTip.setVisibility(View.GONE);
        btn_daka.setEnabled(true);
        if (mOrderEntity == null) return;
        // Types 12/22 in states 2 to 4 with edit state 5 show only the fee tip. Both buttons are
        // hidden and the take-driver and state labels are skipped.
        if ((mOrderEntity.getType() == 12 || mOrderEntity.getType() == 22)) {
            if (mOrderEntity.getState() == 2 || mOrderEntity.getState() == 3 || mOrderEntity.getState() == 4) {
                if (mOrderEntity.getEditState() == 5) {
                    btn_daka.setVisibility(View.GONE);
                    txtAction.setVisibility(View.GONE);
                    findViewById(R.id.tv_fee_tip).setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        findViewById(R.id.tv_fee_tip).setVisibility(View.GONE);
        // A pending take-driver change replaces the state label, except in state 9. The txtAction
        // click handler checks the same condition and runs the matching take-driver flow.
        if (orderDetailData.getTakeDriverState() != null && orderDetailData.getTakeDriverState() != 0 && orderDetailData.getState() != 9) {
            if (orderDetailData.getTakeDriverState() == 1) {
                txtAction.setText("同意添加代收");
            } else if (orderDetailData.getTakeDriverState() == 2) {
                txtAction.setText("同意修改代收");
            } else if (orderDetailData.getTakeDriverState() == 3) {
                txtAction.setText("同意删除代收");
            }
            txtAction.setVisibility(View.VISIBLE);
            return;
        }
        switch (orderDetailData.getState()) {
            case 1:// "待接单";
                txtAction.setEnabled(true);
                if (mOrderEntity != null && mOrderEntity.getReceiveOrTake() == 2) {
                    txtAction.setText("立即抢单");
                } else {
                    txtAction.setText("确认接单");
                }
                txtAction.setVisibility(textActionVisibilityByAgent());
                break;
            case 2:// "待装车";
                // Load state 2 disables the button and shows the in-progress label. Load state 1
                // reveals the failure reason, with a default text when the server sends none.
                txtAction.setEnabled(mOrderEntity.getLoadState() != 2);
                txtAction.setText(mOrderEntity.getLoadState() != 2 ? "确认发车" : "发车中");
                txtAction.setVisibility(textActionVisibilityByAgent());
                tvReason.setVisibility(mOrderEntity.getLoadState() == 1 ? View.VISIBLE : View.GONE);
                tvReason.setText(TextUtils.isEmpty(mOrderEntity.getLoadFailReason()) ?
                        "发车失败！轨迹和装货地严重不符" : mOrderEntity.getLoadFailReason());
                break;
            case 9:// "修改待确认";
                txtAction.setEnabled(true);
                txtAction.setText("去确认");
                txtAction.setVisibility(textActionVisibilityByAgent());
                tvModifyTip.setVisibility(textActionVisibilityByAgent());
                break;
            case 3:// "运往目的地";
                txtAction.setEnabled(true);
                //如果有多点卸货需添加已送过+/+剩余卸货点逻辑
                if (mOrderEntity.getMultiUnloadingCheckIn() == 1 && mOrderEntity.getUncheckUnloadLocationCount() != null && mOrderEntity.getUnloadingLocationCount() != null) {
                    if (mOrderEntity.getUncheckUnloadLocationCount() <= 0) {//剩余交货点已全部交运
                        txtAction.setText("货到了，我要运费");
                    } else {
                        txtAction.setText("确认卸货 " + mOrderEntity.getUncheckUnloadLocationCount() + "/" + mOrderEntity.getUnloadingLocationCount());
                    }
                } else {
                    txtAction.setText("货到了，我要运费");
                }

                txtAction.setVisibility(textActionVisibilityByAgent());
                break;
            case 4:// "已收车";
                txtAction.setEnabled(true);
                txtAction.setVisibility(View.VISIBLE);
                // Apply states 10, 20, 30 and 31 replace the normal label here. orderAction uses
                // the same four-state test to open the offline-payment page, so label and click
                // agree.
                if(mOrderEntity.getOrderOfflinePaymentApply()!=null &&
                       ( mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 10
                       || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 20
                       || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 30
                       || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 31)){
                    showOfflinePaymentApply();
                }else{
                    if (mOrderEntity.getLargeType() == 4) {
                        txtAction.setText("补传磅单");
                    } else {
                        if (mOrderEntity.getReceiptState() == 3) {
                            txtAction.setText("查看回单");
                        } else {
                            txtAction.setText("上传回单");
                        }
                    }

                }
                break;
            case 5:// "已完成";
                if(mOrderEntity.getOrderOfflinePaymentApply()!=null &&
                        ( mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 10
                                || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 20
                                || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 30
                                || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 31)){
                    showOfflinePaymentApply();
                }else{
                    if (mOrderEntity.getState() == 5 && mOrderEntity.getMyAgent() == 2) {
                        if (mOrderEntity.getEvaluateButton() == 1) {
                            txtAction.setEnabled(true);
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setText("查看评价");
                        } else {
                            txtAction.setEnabled(true);
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setText("评价");
                        }

                    } else {
                        if (mOrderEntity.getIsReceipt() == 1) {
                            txtAction.setEnabled(true);
                            txtAction.setText("查看回单");
                            txtAction.setVisibility(View.VISIBLE);
                        } else if (mOrderEntity.getLargeType() == 4) {
                            txtAction.setEnabled(true);
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setText("查看磅单");
                        } else {
                            txtAction.setEnabled(false);
                            txtAction.setVisibility(View.GONE);
                            txtAction.setText("已完成");
                        }
                    }
                }

                break;
            case 7:// "已驳回";
                // Visibility keeps the reset value, so this label shows regardless of the agent
                // check.
                txtAction.setEnabled(true);
                txtAction.setText("查看回单");
                break;
            case 8:
                txtAction.setEnabled(true);
                txtAction.setText("去处理");
                txtAction.setVisibility(textActionVisibilityByAgent());
                break;
            case 6:// "已取消";
                if(mOrderEntity.getOrderOfflinePaymentApply()!=null &&
                        ( mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 10
                                || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 20
                                || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 30
                                || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 31)){
                    showOfflinePaymentApply();
                }else{
                    txtAction.setEnabled(false);
                    txtAction.setVisibility(View.GONE);
                    txtAction.setText("已取消");
                }

                break;
            case 19:
                // The button is shown but disabled, and txtAction is hidden.
                btn_daka.setVisibility(View.VISIBLE);
                btn_daka.setEnabled(false);
                txtAction.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Apply state 10 asks for handling and shows a tip for apply types 1 and 2; other types get no
     * tip. States 20, 30 and 31 only offer viewing the proof.
     */
    private void showOfflinePaymentApply(){
        txtAction.setEnabled(true);
        txtAction.setVisibility(View.VISIBLE);
        if(mOrderEntity.getOrderOfflinePaymentApply()!=null && mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 10){
             txtAction.setText("去处理");
            if(mOrderEntity.getOrderOfflinePaymentApply().getApplyType() == 1){
                tvModifyTip.setText("货主传了线下付凭证");
                tvModifyTip.setVisibility(View.VISIBLE);
            }else if(mOrderEntity.getOrderOfflinePaymentApply().getApplyType() == 2){
                tvModifyTip.setText("货主传了货损凭证");
                tvModifyTip.setVisibility(View.VISIBLE);
            }

        }else if(mOrderEntity.getOrderOfflinePaymentApply()!=null
                && (mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 20
                    || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 30
                    || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 31
                )){
            txtAction.setText("查看凭证");
        }
    }

    private void jumpOfflinePaymentApply(){
        //跳转到线下凭证处理页
        Bundle bundle = new Bundle();
        // Callers check that the offline-payment application is present before calling this.
        bundle.putString("applyCode", mOrderEntity.getOrderOfflinePaymentApply().getApplyCode());
        Intent intent = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/contract_handle_page")
                .addActivityDelegate(BaseFlutterDelegate.class)
                .addParam(bundle)
                .build(OrderDetailActivity.this);
        startActivity(intent);
    }

    /**
     * My-agent 1 hides the action button; every other value shows it.
     */
    private int textActionVisibilityByAgent() {
        if (mOrderEntity.getMyAgent() == 1) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    /**
     * Click counterpart of orderState; each state case opens what its label promised. State 1
     * first requires a fresh location. The take-account result then comes back through
     * onTakeDriver or onGetTakeDriverErr.
     */
    private void orderAction() {
        if (mOrderEntity == null) return;
        switch (mOrderEntity.getState()) {
            case 1:// "待接单";
                CommonUtils.needBackLocation(this, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        takeAccountPresenter.getTakeAccount(mOrderNumber);
                        return null;
                    }
                });

                break;
            case 2:// "待装车";
                facheOrShouhuo(1);

                break;
            case 3:// "运往目的地";
                facheOrShouhuo(2);

                break;
            case 4:// "已收车";
                if(mOrderEntity.getOrderOfflinePaymentApply()!=null &&
                        ( mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 10
                                || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 20
                                || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 30
                                || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 31)){
                    jumpOfflinePaymentApply();
                }else{
                    if (mOrderEntity.getLargeType() == 4) {
                        UploadOrderPoundActivity.start(this, mOrderEntity.getNumber());
                    } else {
                        UploadingReceiptActivity.start(OrderDetailActivity.this, mOrderNumber, false, 2);
                    }
                }

                break;
            case 5:// "已完成";
                if(mOrderEntity.getOrderOfflinePaymentApply()!=null &&
                        ( mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 10
                                || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 20
                                || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 30
                                || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 31)){
                    jumpOfflinePaymentApply();
                }else{
                    if (mOrderEntity.getState() == 5 && mOrderEntity.getMyAgent() == 2) {
                        // Uses the last value of the evaluation-state LiveData. When nothing is
                        // loaded yet, this tap only requests it again and the driver must tap once
                        // more. true opens view mode and false opens write mode.
                        Object evaluate = orderDetailVM.isEvaluateEd().getValue();
                        Boolean models = evaluate == null ? null : (Boolean) ((RemoteData) evaluate).getData();
                        if (models == null) {
                            orderDetailVM.initEvaluateState();
                        } else if (models) {
                            check2Appraise();
                        } else {
                            jump2Appraise();
                        }
                    } else {
                        if (mOrderEntity.getIsReceipt() == 1) {
                            UploadingReceiptActivity.start(OrderDetailActivity.this, mOrderNumber, false, 2);
                        } else {
                            if (mOrderEntity.getLargeType() == 4) {
                                UploadOrderPoundActivity.start(this, mOrderEntity.getNumber());
                            }
                        }
                    }
                }

                break;
            case 6:// "已取消";
                if(mOrderEntity.getOrderOfflinePaymentApply()!=null &&
                        ( mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 10
                                || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 20
                                || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 30
                                || mOrderEntity.getOrderOfflinePaymentApply().getApplyState() == 31)){
                    jumpOfflinePaymentApply();
                }

                break;
            case 7:// "已驳回";
                UploadingReceiptActivity.start(OrderDetailActivity.this, mOrderNumber, true, 2);
                break;
            case 8:
                // A refund application created with creator type 10, in apply state 10 and flagged
                // as a cancel order, opens the info-fee application page. Otherwise a type-1 bond
                // asks for its refund type first. Any other order gets the plain refuse/confirm
                // cancel dialog.
                if (mOrderEntity.getOrderRefundApply() != null && mOrderEntity.getOrderRefundApply().isCancelOrder() == 1 && mOrderEntity.getOrderRefundApply().getApplyState() == 10 && mOrderEntity.getOrderRefundApply().getCreateUserType() == 10) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNumber", mOrderEntity.getNumber());
                    Intent intent = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/info_fee_apply_page").addActivityDelegate(BaseFlutterDelegate.class).addParam(bundle).build(this);
                    startActivity(intent);
                } else if (mOrderEntity.getPerformanceBond() != null && mOrderEntity.getPerformanceBond().getType() == 1) {
                    orderDetailVM.requestPerformanceBondRefundType(mOrderNumber);
                }
                else {
                    orderActionDialog.setViewData("提示", "您确定要取消订单吗？", "拒绝取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderActionPresenter.refuseCancelOrder(mOrderNumber);
                        }
                    }, "确定取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderActionPresenter.driverCancelOrder(mOrderNumber);
                        }
                    });
                    orderActionDialog.show();
                }

                break;
            case 9:// "修改待确认";
                //修改待确认，需要跳转到flutter做确认反馈
                Bundle bundle = new Bundle();//创建Bundle对象
                bundle.putString("orderNumber", mOrderEntity.getNumber());
                // The Flutter confirm page receives the order type as well as the order number.
                bundle.putInt("type", mOrderEntity.getType());
                //同意修改订单页
                Intent intent = new JMFlutterActivity.JMCachedEngineIntentBuilder("native/confirm_modify_order_page")
                        .addActivityDelegate(BaseFlutterDelegate.class)
                        .addParam(bundle)
                        .build(OrderDetailActivity.this);
                startActivity(intent);
                break;
        }
    }

    /**
     * Toasts, then requests a fresh detail. Callers that finish right after close the screen
     * before that reload matters.
     */
    private void showSuccessTips(String msg) {
        ToastUtils.showLong(msg);
        getOrderDetailData();
        orderDetailVM.orderDetail();
    }

    @Override
    public void onReciveOrderSuccess(String rsp) {
        showSuccessTips("接单成功");
        // Setting showfache makes the next detail load, now in state 2, offer the loading dialog.
        // A non-empty server message is shown as well.
        showfache = true;
        if (!TextUtils.isEmpty(rsp)) {
            OrderMessageDialog orderMessageDialog = new OrderMessageDialog(this);
            orderMessageDialog.setViewData("提示", rsp, "知道了", null);
            orderMessageDialog.show();
        }
    }

    @Override
    public void onCancelConfirm() {
        showSuccessTips("已同意取消订单");
        // Each presenter confirmation closes the screen after its toast. With a from-address set,
        // finish() returns to MainActivity.
        finish();
    }

    @Override
    public void onCancelRefuse() {
        showSuccessTips("已拒绝取消订单");
        finish();
    }

    @Override
    public void onDriverEditOrder() {
        showSuccessTips("已同意费用协议");
        finish();
    }

    @Override
    public void contractPreview(String res) {//接单弹窗得协议
        // res is opened as the page address of the collection-authorisation web view.
        WebViewActivity.start(this, "收款委托函", res);
    }

    @Override
    public void onGetDriverByPhone(TakeDriverEntity entity) {

    }

    @Override
    public void onAddTakeDriver() {

    }

    @Override
    public void onDelTakeDriver() {

    }

    @Override
    public void onsetOrderTakeDriver() {

    }

    @Override
    public void onGetDelivery(List<DeliveryEntity> deliveryEntity) {

    }

    @Override
    public void onGetDischarge(List<DischargeEntity> dischargeEntities) {

    }

    @Override
    public void contractUnPreview(String res) {
        WebViewActivity.start(this, "收款委托函", res);
    }

    /**
     * When the order names a carrier, the carrier's admin details are shown for confirmation and a
     * negative uid is raised to 0; for example, -1 becomes 0. Otherwise a uid above 0 shows that
     * collector, and anything else falls back to a plain confirmation that accepts with driver id
     * "0".
     */
    @Override
    public void onTakeDriver(final TakeDriverEntity entity) {
        //需要判断此订单是不是货主指定的承运商，如果是需要添加承运商的信息进去
        if (mOrderEntity != null && !StringUtils.isEmpty(mOrderEntity.getCarrierCode())) {
            TakeDriverEntity data = new TakeDriverEntity();
            data.setUid(Math.max(entity.getUid(), 0));
            data.setType(2);
            data.setLogo(mOrderEntity.getCarrierLogo());
            data.setRealname(mOrderEntity.getCarrierAdminName());
            data.setUsername(mOrderEntity.getCarrierAdminPhone());
            data.setCarNumber(mOrderEntity.getCarrierName());
            driverDialog.initViewData(data);
            driverDialog.setOnSubmitClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    driverDialog.getDialog("承运商收款").dismiss();
                    // reciveOrder sits outside this block, so acceptance is sent right after the
                    // call returns, whether or not the location block has run.
                    CommonUtils.doBlockBeforeLocation(OrderDetailActivity.this, () -> {
                        EventBus.getDefault().post(new SendLocationEvent());
                        return Unit.INSTANCE;
                    });
                    String takeDriverId = driverDialog.getDriverId();
                    orderActionPresenter.reciveOrder(mOrderNumber, takeDriverId);
                }
            });
            driverDialog.setOnDsClickLinstener(new TakeDriverDialog.OnDsClickLinstener() {
                @Override
                public void OnDsClick() {
                    // Opens the "DSHT" contract preview for this order and the looked-up uid. The
                    // result arrives in contractUnPreview.
                    takeAccountPresenter.contractUnPreview(mOrderEntity.getNumber(), "DSHT", String.valueOf(entity.getUid()));
                }
            });
            driverDialog.getDialog("承运商收款").show();


        } else {
            if (entity.getUid() > 0) {
                driverDialog.initViewData(entity);
                driverDialog.setOnSubmitClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        driverDialog.getDialog("运费代收人").dismiss();
                        String takeDriverId = driverDialog.getDriverId();
                        orderActionPresenter.reciveOrder(mOrderNumber, takeDriverId);
                    }
                });
                driverDialog.setOnDsClickLinstener(new TakeDriverDialog.OnDsClickLinstener() {
                    @Override
                    public void OnDsClick() {
                        takeAccountPresenter.contractUnPreview(mOrderEntity.getNumber(), "DSHT", String.valueOf(entity.getUid()));
                    }
                });
                driverDialog.getDialog("运费代收人").show();
            } else {


                orderActionDialog.setViewData("提示", "您已确认运单和协议无误，并承运此运单？", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderActionPresenter.reciveOrder(mOrderNumber, "0");
                    }
                });
                orderActionDialog.show();
            }
        }


    }

    @Override
    public void onGetTakeDriverErr(String code, String message) {
        // Only code "400" leads to the plain acceptance prompt with driver id "0". Every other
        // error is silently ignored.
        if (code.equals("400")) {
            orderActionDialog.setViewData("提示", "您已确认运单和协议无误，并承运此运单？", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderActionPresenter.reciveOrder(mOrderNumber, "0");
                }
            });
            orderActionDialog.show();
        }


    }


    /**
     * Set from the intent or after a successful accept. The detail observer clears it once the
     * loading dialog is shown.
     */
    boolean showfache = false;

    /**
     * Asks whether goods are loaded. The negative button offers map navigation to the pickup
     * address; the positive one starts the departure flow through facheOrShouhuo(1).
     */
    private void showfachedialog() {
        MaterialDialog dialog = new MaterialDialog(this, ModalDialog.INSTANCE);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_zhuanghuo, null);
        CheckBox cb_auto = contentView.findViewById(R.id.cb_auto);
        cb_auto.setVisibility(View.GONE);
        TextView textView38 = contentView.findViewById(R.id.textView38);
        textView38.setText("请确认是否已装货?");

        if (mOrderEntity.getLargeType() == 4) {
            cb_auto.setVisibility(View.GONE);
        }
        contentView.findViewById(R.id.btn_nag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-null but empty address is filled from the order's city, falling back
                // to the smaller city. A null address stays null, so navigation is skipped.
                // Filling it also makes finish() route to MainActivity afterwards.
                if (mFromAddress != null && mFromAddress.isEmpty()) {
                    if (mOrderEntity.getFromCity() != null && !mOrderEntity.getFromCity().isEmpty()) {
                        mFromAddress = mOrderEntity.getFromCity();
                    } else {
                        mFromAddress = mOrderEntity.getFromSmallCity();
                    }
                }

                if (!TextUtils.isEmpty(mFromAddress)) {
                    HashMap<String, Object> paramsMapTask = new HashMap<>();
                    // The analytics event is sent with an empty parameter map, before the map
                    // chooser opens.
                    BuriedStatisticsManager.getInstance().sendEventHashMap(OrderDetailActivity.this, "order_Navigation", paramsMapTask);
                    NavigationUtils.showMapDialog(OrderDetailActivity.this, mFromAddress, "order_Select_map");
                }
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.btn_pos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facheOrShouhuo(1);
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    @Override
    public void finish() {
        // Every exit path, including back, cancel callbacks and the request 102 result, opens
        // MainActivity with type 6 when a from-address is set, and then closes this screen.
        if (!TextUtils.isEmpty(mFromAddress)) {
            // 返回首页
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type", 6);
            startActivity(intent);
        }
        super.finish();
    }

    private void dealActionByState(OrderDetailEntity mOrderEntity, TextView txtAction, boolean isDialog) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadWebView(ClockSuccessEvent event) {
        // Runs on the main thread for each ClockSuccessEvent. Only events carrying this screen's
        // tag are passed to the shared clock-in logic.
        if (thisCurrentTag.equals(event.fromTag)) {
            ClockSuccessEventLogicUtils.Companion.getInstance().dealLogic(OrderDetailActivity.this, event);
        }
    }

    /**
     * The same value for every instance. It is passed to the unloading and car-change screens so
     * their events come back here.
     */
    private String thisCurrentTag = "order_detail_activity";

}
