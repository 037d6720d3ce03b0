/*
 * Shows one cargo source's details to a driver and runs the take-order flow for it. initView reads
 * the source number from the intent, asks the presenter for the detail, starts location and wires
 * the ViewModel observers. onGetSourceDetail fills the page, and once a position is known,
 * getOrderLine asks for distances that onGetSourceRoute writes into the address rows. Pressing the
 * action button first goes through any pending agreement signing, then through permission, pop-up
 * config, location, a pre-take check, a user update and a face check, each started by the observer
 * of the step before, until startUpload opens UploadingReceiptActivity. EventBus events for
 * signing and face results resume that chain, and the loaded entity and sign flags are the state
 * these steps share.
 */
package com.valmelio.driver.core.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.pelvolix.commonlibrary.image.ImageLoader;
import com.pelvolix.commonlibrary.utils.AppUtils;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.blankj.utilcode.util.ToastUtils;
import com.valmelio.driver.App;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.ExpenseAdapter;
import com.valmelio.driver.base.BaseToolBarActivity;
import com.valmelio.driver.base.gs.RemoteData;
import com.valmelio.driver.base.gs.RemoteDataCall;
import com.valmelio.driver.core.MainActivity;
import com.valmelio.driver.WebViewActivity;
import com.valmelio.driver.core.location.LocationListener;
import com.valmelio.driver.core.location.LocationListenerMsg;
import com.valmelio.driver.core.loginv2auth.vm.AuthUserNewVM;
import com.valmelio.driver.core.order.data.ISourceDetailCantract;
import com.valmelio.driver.core.order.data.SourceDetailPresenter;
import com.valmelio.driver.core.supply.MyClickSpan;
import com.valmelio.driver.core.user.vm.AccountInfoVM;
import com.valmelio.driver.data.api.ApiConfig;
import com.valmelio.driver.data.entity.FaceAntiResult;
import com.valmelio.driver.data.entity.FaceAntiTakeOrder;
import com.valmelio.driver.data.entity.NormalDataClass;
import com.valmelio.driver.data.entity.RouteSourceListBean;
import com.valmelio.driver.data.entity.SignConfig;
import com.valmelio.driver.data.entity.SignConfigInfo;
import com.valmelio.driver.data.entity.SignStrConfig;
import com.valmelio.driver.data.entity.SignStrConfigBody;
import com.valmelio.driver.data.entity.SourceDetailEntity;
import com.valmelio.driver.data.entity.TakePopConfig;
import com.valmelio.driver.data.entity.UploadPhoneBean;
import com.valmelio.driver.data.entity.UserConfig;
import com.valmelio.driver.data.entity.UserEntity;
import com.valmelio.driver.data.manager.AuthorityDialog;
import com.valmelio.driver.data.manager.TokenLocalManager;
import com.valmelio.driver.data.manager.UserCacheManger;
import com.valmelio.driver.event.SendLocationEvent;
import com.valmelio.driver.event.SignReturnEvent;
import com.valmelio.driver.event.WXResultEvent;
import com.valmelio.driver.facelibrary.WbCloudFaceHelper;
import com.valmelio.driver.manager.BuriedStatisticsManager;
import com.valmelio.driver.manager.UploadPhoneStateManager;
import com.valmelio.driver.utils.ActionResult;
import com.valmelio.driver.utils.BeforeTakeBulkOrderChecker;
import com.valmelio.driver.utils.CheckResult;
import com.valmelio.driver.utils.CollectUtils;
import com.valmelio.driver.utils.CommonUtils;
import com.valmelio.driver.utils.LimitCheckResult;
import com.valmelio.driver.utils.NavigationUtils;
import com.valmelio.driver.utils.OnceLocationResult;
import com.valmelio.driver.utils.OnceLocationUtils;
import com.valmelio.driver.utils.TencentSafeUtils;
import com.valmelio.driver.widget.AccountLivingTipsDialog;
import com.valmelio.driver.widget.OrderRemindDialog;
import com.valmelio.driver.widget.PerformanceRuleDialog;
import com.valmelio.driver.widget.SignDialog;
import com.valmelio.driver.widget.dialog.SignVideoBottomDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.skio.view.PxLinearLayout;
import com.tandong.bottomview.view.BottomView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view callbacks onGetSourceDetail and onGetSourceRoute; most of the
 * remaining work runs through AccountInfoVM LiveData observers registered in addObserver.
 */
public class SourceDetailActivity extends BaseToolBarActivity implements ISourceDetailCantract.ISourceDetailView {
    /**
     * Bundle key under which sourceDetailEntity is written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String STATE_SOURCE_DETAIL_ENTITY = "STATE_SOURCE_DETAIL_ENTITY";

    /**
     * Hidden by onGetSourceDetail when the source has non-zero payment promise days.
     */
    @BindView(R.id.collection)
    TextView tv_collection;
    //货源号
    private String sourceNo = "";
    //货源码 和 货源号 区分
    private int mType;
    //货源信息
    private SourceDetailPresenter sourceDetailPresenter;
    /**
     * The last detail received from the presenter, or restored from saved state. It is null until
     * then, so click handlers and showPopWindow check it before use.
     */
    private SourceDetailEntity sourceDetailEntity;
    /**
     * Route result from onGetSourceRoute, stored even when it is null.
     */
    private RouteSourceListBean routeSourceListBean;
    //是否需要签署协议
    private boolean needSign = false;
    /**
     * Set from contract type 52 entries in the sign config, as needSign is from type 61. Together
     * they decide which signing dialog the action button opens, and the SignReturnEvent handler
     * clears them.
     */
    private boolean transportationAgreementsNeedSign = false;
    /**
     * Short signing URLs for contract types 61 and 52, filled by the sign URL observer. While a
     * URL is empty, the action button toasts 签署地址错误 instead of opening its dialog.
     */
    private String signDialogUrl = "";
    private String transportationAgreementsDialogUrl = "";
    /**
     * Pop-up texts for the two signing dialogs, taken from the sign config entries that need
     * signing.
     */
    private String signDialogContent = "";
    private String transportationAgreementsSignDialogContent = "";
    @BindView(R.id.x_message)
    TextView x_message;
    @BindView(R.id.z_message)
    TextView z_message;
    /**
     * Continuous locator created in initView. Its replies update the app-wide coordinates and
     * trigger getOrderLine once the detail has loaded.
     */
    private LocationListenerMsg locationListenerMsg;
    @BindView(R.id.according)
    TextView according;
    @BindView(R.id.pay_time)
    TextView pay_time;
    @BindView(R.id.top_4)
    View top_4;
    @BindView(R.id.imageSourceTag)
    ImageView imageSourceTag;
    @BindView(R.id.txt_action)
    TextView txtAction;

    @BindView(R.id.car_length)
    TextView car_length;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_source_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.detail_ground);
    }

    @Override
    protected String getToolBarTitle() {
        return null;
    }

    @BindView(R.id.time_finish)
    TextView time_finish;
    @BindView(R.id.detail_sum_price)
    TextView detail_sum_price;
    @BindView(R.id.lay_title)
    TextView lay_title;
    @BindView(R.id.unload_weight_volume_lay)
    LinearLayout unload_weight_volume_lay;

    /**
     * Views of the contact sheet, reassigned each time showPopWindow builds a new one.
     */
    private ImageView close_img;
    private BottomView bottomView;
    private PxLinearLayout look_xy_lay_pop;
    private TextView shipNick, shipPhone;
    private PxLinearLayout lx_hz, zh_view, xh_view, lyProtocol_pop;
    private TextView config_xy, close_txt, look_xy_pop;
    private View view_top;

    /**
     * Builds a new contact bottom sheet on every call: the shipper name with a call link, a
     * loading row and an unload row. Each row has a call link only when a phone is present.
     * Without a loaded entity it only shows a toast.
     */
    private void showPopWindow() {
        if (sourceDetailEntity == null) {
            Toast.makeText(this, "数据异常，请退出重试", Toast.LENGTH_SHORT).show();
            return;
        }
        bottomView = new BottomView(getActivity(), R.style.BottomViewTheme_Defalut, R.layout.item_bottom_order);
        bottomView.setAnimation(R.style.myStyle);

        bottomView.dismissBottomView();
        bottomView.showBottomView(true);
        // Every lookup goes through the freshly inflated sheet's root, so these fields point at
        // the sheet shown last.
        lx_hz = bottomView.getView().findViewById(R.id.lx_hz);
        config_xy = bottomView.getView().findViewById(R.id.config_xy);
        close_txt = bottomView.getView().findViewById(R.id.close_txt);
        close_img = bottomView.getView().findViewById(R.id.close_img);
        zh_view = bottomView.getView().findViewById(R.id.zh_view);
        xh_view = bottomView.getView().findViewById(R.id.xh_view);
        shipNick = bottomView.getView().findViewById(R.id.shipNick);
        shipPhone = bottomView.getView().findViewById(R.id.shipPhone);
        view_top = bottomView.getView().findViewById(R.id.view_top);
        xh_view = bottomView.getView().findViewById(R.id.xh_view);
        look_xy_pop = bottomView.getView().findViewById(R.id.look_xy);
        look_xy_lay_pop = bottomView.getView().findViewById(R.id.look_xy_lay);
        lyProtocol_pop = bottomView.getView().findViewById(R.id.ly_protocol);
        shipNick.setText(sourceDetailEntity.getCreateUserName());
        // In this sheet the protocol row is shown and the look-agreement row is hidden.
        lyProtocol_pop.setVisibility(View.VISIBLE);
        look_xy_lay_pop.setVisibility(View.GONE);
        look_xy_lay_pop.setVisibility(View.GONE);
        view_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
            }
        });
        lx_hz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
            }
        });

        // Checks the entity, then asks CommonUtils to gate on location, posting SendLocationEvent
        // inside that callback. The upload page is started right after, not from inside the
        // callback, with the last argument true, the same default startUpload uses when no check
        // result exists.
        config_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sourceDetailEntity == null) return;
                CommonUtils.doBlockBeforeLocation(SourceDetailActivity.this, () -> {
                    EventBus.getDefault().post(new SendLocationEvent());
                    return Unit.INSTANCE;
                });
                UploadingReceiptActivity.start(SourceDetailActivity.this, sourceNo, false, sourceDetailEntity, 1, true);
            }
        });
        shipPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the creator's phone only when one exists, and queues a call record tagged
                // CONTACT_SHIPPER through the cached user entity from UserCacheManger.salfGet.
                if (!StringUtils.isEmpty(sourceDetailEntity.getCreateUserPhone())) {
                    AppUtils.call(SourceDetailActivity.this, sourceDetailEntity.getCreateUserPhone());
                    UserCacheManger.Companion.getInstance().salfGet(new Function1<UserEntity, Unit>() {
                        @Override
                        public Unit invoke(UserEntity userEntity) {
                            UploadPhoneStateManager.getInstance().addPhone(new UploadPhoneBean(userEntity.getPhone(), sourceDetailEntity.getUnloadPhone(), -1, sourceNo, "CONTACT_SHIPPER"));
                            return null;
                        }
                    });


                }
            }
        });
        // Emptied before the single loading row is added.
        zh_view.removeAllViews();
        //装货地信息
        if (sourceDetailEntity != null) {
            View zh_view_date = LayoutInflater.from(this).inflate(R.layout.item_zh_bottom, null);
            TextView cointact_name = zh_view_date.findViewById(R.id.cointact_name);
            TextView tv_name = zh_view_date.findViewById(R.id.name);
            TextView tv_phone = zh_view_date.findViewById(R.id.phone);
            zh_view_date.findViewById(R.id.ll_phone);
            //姓名
            cointact_name.setText(sourceDetailEntity.getLoadingCity());
            //联系人
            if (StringUtils.isEmpty(sourceDetailEntity.getLoadingName())) {
                tv_name.setText("-");
            } else {
                tv_name.setText(sourceDetailEntity.getLoadingName());

            }
            //电话
            if (StringUtils.isEmpty(sourceDetailEntity.getLoadingPhone())) {
                // An empty loading phone shows "-" with no click action. A phone that exists shows
                // 电话联系 and dials it on tap; the name row works the same way, with "-" for empty.
                tv_phone.setText("-");
            } else {
                tv_phone.setText("电话联系");
                tv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.call(SourceDetailActivity.this, sourceDetailEntity.getLoadingPhone());
                    }
                });
            }
            zh_view.addView(zh_view_date);
        }
        //卸货信息
        if (sourceDetailEntity != null) {
            xh_view.removeAllViews();
            View xh_view_date = LayoutInflater.from(this).inflate(R.layout.item_xh_bottom, null);
            TextView xh_cointact_name = xh_view_date.findViewById(R.id.cointact_name);
            TextView xh_tv_name = xh_view_date.findViewById(R.id.name);
            TextView xh_tv_phone = xh_view_date.findViewById(R.id.phone);
            // The unload city falls back to "-" only for null. The name and phone use
            // StringUtils.isEmpty, so empty strings also become "-".
            if (sourceDetailEntity.getUnloadCity() != null) {
                xh_cointact_name.setText(sourceDetailEntity.getUnloadCity());
            } else {
                xh_cointact_name.setText("-");
            }
            if (StringUtils.isEmpty(sourceDetailEntity.getUnloadName())) {
                xh_tv_name.setText("-");
            } else {
                xh_tv_name.setText(sourceDetailEntity.getUnloadName());
            }
            if (StringUtils.isEmpty(sourceDetailEntity.getUnloadPhone())) {
                xh_tv_phone.setText("-");
            } else {
                xh_tv_phone.setText("电话联系");
                xh_tv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the shipper link, this call record, tagged CONTACT_ARRIVALS, is
                        // queued before the number is dialed.
                        UserCacheManger.Companion.getInstance().salfGet(new Function1<UserEntity, Unit>() {
                            @Override
                            public Unit invoke(UserEntity userEntity) {
                                UploadPhoneStateManager.getInstance().addPhone(new UploadPhoneBean(userEntity.getPhone(), sourceDetailEntity.getUnloadPhone(), -1, sourceNo, "CONTACT_ARRIVALS"));
                                return null;
                            }
                        });
                        AppUtils.call(SourceDetailActivity.this, sourceDetailEntity.getUnloadPhone());
                    }
                });
            }
            xh_view.addView(xh_view_date);
        }
        close_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
            }
        });
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The entity is taken from the saved Bundle before super.onCreate, so it is already set
        // during any setup that call runs. The detail request in initView replaces it when its
        // answer comes back.
        if (null != savedInstanceState) {

            sourceDetailEntity = (SourceDetailEntity) savedInstanceState.getSerializable(STATE_SOURCE_DETAIL_ENTITY);
        }
        super.onCreate(savedInstanceState);
        EventBus.getDefault().post(new SendLocationEvent());//启动定位
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written as Serializable. If the detail never loaded, null is stored, and onCreate then
        // restores null.
        outState.putSerializable(STATE_SOURCE_DETAIL_ENTITY, sourceDetailEntity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        setTopTitle("货源详情");
        setTopLay(R.color.detail_ground);

        setLeftImage(R.drawable.grey_back);
        getTopTitle().setTextColor(getResources().getColor(R.color.text_black_333));
        getTopTitle().getPaint().setFakeBoldText(true);
        // Both view models are scoped to this activity. The face helper is handed to
        // TencentSafeUtils' face tips dialog further down.
        accountInfoVM = new ViewModelProvider(this).get(AccountInfoVM.class);
        mAuthUserNewVM = new ViewModelProvider(this).get(AuthUserNewVM.class);
        faceHelper = new WbCloudFaceHelper(this);

        mType = getIntent().getIntExtra("type", 0);
        // Only type 1 carries a source number. For other types sourceNo stays "", the sign check
        // below is skipped, and getOrderDetail still sends the empty number.
        if (mType == 1) {
            sourceNo = getIntent().getStringExtra("sourceNo");
        }
        // The sign check turns on the loading indicator. The sign config observer turns it off
        // when nothing needs signing or on failure; otherwise the sign URL observer turns it off
        // after the URLs arrive or fail.
        if (sourceNo != null && !sourceNo.isEmpty()) {
            showLoading();
            accountInfoVM.requestNeedSigned("", sourceNo);
        }
        sourceDetailPresenter = new SourceDetailPresenter(this, this);
        // Each reply stores latitude and longitude on App. If the detail has already arrived, the
        // route request is sent at once; otherwise onGetSourceDetail sends it, so whichever of the
        // two comes second triggers getOrderLine.
        locationListenerMsg = new LocationListenerMsg(this, 1, new LocationListener() {
            @Override
            public void onLocationStart() {

            }

            @Override
            public void onLocationReplay(AMapLocation location) {
                if (location != null) {
                    App.Companion.getInstance().setLat(location.getLatitude());
                    App.Companion.getInstance().setLng(location.getLongitude());
                }
                if (sourceDetailEntity != null) getOrderLine();

            }
        });
        locationListenerMsg.startLocation();

        // The two insurance links open a notes dialog with the insurance text and a web page
        // titled 责任免除. showInsurance makes the second link visible only when a policy of type 20
        // is among the driver-paid premiums.
        tv_rfm_btm_right2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PerformanceRuleDialog(SourceDetailActivity.this, "注意事项", getResources().getString(R.string.insurance_content)).init().show();
            }
        });
        tv_rfm_btm_right3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(SourceDetailActivity.this, "责任免除", "https://apph5.app.example/#/doc/ZRMC");
            }
        });


        // The observers are attached right after the detail request is sent. Since they are
        // LiveData observers owned by this activity, a value already posted is still delivered
        // when they attach.
        getOrderDetail();//获取货源详情
        addObserver();

        mAuthUserNewVM.getRatingStarConfig();

        // Type codes 1, 2 and 3 go to TencentSafeUtils.checkLimit. If it calls showDialog, the
        // face tips dialog opens with code 20 and a null final argument.
        ArrayList<Integer> typeList = new ArrayList<>();
        typeList.add(1);
        typeList.add(2);
        typeList.add(3);
        TencentSafeUtils.Companion.getInstance().checkLimit(typeList, new LimitCheckResult() {
            @Override
            public void showDialog() {
                TencentSafeUtils.Companion.getInstance().showFaceTipsDialog(SourceDetailActivity.this, mAuthUserNewVM, faceHelper, accountInfoVM, 20, null);
            }
        });
    }

    /**
     * Registers the observers that form the sign and take-order chain. Each success handler starts
     * the next request, so the order of the steps is set here rather than by direct calls between
     * methods.
     */
    private void addObserver() {
        accountInfoVM.getSignUrlConfig().observe(this, new Observer<RemoteData<SignStrConfig>>() {
            @Override
            public void onChanged(RemoteData<SignStrConfig> signUrlConfigRemoteData) {
                // Walks every info entry. A later entry of the same type with a non-empty short
                // URL overwrites an earlier one, and entries with empty URLs leave the field as it
                // was.
                signUrlConfigRemoteData.hand(new RemoteDataCall<SignStrConfig>() {
                    @Override
                    public void failCall(Throwable t) {
                        if (t instanceof ApiException) {
                            ToastUtils.showShort(((ApiException) t).getMsg());
                        }
                        // Only ApiException failures show their message; any failure ends the
                        // loading indicator.
                        dismissLoading();
                    }

                    @Override
                    public void successCall(SignStrConfig signStrConfig) {
                        if (signStrConfig != null && signStrConfig.getInfos() != null) {
                            for (SignStrConfigBody info : signStrConfig.getInfos()) {
                                if (info.getContractType() == 61) {
                                    if (info.getShortUrl() != null && !info.getShortUrl().isEmpty()) {
                                        signDialogUrl = info.getShortUrl();
                                    }
                                }
                                if (info.getContractType() == 52) {
                                    if (info.getShortUrl() != null && !info.getShortUrl().isEmpty()) {
                                        transportationAgreementsDialogUrl = info.getShortUrl();
                                    }
                                }
                            }
                        }
                        dismissLoading();
                    }

                    @Override
                    public void loadingCall() {

                    }
                });
            }
        });
        accountInfoVM.getSignConfig().observe(this, new Observer<RemoteData<SignConfig>>() {
            @Override
            public void onChanged(RemoteData<SignConfig> signConfigRemoteData) {
                signConfigRemoteData.hand(new RemoteDataCall<SignConfig>() {
                    @Override
                    public void failCall(Throwable t) {
                        if (t instanceof ApiException) {
                            ToastUtils.showShort(((ApiException) t).getMsg());
                        }
                        dismissLoading();
                    }

                    @Override
                    public void successCall(SignConfig signConfig) {
                        // Collects only the entries that need signing, gives each the supply sign
                        // return URL, and sends them with the company code to fetch signed URLs.
                        // Example: a type 61 entry needing a signature plus a type 52 entry not
                        // needing one give a one-item list, needSign true, and
                        // transportationAgreementsNeedSign left false.
                        if (signConfig != null && signConfig.getInfoList() != null) {
                            List<SignConfigInfo> list = new ArrayList();
                            for (SignConfigInfo info : signConfig.getInfoList()) {
                                if (info.getContractType() == 61 && info.getNeedSign()) {
                                    needSign = info.getNeedSign();
                                    signDialogContent = info.getPopMsg();
                                    info.setReturnUrl(ApiConfig.getSignReturnSupplyUrl());
                                    list.add(info);
                                }
                                if (info.getContractType() == 52 && info.getNeedSign()) {
                                    transportationAgreementsNeedSign = info.getNeedSign();
                                    transportationAgreementsSignDialogContent = info.getPopMsg();
                                    info.setReturnUrl(ApiConfig.getSignReturnSupplyUrl());
                                    list.add(info);
                                }
                            }
                            // Loading stays on while the signed URLs are fetched. If no entry
                            // needs signing, or the config or its list is null, loading ends here.
                            if (list.size() > 0) {
                                accountInfoVM.requestGetSignedUrl(list, signConfig.getBusinessCompanyCode());
                            } else {
                                dismissLoading();
                            }
                        } else {
                            dismissLoading();
                        }

                    }

                    @Override
                    public void loadingCall() {

                    }
                });
            }
        });
        // A config value of "1" first fetches a reminder text for the config's user code. Any
        // other value goes straight to confirmAction.
        accountInfoVM.getPopConfig().observe(this, new Observer<RemoteData<TakePopConfig>>() {
            @Override
            public void onChanged(RemoteData<TakePopConfig> takePopConfigRemoteData) {
                takePopConfigRemoteData.hand(new RemoteDataCall<TakePopConfig>() {
                    @Override
                    public void loadingCall() {

                    }

                    @Override
                    public void failCall(Throwable t) {
                        if (t instanceof ApiException) {
                            ToastUtils.showShort(((ApiException) t).getMsg());
                        }
                    }

                    @Override
                    public void successCall(TakePopConfig takePopConfig) {
                        if (takePopConfig.getValue().equals("1")) {
                            accountInfoVM.getPopTextConfig("TAKE_POP_FOR_DRIVER_TEXT", takePopConfig.getUserCode());
                        } else {
                            confirmAction();
                        }
                    }
                });
            }
        });

        // An empty text ends the flow with no dialog. Otherwise the reminder dialog's confirm runs
        // confirmAction and its cancel does nothing, leaving the flow stopped.
        accountInfoVM.getPopTextConfig().observe(this, new Observer<RemoteData<TakePopConfig>>() {
            @Override
            public void onChanged(RemoteData<TakePopConfig> takePopConfigRemoteData) {
                takePopConfigRemoteData.hand(new RemoteDataCall<TakePopConfig>() {
                    @Override
                    public void loadingCall() {

                    }

                    @Override
                    public void failCall(Throwable t) {
                        if (t instanceof ApiException) {
                            ToastUtils.showShort(((ApiException) t).getMsg());
                        }
                    }

                    @Override
                    public void successCall(TakePopConfig takePopConfig) {
                        if (!takePopConfig.getValue().isEmpty()) {
                            new OrderRemindDialog(SourceDetailActivity.this, takePopConfig.getValue(), new OrderRemindDialog.RemindClick() {
                                @Override
                                public void confirm() {
                                    confirmAction();
                                }

                                @Override
                                public void cancel() {

                                }
                            }).show();
                        }
                    }
                });
            }
        });
        // Splits the value on commas, and only a third field equal to "1" moves on to the take-pop
        // config for the source's company. Example: "0,1,1" has three fields with "1" third and
        // continues; "1,1" has only two fields and shows the no-permission toast, as an empty
        // value does.
        accountInfoVM.getOrderAcceptancePermission().observe(this, new Observer<RemoteData<TakePopConfig>>() {
            @Override
            public void onChanged(RemoteData<TakePopConfig> takePopConfigRemoteData) {
                takePopConfigRemoteData.hand(new RemoteDataCall<TakePopConfig>() {
                    @Override
                    public void loadingCall() {

                    }

                    @Override
                    public void failCall(Throwable t) {
                        if (t instanceof ApiException) {
                            ToastUtils.showShort(((ApiException) t).getMsg());
                        }
                    }

                    @Override
                    public void successCall(TakePopConfig takePopConfig) {
                        if (takePopConfig.getValue().isEmpty()) {
                            ToastUtils.showShort("您暂无接单权限，请咨询后台运营人员");
                        } else {
                            String[] value = takePopConfig.getValue().split(",");
                            if (value.length > 2 && value[2].equals("1")) {
                                // Reads sourceDetailEntity. The action button only sends the
                                // permission request after checking that the entity is non-null.
                                accountInfoVM.getTakePopConfig("TAKE_POP_FOR_DRIVER", sourceDetailEntity.getCompanyCode());
                            } else {
                                ToastUtils.showShort("您暂无接单权限，请咨询后台运营人员");
                            }
                        }
                    }
                });
            }
        });


        // Arrives after confirmAction's check succeeds. With take-order config 1,
        // AuthorityDialog.checkXSAccount decides: a false return stops here and leaves the face
        // request to its callback, which sends it only when the driver open-account flag is
        // non-null and not 1. Any other config, or a true return, sends the face request at once.
        accountInfoVM.getUpdateUserInfoResult().observe(this, data ->{
            data.hand(null, unit -> {

                if (accountInfoVM.getTakeOrderConfig() != null && accountInfoVM.getTakeOrderConfig() == 1) {
                    if (!AuthorityDialog.checkXSAccount(SourceDetailActivity.this, UserCacheManger.Companion.getUserEntity(), false, () -> {
                        if (accountInfoVM.getDriverOpenAccount() != null && accountInfoVM.getDriverOpenAccount() != 1) {
                            accountInfoVM.requestFaceAntiTakeOrder(sourceNo);
                        }
                    })) {
                        return Unit.INSTANCE;
                    }
                }

                accountInfoVM.requestFaceAntiTakeOrder(sourceNo);
                return Unit.INSTANCE;
            });
        });

        // A result that needs liveness shows the living tips dialog. Any other result, including
        // null, opens the upload page directly. Failures end the flow without a message.
        accountInfoVM.getFaceAntiTakeOrder().observe(this, new Observer<RemoteData<FaceAntiTakeOrder>>() {
            @Override
            public void onChanged(RemoteData<FaceAntiTakeOrder> faceAntiTakeOrderRemoteData) {
                faceAntiTakeOrderRemoteData.hand(new RemoteDataCall<FaceAntiTakeOrder>() {
                    @Override
                    public void loadingCall() {

                    }

                    @Override
                    public void failCall(Throwable t) {

                    }

                    @Override
                    public void successCall(FaceAntiTakeOrder data) {
                        if (data != null && data.isNeed()) {
                            showAccountLivingDialog(data);
                        } else {
                            startUpload();
                        }
                    }
                });
            }
        });

        accountInfoVM.getFaceAntiResult().observe(this, new Observer<RemoteData<FaceAntiResult>>() {
            // 人脸认证结果
            @Override
            public void onChanged(RemoteData<FaceAntiResult> faceAntiResultRemoteData) {
                faceAntiResultRemoteData.hand(new RemoteDataCall<FaceAntiResult>() {
                    @Override
                    public void failCall(Throwable t) {

                    }

                    @Override
                    public void loadingCall() {

                    }

                    @Override
                    public void successCall(FaceAntiResult data) {
                        // State 1 opens the upload page. Any other state toasts the server
                        // message, and a null result toasts an empty string.
                        if (data != null && data.getState() == 1) {
                            startUpload();
                        } else {
                            ToastUtils.showShort(data == null ? "" : data.getMessage());
                        }
                    }
                });
            }
        });

        //获取显示司机评分
        mAuthUserNewVM.getRatingStarConfigData().observe(this, new Observer<RemoteData<Object>>() {
            // Makes the rating row visible only when the config value is exactly "1". Any other
            // value or result type leaves the row as the layout set it.
            @Override
            public void onChanged(RemoteData<Object> objectRemoteData) {
                objectRemoteData.hand(new RemoteDataCall<Object>() {
                    @Override
                    public void failCall(Throwable t) {

                    }

                    @Override
                    public void loadingCall() {

                    }

                    @Override
                    public void successCall(Object data) {
                        if (data instanceof UserConfig) {
                            boolean isEd = "1".equals(((UserConfig) data).getValue());
                            if (isEd) {
                                linearRatingBar.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        });

    }

    @BindView(R.id.txt_from_city)
    TextView txtFromCity;
    @BindView(R.id.txt_to_city)
    TextView txtToCity;

    @BindView(R.id.txt_weight)
    TextView txtWeight;
    @BindView(R.id.txt_volume)
    TextView txtVolume;
    @BindView(R.id.txt_company_name)
    TextView txtCompanyName;
    @BindView(R.id.imgHead)
    QMUIRadiusImageView imgHead;
    @BindView(R.id.imageTag)
    ImageView imageTag;
    @BindView(R.id.tvWidgetTag)
    TextView tvWidgetTag;
    @BindView(R.id.linearTag)
    LinearLayout linearTag;
    @BindView(R.id.linearTransport)
    LinearLayout linearTransport;
    @BindView(R.id.linearRule)
    LinearLayout linearRule;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.txt_info_goods)
    TextView txtInfoGoods;
    @BindView(R.id.car_type)
    TextView car_type;
    @BindView(R.id.ll_top_volume)
    LinearLayout ll_top_volume;
    @BindView(R.id.tv_transport_requirement)
    TextView tv_transport_requirement;
    @BindView(R.id.special_remark)
    TextView special_remark;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.unload_weight_volume)
    TextView unload_weight_volume;
    @BindView(R.id.txt_money)
    TextView txt_money;
    @BindView(R.id.special_show)
    TextView special_show;
    /**
     * Header phone icon; its click listener is set in onGetSourceDetail.
     */
    @BindView(R.id.txtPhone)
    ImageView txtPhone;
    @BindView(R.id.tvBackResult)
    TextView tvBackResult;
    @BindView(R.id.tvRule)
    TextView tvRule;
    @BindView(R.id.tvXieyi)
    TextView tvXieyi;
    @BindView(R.id.tvOnlyFamiliar)
    TextView tvOnlyFamiliar;
    @BindView(R.id.tvPointDistance)
    TextView tvPointDistance;
    @BindView(R.id.special_illustration)
    LinearLayout special_illustration;
    @BindView(R.id.expenseRecycler)
    RecyclerView expenseRecycler;
    @BindView(R.id.linearOilMsg)
    LinearLayout linearOilMsg;

    /**
     * Holds the single unload row built by getUnload. onGetSourceRoute reads its first child.
     */
    @BindView(R.id.address_xh)
    LinearLayout address_xh;
    /**
     * Holds the single loading row built in onGetSourceDetail. onGetSourceRoute reads its first
     * child.
     */
    @BindView(R.id.address_lay)
    LinearLayout address_lay;
    @BindView(R.id.ll_rfmoney_price)
    RelativeLayout ll_rfmoney_price;
    @BindView(R.id.ll_rfmoney_price_head)
    RelativeLayout ll_rfmoney_price_head;
    @BindView(R.id.ll_rfmoney_price_head2)
    RelativeLayout ll_rfmoney_price_head2;
    //危化险保险信息
    @BindView(R.id.tv_rfm_btm_left)
    TextView tv_rfm_btm_left;
    @BindView(R.id.tv_rfm_money2)
    TextView tv_rfm_money2;
    @BindView(R.id.tv_rfm_btm_right2)
    TextView tv_rfm_btm_right2;
    @BindView(R.id.tv_rfm_btm_right3)
    TextView tv_rfm_btm_right3;
    @BindView(R.id.imageAgentPic)
    QMUIRadiusImageView imageAgentPic;
    @BindView(R.id.imageCallAgent)
    ImageView imageCallAgent;
    @BindView(R.id.tvAgentName)
    TextView tvAgentName;
    @BindView(R.id.linearAgent)
    LinearLayout linearAgent;
    @BindView(R.id.tvAgentNotice)
    TextView tvAgentNotice;
    @BindView(R.id.imageAgentTag)
    ImageView imageAgentTag;
    /**
     * Made visible only by the rating star config observer.
     */
    @BindView(R.id.linearRatingBar)
    LinearLayout linearRatingBar;
    @BindView(R.id.ly_phone)
    LinearLayout lyPhone;
    /**
     * Supplies every LiveData in the take-order chain; it is created in initView.
     */
    private AccountInfoVM accountInfoVM;

    /**
     * Result of BeforeTakeBulkOrderChecker kept for startUpload. It stays null until a check has
     * returned.
     */
    NormalDataClass mNormalDataClass;
    /**
     * Built once on first use and reused, so its click listener is set a single time.
     */
    private AccountLivingTipsDialog accountLivingTipsDialog;

    /**
     * Opens the receipt upload page for this source. The last argument comes from the check
     * result's loading-departure flag, or is true when no check has returned yet.
     */
    private void startUpload() {
        if (mNormalDataClass != null) {
            UploadingReceiptActivity.start(SourceDetailActivity.this, sourceNo, false, sourceDetailEntity, 1, mNormalDataClass.isLoadingDepartureBool());
        } else {
            UploadingReceiptActivity.start(SourceDetailActivity.this, sourceNo, false, sourceDetailEntity, 1, true);
        }
    }


    private void showAccountLivingDialog(FaceAntiTakeOrder data) {
        if (accountLivingTipsDialog == null) {
            accountLivingTipsDialog = new AccountLivingTipsDialog(this);
            accountLivingTipsDialog.setOnLivingClick(new AccountLivingTipsDialog.LivingTipsClick() {
                @Override
                public void onLivingTipsClick() {
                    startUpload();
                }
            });
        }


        // Type 2 for controlled results and 1 otherwise. The mini-program path ends with the
        // anti-spoofing number; for example, number N1 gives pages/verify/info/index?id=N1.
        accountLivingTipsDialog.setType(data.isControl() ? 2 : 1, data.getMiniAppUserName(), "pages/verify/info/index?id=" + data.getFaceAntiSpoofingNo());

        accountLivingTipsDialog.show();
    }

    /**
     * Sends sourceNo and the stored token as a JSON string. The presenter answers through
     * onGetSourceDetail.
     */
    private void getOrderDetail() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sourceNo", sourceNo);
        jsonObject.put("token", TokenLocalManager.Companion.getToken());
        sourceDetailPresenter.getSourceDetail(jsonObject.toJSONString());
    }

    /**
     * Each coordinate pair is sent as "longitude,latitude", for example "120.15,30.28": unloading
     * and loading points from the entity, and the driver from App's stored position. It needs a
     * loaded entity, and the answer arrives in onGetSourceRoute.
     */
    private void getOrderLine() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("unloadAppLngLat", sourceDetailEntity.getUnloadLongitude() + "," + sourceDetailEntity.getUnloadLatitude());
        jsonObject.put("loadingAppLngLat", sourceDetailEntity.getLoadingLongitude() + "," + sourceDetailEntity.getLoadingLatitude());
        jsonObject.put("driverAppLngLat", App.Companion.getInstance().getLng() + "," + App.Companion.getInstance().getLat());
        jsonObject.put("token", TokenLocalManager.Companion.getToken());
        sourceDetailPresenter.getSourceRoute(jsonObject.toJSONString());
    }

    // 添加收藏按钮
    private void addCollectButton() {
        // Collect state 10 marks the source as already collected, shown by the selected icon and
        // the orange 已收藏 text. Other values keep the layout's default look.
        findViewById(R.id.right_lay_collect).setVisibility(View.VISIBLE);

        // 添加点击事件
        final ImageView imageView = findViewById(R.id.collect);
        final TextView tvCollect = findViewById(R.id.tvCollect);
        tvCollect.setVisibility(View.VISIBLE);
        if (sourceDetailEntity.getCollectState() == 10) {
            imageView.setSelected(true);
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(Color.parseColor("#FF9D00"));
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(R.drawable.sel_button_select_collect);
        findViewById(R.id.right_lay_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state flips before the request returns, and the icon is
                // disabled until the callback re-enables it. The label text and color change only
                // when the request succeeds; a failure toasts the message.
                showLoading();
                imageView.setEnabled(false);
                if (imageView.isSelected()) {
                    imageView.setSelected(false);
                    CollectUtils.Companion.getInstance().unCollect(sourceDetailEntity.getCargoSourceNumber(), new ActionResult() {
                        @Override
                        public void onResult(boolean result, String message) {
                            imageView.setEnabled(true);
                            dismissLoading();
                            if (result) {
                                showToast("收藏已取消！");
                                tvCollect.setText("收藏货源");
                                tvCollect.setTextColor(Color.parseColor("#999999"));
                            } else {
                                showToast(message);
                            }
                        }
                    });
                } else {
                    imageView.setSelected(true);
                    CollectUtils.Companion.getInstance().collect(sourceDetailEntity.getCargoSourceNumber(), new ActionResult() {
                        @Override
                        public void onResult(boolean result, String message) {
                            dismissLoading();
                            imageView.setEnabled(true);
                            if (result) {
                                showToast("收藏成功！");
                                tvCollect.setText("已收藏");
                                tvCollect.setTextColor(Color.parseColor("#FF9D00"));
                            } else {
                                showToast(message);
                            }
                        }
                    });
                }
            }
        });


    }

    //获取货源详情数据回显
    @Override
    public void onGetSourceDetail(final SourceDetailEntity entity) {
        // A null entity is ignored and the page keeps its previous content. Otherwise the entity
        // becomes the shared state and every section is filled from it.
        if (null == entity) {
            return;
        }
        sourceDetailEntity = entity;
        addCollectButton();
        ImageLoader.load(this, entity.getShipperLogo(), R.drawable.default_head, imgHead);
        txtFromCity.setText(StringUtils.isEmpty(entity.getLoadingSite()) ? "" : entity.getLoadingSite());
        txtToCity.setText(StringUtils.isEmpty(entity.getUnloadSite()) ? "" : entity.getUnloadSite());
        // Price unit 3 hides the volume rows and shows the total weight under 预估重量. Other units
        // show the remaining weight and volume.
        if (entity.getPriceUnit() == 3) {
            unload_weight_volume_lay.setVisibility(View.GONE);
            ll_top_volume.setVisibility(View.GONE);
            tvWidgetTag.setText("预估重量(吨)");
            txtWeight.setText(StringUtils.isEmpty(entity.getWeight()) ? "" : entity.getWeight());
        } else {
            txtWeight.setText(StringUtils.isEmpty(entity.getRemainingWeight()) ? "" : entity.getRemainingWeight());
            txtVolume.setText(StringUtils.isEmpty(entity.getRemainingVolume()) ? "" : entity.getRemainingVolume());

        }
        // Auth types 1 and 2 choose the shipper tag icon. Any other value hides the tag row.
        if (entity.getShipperAuthType() == 1) {
            imageTag.setBackgroundResource(R.drawable.icon_agent_tag_person);
        } else if (entity.getShipperAuthType() == 2) {
            imageTag.setBackgroundResource(R.drawable.icon_agent_tag_public);
        } else {
            linearTag.setVisibility(View.GONE);
        }
        // For example, 12.5 tonnes and 30 cubic metres remaining read "12.5吨，30方".
        unload_weight_volume.setText(entity.getRemainingWeight() + "吨，" + entity.getRemainingVolume() + "方");
        time_finish.setText("截止时间：" + (StringUtils.isEmpty(entity.getExpireTimeStr()) ? "--" : entity.getExpireTimeStr()));
        lay_title.setText("装卸信息");
        // The formatted price string is used when it is non-empty; otherwise the raw price is
        // shown.
        if (entity.getPriceStr() != null && !"".equals(entity.getPriceStr())) {
            txt_money.setText(entity.getPriceStr());
        } else {
            txt_money.setText(entity.getPrice());
        }
        if (!StringUtils.isEmpty(entity.getPriceUnitStr())) {
            detail_sum_price.setText("运费(" + entity.getPriceUnitStr() + ")");
        }
        z_message.setVisibility(View.GONE);
        x_message.setVisibility(View.GONE);
        // The loading container is cleared here, and the one new row is added near the end, so
        // each call leaves exactly one row.
        address_lay.removeAllViews();
        // When both an information agent phone and a take-driver phone exist, the take-driver
        // block runs second, and its logo, name and call target replace the agent's.
        if (sourceDetailEntity.getInformationAgentPhone() != null && !"".equals(sourceDetailEntity.getInformationAgentPhone())) {
            linearAgent.setVisibility(View.VISIBLE);
            ImageLoader.load(this, entity.getInformationAgentLogo(), R.drawable.default_head, imageAgentPic);
            tvAgentName.setText(sourceDetailEntity.getInformationAgentName());
            imageCallAgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isEmpty(sourceDetailEntity.getInformationAgentPhone())) {
                        UserCacheManger.Companion.getInstance().salfGet(new Function1<UserEntity, Unit>() {
                            @Override
                            public Unit invoke(UserEntity userEntity) {
                                UploadPhoneStateManager.getInstance().addPhone(new UploadPhoneBean(userEntity.getPhone(), sourceDetailEntity.getInformationAgentPhone(), -1, sourceNo, "CONTACT_SHIPPER"));
                                return null;
                            }
                        });
                        AppUtils.call(getMContext(), entity.getInformationAgentPhone());
                    }
                }
            });
        }
        if (sourceDetailEntity.getTakeDriverPhone() != null && !"".equals(sourceDetailEntity.getTakeDriverPhone())) {
            linearAgent.setVisibility(View.VISIBLE);
            ImageLoader.load(this, entity.getTakeDriverLogo(), R.drawable.default_head, imageAgentPic);
            tvAgentName.setText(sourceDetailEntity.getTakeDriverName());
            imageCallAgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isEmpty(sourceDetailEntity.getTakeDriverPhone())) {
                        UserCacheManger.Companion.getInstance().salfGet(new Function1<UserEntity, Unit>() {
                            @Override
                            public Unit invoke(UserEntity userEntity) {
                                UploadPhoneStateManager.getInstance().addPhone(new UploadPhoneBean(userEntity.getPhone(), sourceDetailEntity.getTakeDriverPhone(), -1, sourceNo, "CONTACT_SHIPPER"));
                                return null;
                            }
                        });
                        AppUtils.call(getMContext(), entity.getTakeDriverPhone());
                    }
                }
            });
        }
        // Inflates the loading row, marked 装, with the point icon and delivery link hidden. It is
        // added to address_lay only near the end of this method.
        View addNewAddress = LayoutInflater.from(this).inflate(R.layout.item_address, null);
        TextView address = addNewAddress.findViewById(R.id.txt_address_get);
        TextView tvName = addNewAddress.findViewById(R.id.contactName);
        TextView tvPhone = addNewAddress.findViewById(R.id.contactPhone);
        LinearLayout contactLayout = addNewAddress.findViewById(R.id.contact_lay);
        ImageView point = addNewAddress.findViewById(R.id.point);
        RelativeLayout first_lay = addNewAddress.findViewById(R.id.first_lay);
        TextView first_txt = addNewAddress.findViewById(R.id.first_txt);
        TextView look_delivery = addNewAddress.findViewById(R.id.look_delivery);
        look_delivery.setVisibility(View.GONE);
        first_txt.setText("装");
        first_lay.setBackgroundResource(R.drawable.main_detail_origin_ground);
        first_lay.setVisibility(View.VISIBLE);
        point.setVisibility(View.GONE);
        String info = "";
        if (!StringUtils.isEmpty((entity.getDisplayCargoName()))) {
            info = info + entity.getDisplayCargoName();
        }

        if (!StringUtils.isEmpty(info)) {
            txtInfoGoods.setText(info);
        } else {
            txtInfoGoods.setText("-");
        }

        // Appends 米 unless it is already there: "9.6" becomes "9.6米", while "9.6米" stays as it is.
        if (entity.getCarLength().contains("米")) {
            car_length.setText(entity.getCarLength() + "");
        } else {
            car_length.setText(entity.getCarLength() + "" + "米");
        }


        // Shows the first character of the creator's name followed by 老板. An empty or null name
        // leaves the view unchanged.
        if (entity.getCreateUserName() != null) {
            if (entity.getCreateUserName().length() > 0) {
                txt_name.setText(entity.getCreateUserName().substring(0, 1) + "老板");
            }
        }
        // Any positive score shows the rating bar; zero or null shows the no-rating text instead.
        if (entity.getScore() != null && entity.getScore() > 0) {
            ratingBar.setRating(entity.getScore());
            ratingBar.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
        } else {
            ratingBar.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
        }
        car_type.setText(entity.getCarType());
        // The contact row is hidden only when both the loading name and phone are empty.
        if (StringUtils.isEmpty(entity.getLoadingName()) && StringUtils.isEmpty(entity.getLoadingPhone())) {
            contactLayout.setVisibility(View.GONE);
        } else {
            contactLayout.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(entity.getLoadingName())) {
            tvName.setText("联系人：" + entity.getLoadingName());
        }
        if (!StringUtils.isEmpty(entity.getLoadingPhone())) {
            tvPhone.setText("电话：" + entity.getLoadingPhone());
        }
        txtCompanyName.setText("发布货源和支付运费");
        point.setImageResource(R.drawable.start_point);
        address.setText(entity.getLoadingCityDetail());
        //获取卸货信息
        getUnload(entity);
        //结算依据：-- 1 以收货为准，2以发货为准，3按最小值计算
        if (entity.getSettleMode() == 1) {
            according.setText("结算依据：以收货为准");
        } else if (entity.getSettleMode() == 2) {
            according.setText("结算依据：以发货为准");
        } else if (entity.getSettleMode() == 3) {
            according.setText("结算依据：按最小值计算");
        } else {
            according.setText("结算依据：--");
        }

        if (entity.getTransportationRequirements() != null && !"".equals(entity.getTransportationRequirements())) {
            tv_transport_requirement.setText(entity.getTransportationRequirements());
        } else {
            tv_transport_requirement.setText("无");
        }
        // An empty remark hides the remark view, and its text is set to "--".
        if (StringUtils.isEmpty(entity.getRemark())) {
            special_remark.setVisibility(View.GONE);
        }
        special_remark.setText(!StringUtils.isEmpty(entity.getRemark()) ? entity.getRemark() : "--");
        // The header phone icon dials the creator's phone, if present, and records the call with
        // tag CONTACT_SHIPPER.
        txtPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(entity.getCreateUserPhone())) {
                    UserCacheManger.Companion.getInstance().salfGet(new Function1<UserEntity, Unit>() {
                        @Override
                        public Unit invoke(UserEntity userEntity) {
                            UploadPhoneStateManager.getInstance().addPhone(new UploadPhoneBean(userEntity.getPhone(), sourceDetailEntity.getUnloadPhone(), -1, sourceNo, "CONTACT_SHIPPER"));
                            return null;
                        }
                    });
                    AppUtils.call(getMContext(), entity.getCreateUserPhone());
                }
            }
        });
        // A latitude of 0 counts as no fix yet: location restarts, and its reply sends
        // getOrderLine. Otherwise the route is requested now.
        if (App.Companion.getInstance().getLat() == 0) {
            locationListenerMsg.startLocation();
        } else {
            getOrderLine();
        }
        // Non-zero promise days show the payment row and hide tv_collection. Zero hides the row.
        if (entity.getPaymentPromiseDays() != 0) {
            pay_time.setText("承诺付款天数：" + entity.getPaymentPromiseDays() + "天");
            tv_collection.setVisibility(View.GONE);
            top_4.setVisibility(View.VISIBLE);
        } else {
            top_4.setVisibility(View.GONE);
        }
        //是否需要收货回执
        if (1 == entity.getNeedReceipt()) {
            // When a receipt is needed, its remark is appended; for example, remark R gives "是,R".
            if (entity.getReceiptRemark() != null && !"".equals(entity.getReceiptRemark())) {
                tvBackResult.setText("是," + entity.getReceiptRemark());
            } else {
                tvBackResult.setText("是");
            }
        } else {
            tvBackResult.setText("否");
        }
        //运费规则
        tvRule.setText(entity.getFreightRoundStr());
        //代收运费规则
        if (3 == entity.getPriceUnit()) {
            // Price unit 3 hides the transport, rule and settlement rows and shows the freight
            // collection notice. For other units, take type 2 shows the matching-fee notice with
            // icon 2, any other take type shows the freight collection notice, and the rows are
            // shown.
            linearTransport.setVisibility(View.GONE);
            linearRule.setVisibility(View.GONE);
            according.setVisibility(View.GONE);
            imageAgentTag.setBackgroundResource(R.drawable.icon_agent_img_1);
            tvAgentNotice.setText("代收运费");
        } else {
            if (entity.getTakeType() == 2) {
                imageAgentTag.setBackgroundResource(R.drawable.icon_agent_img_2);
                tvAgentNotice.setText("撮合信息和收信息费");
            } else {
                imageAgentTag.setBackgroundResource(R.drawable.icon_agent_img_1);
                tvAgentNotice.setText("代收运费");
            }
            linearTransport.setVisibility(View.VISIBLE);
            linearRule.setVisibility(View.VISIBLE);
            according.setVisibility(View.VISIBLE);
        }
        //是否只接熟车
        if (1 == entity.getOnlyFamiliarCar()) {
            tvOnlyFamiliar.setVisibility(View.VISIBLE);
        } else {
            tvOnlyFamiliar.setVisibility(View.GONE);
        }
        //是否定点接单
        if (1 == entity.getFixedPoint()) {
            tvPointDistance.setText("定点接单：" + entity.getFixedPointDistance() + "km");
            tvPointDistance.setVisibility(View.VISIBLE);
        } else {
            tvPointDistance.setVisibility(View.GONE);
        }

        // The whole special section is hidden only when there is no remark, no familiar-car limit
        // and no fixed point.
        if (StringUtils.isEmpty(entity.getRemark()) && 1 != entity.getOnlyFamiliarCar() && 1 != entity.getFixedPoint()) {
            special_illustration.setVisibility(View.GONE);
        }

        //获取油卡List，添加进Recycler
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        expenseRecycler.setLayoutManager(manager);
        // The adapter gets the list as given, even when it is empty. The container is shown only
        // for a non-empty list.
        ExpenseAdapter expenseAdapter = new ExpenseAdapter(entity.getExpenseDetailList());
        expenseRecycler.setAdapter(expenseAdapter);
        if (null != entity.getExpenseDetailList() && entity.getExpenseDetailList().size() > 0) {
            linearOilMsg.setVisibility(View.VISIBLE);
        } else {
            linearOilMsg.setVisibility(View.GONE);
        }

        address_lay.addView(addNewAddress);

        // The span offsets are tied to these texts. Characters 16 to 26 are 《货物运输交易协议》, and the
        // short text is 26 characters long; the longer text adds 《免责申明》 at 26 to 32. Changing
        // either text means changing the offsets.
        String str = "点击确认接单即视为您已阅读并同意《货物运输交易协议》";
        //代收不显示免责申明
        if (3 != entity.getPriceUnit()) {
            str = "点击确认接单即视为您已阅读并同意《货物运输交易协议》《免责申明》";
        }
        SpannableStringBuilder spStr = new SpannableStringBuilder(str);
        // The first link opens the transport agreement for prices not in unit 3, and the protocol
        // detail page for unit 3.
        spStr.setSpan(new MyClickSpan(this, () -> {
            if (3 != entity.getPriceUnit()) {
                WebViewActivity.startTransportAgreement(this);
            } else {
                WebViewActivity.startProtocolDetailUrlAgreement(this);
            }
        }), 16, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (str.contains("《免责申明》")) {
            spStr.setSpan(new MyClickSpan(this, () -> WebViewActivity.startDisclaimerAgreement(this)), 26, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvXieyi.setText(spStr);
        // LinkMovementMethod is what lets the click spans receive taps.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        // States 20 and 30 show the finished or cancelled stamp and grey out the action button.
        // The click handler also returns early for these states.
        if (entity.getState() == 20) {
            imageSourceTag.setBackgroundResource(R.drawable.icon_collect_finish);
            imageSourceTag.setVisibility(View.VISIBLE);
            txtAction.setBackgroundResource(R.drawable.contact_config_stroke_ground_default);
            txtAction.setTextColor(Color.parseColor("#BBBBBB"));
        } else if (entity.getState() == 30) {
            imageSourceTag.setBackgroundResource(R.drawable.icon_collect_cancel);
            imageSourceTag.setVisibility(View.VISIBLE);
            txtAction.setBackgroundResource(R.drawable.contact_config_stroke_ground_default);
            txtAction.setTextColor(Color.parseColor("#BBBBBB"));
        } else {
            imageSourceTag.setVisibility(View.GONE);
        }
        //危货保险费用
        showInsurance(entity);
    }

    /**
     * Sums the premiums of entries whose payer type is 12 and, if there is at least one, shows the
     * insurance block with the total. Example: payer-12 premiums 12.5 and 7.5 give 20.0元. A policy
     * type 20 among them also shows the 责任免除 link. The list must be non-null; an empty list, or
     * one with no payer-12 entry, leaves the block untouched.
     */
    private void showInsurance(SourceDetailEntity entity) {
        if (!entity.getPremiumInfo().isEmpty()) {
            BigDecimal PremiumInfoBoss = new BigDecimal("0.0");
            Boolean isInfo = false;
            Boolean showRedBox = false;
            for (int i = 0; i < entity.getPremiumInfo().size(); i++) {
                if (entity.getPremiumInfo().get(i).getPayerType() == 12) {
                    if (entity.getPremiumInfo().get(i).getPolicyType() == 20) {
                        showRedBox = true;
                    }
                    // Each premium goes through its string form into BigDecimal, so the total is
                    // added in decimal rather than binary floating point.
                    PremiumInfoBoss = PremiumInfoBoss.add(new BigDecimal(entity.getPremiumInfo().get(i).getPremium() + ""));
                    isInfo = true;
                }
            }
            if (isInfo) {
                if (showRedBox) {
                    tv_rfm_btm_right3.setVisibility(View.VISIBLE);
                }
                ll_rfmoney_price.setVisibility(View.VISIBLE);
                ll_rfmoney_price_head.setVisibility(View.GONE);
                ll_rfmoney_price_head2.setVisibility(View.VISIBLE);
                tv_rfm_btm_left.setVisibility(View.VISIBLE);
                tv_rfm_btm_left.setText("此货源货主要求支付保价费，请在接单前完成支付");
                tv_rfm_money2.setText(PremiumInfoBoss + "元");
            }
        }
    }

    /**
     * Writes the distance and drive time into each address row's zh_address_time view as
     * underlined text, and makes it open the map chooser. It needs the rows built by
     * onGetSourceDetail and getUnload. If either container is empty it toasts and stops, which can
     * leave the loading row updated but not the unload row.
     */
    @Override
    public void onGetSourceRoute(RouteSourceListBean entity) {
        this.routeSourceListBean = entity;
        if (entity == null) return;

        if (address_lay.getChildCount() == 0) {
            T.showShort("获取详情线路数据失败，请重试");
            return;
        }
        TextView address_view = (TextView) address_lay.getChildAt(0).findViewById(R.id.zh_address_time);
        // Example: distance 35 and time "1小时" give the underlined text "距您35公里，驾车约1小时 [地图导航]".
        address_view.setText(Html.fromHtml("<u>距您" + entity.getFromCity().getDistance() + "公里，驾车约" + entity.getFromCity().getTime() + " [地图导航]</u>"));
        address_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sourceDetailEntity == null) {
                    T.showShort("获取详情数据失败，请重试");
                    return;
                }
                // An empty parameter map is sent with the navigation event before the map dialog
                // opens for the loading address.
                HashMap hashMap = new HashMap();
                BuriedStatisticsManager.getInstance().sendEventHashMap(SourceDetailActivity.this, "Supply_details_Navigation", hashMap);

                NavigationUtils.showMapDialog(SourceDetailActivity.this, sourceDetailEntity.getLoadingCityDetail(), "Supply_details_Select_map");
            }
        });

        if (address_xh.getChildCount() == 0) {
            T.showShort("获取详情线路数据失败，请重试");
            return;
        }
        TextView xh_address_view = (TextView) address_xh.getChildAt(0).findViewById(R.id.zh_address_time);
        xh_address_view.setText(Html.fromHtml("<u>距您" + entity.getToCity().getDistance() + "公里，驾车约" + entity.getToCity().getTime() + " [地图导航]</u>"));
        xh_address_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sourceDetailEntity == null) {
                    T.showShort("获取详情数据失败，请重试");
                    return;
                }

                HashMap hashMap = new HashMap();
                BuriedStatisticsManager.getInstance().sendEventHashMap(SourceDetailActivity.this, "Supply_details_Navigation", hashMap);
                NavigationUtils.showMapDialog(SourceDetailActivity.this, sourceDetailEntity.getUnloadCityDetail(), "Supply_details_Select_map");
            }
        });
    }

    /**
     * Rebuilds the unload row: address_xh is cleared first, then one row marked 卸, showing the
     * unload address and contact, is added.
     */
    private void getUnload(SourceDetailEntity entity) {
        address_xh.removeAllViews();
        View addNewAddress = LayoutInflater.from(this).inflate(R.layout.item_address, null);
        TextView address = addNewAddress.findViewById(R.id.txt_address_get);
        View ll_phone = addNewAddress.findViewById(R.id.ll_phone);

        ImageView point = addNewAddress.findViewById(R.id.point);
        point.setImageResource(R.drawable.end_point);

        TextView tvName = addNewAddress.findViewById(R.id.contactName);
        TextView tvPhone = addNewAddress.findViewById(R.id.contactPhone);
        RelativeLayout first_lay = addNewAddress.findViewById(R.id.first_lay);
        TextView first_txt = addNewAddress.findViewById(R.id.first_txt);
        TextView look_delivery = addNewAddress.findViewById(R.id.look_delivery);
        TextView view_line_top = addNewAddress.findViewById(R.id.view_line_top);
        LinearLayout contactLayout = addNewAddress.findViewById(R.id.contact_lay);
        view_line_top.setVisibility(View.GONE);
        //联系人和电话
        if (StringUtils.isEmpty(entity.getUnloadName()) && StringUtils.isEmpty(entity.getUnloadPhone())) {
            // Hidden only when both the unload name and phone are empty.
            contactLayout.setVisibility(View.GONE);
        } else {
            contactLayout.setVisibility(View.VISIBLE);
        }
        look_delivery.setVisibility(View.GONE);
        first_txt.setText("卸");
        first_lay.setBackgroundResource(R.drawable.main_detail_blue_ground);
        first_lay.setVisibility(View.VISIBLE);
        point.setVisibility(View.GONE);
        address.setText(entity.getUnloadCityDetail());
        String name = "";

        if (entity.getUnloadName() != null) {
            name = name + entity.getUnloadName();
        } else {
            name = name + "-";
        }

        if (entity.getUnloadPhone() != null) {
            name = name + entity.getUnloadPhone();
        } else {
            name = name + "-";
        }
        // The phone button row is hidden, so the unload phone appears only as text.
        ll_phone.setVisibility(View.GONE);

        if (!StringUtils.isEmpty(entity.getUnloadName())) {
            tvName.setText("联系人：" + entity.getUnloadName());
        }
        //电话
        if (!StringUtils.isEmpty(entity.getUnloadPhone())) {
            tvPhone.setText("电话：" + entity.getUnloadPhone());
        }

        address_xh.addView(addNewAddress);
    }

    /**
     * Handles the contact row, the remark expand toggle and the take-order button.
     */
    @OnClick({R.id.ly_phone, R.id.special_show, R.id.txt_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_phone:
                showPopWindow();
                break;
            case R.id.special_show: //特殊展开
                // Switches between one line and ten lines, based on the current maximum.
                if (special_remark.getMaxLines() == 1) {
                    special_show.setText("点击隐藏");
                    special_remark.setMaxLines(10);
                } else {
                    special_remark.setMaxLines(1);
                    special_show.setText("点击展开");
                }
                break;
            case R.id.txt_action:
                // Take-order checks run in this order: pending type 61 signing first, then type
                // 52, and only when neither is pending, the permission request that starts the
                // observer chain. Before the detail loads, or for finished and cancelled sources,
                // it returns without feedback.
                if (sourceDetailEntity == null) return;
                if (sourceDetailEntity.getState() == 20 || sourceDetailEntity.getState() == 30) return;
                if (needSign) {
                    if (signDialogUrl.isEmpty()) {
                        ToastUtils.showLong("签署地址错误");
                        return;
                    }
                    new SignDialog(this, signDialogContent, signDialogUrl).init().show();
                } else if (transportationAgreementsNeedSign) {
                    if (transportationAgreementsDialogUrl.isEmpty()) {
                        ToastUtils.showLong("签署地址错误");
                        return;
                    }
                    SignVideoBottomDialog signVideoBottomDialog = new SignVideoBottomDialog(transportationAgreementsSignDialogContent, transportationAgreementsDialogUrl);
                    signVideoBottomDialog.show(getSupportFragmentManager(), "");
                } else {
                    // DRIVER_MATCHING_SET is the key whose result the permission observer in
                    // addObserver splits and checks.
                    accountInfoVM.getOrderAcceptancePermission("DRIVER_MATCHING_SET");
                }

                break;

        }
    }

    /**
     * Runs only after CommonUtils.needBackLocation calls back. It posts SendLocationEvent, gets a
     * position, then runs the pre-take check. The check result is stored for startUpload even on
     * failure, and only success logs the click event and calls updateUserInfo, whose result
     * observer continues the chain.
     */
    private void confirmAction() {
        CommonUtils.needBackLocation(SourceDetailActivity.this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                EventBus.getDefault().post(new SendLocationEvent());//启动定位

                getLocation((longitude, latitude) -> {
                    BeforeTakeBulkOrderChecker checker = new BeforeTakeBulkOrderChecker();
                    checker.check(longitude, latitude, SourceDetailActivity.this, sourceNo, new CheckResult() {
                        @Override
                        public void onResult(boolean result, NormalDataClass normalDataClass) {
                            mNormalDataClass = normalDataClass;
                            if (result) {
                                Map map = new HashMap();
                                map.put("source", "货源码货源详情");
                                BuriedStatisticsManager.getInstance().sendEventObj(SourceDetailActivity.this, "orderTake_click", map);
                                accountInfoVM.updateUserInfo(sourceNo, 1);
                            }
                        }
                    });
                });

                return null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two switches are independent: the first handles RESULT_OK from the upload page, and
        // the second finishes the page on request 102 with result 136.
        switch (resultCode) {
            case RESULT_OK:
                // RESULT_OK from the receipt upload (FINISH_CODE) goes back to MainActivity with
                // type 6 and closes this page.
                if (requestCode == UploadingReceiptActivity.FINISH_CODE) {
                    //跳转至首页
                    Intent type = new Intent();
                    type.putExtra("type", 6);
                    type.setClass(this, MainActivity.class);
                    startActivity(type);
                    finish();
                }
                break;
            default:
                break;
        }
        switch (requestCode) {
            case 102:
                switch (resultCode) {
                    case 136:
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Created in initView and handed to the face tips dialog.
     */
    private WbCloudFaceHelper faceHelper;
    private AuthUserNewVM mAuthUserNewVM;

    /**
     * Arrives on the main thread through EventBus. It asks for the face result using the company
     * code from the last face-anti take-order data, and does nothing when that LiveData holds no
     * value or no data. The result observer then opens the upload page on state 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceResult(WXResultEvent event) {
        if (accountInfoVM.getFaceAntiTakeOrder().getValue() != null) {
            if (accountInfoVM.getFaceAntiTakeOrder().getValue().getData() != null) {
                accountInfoVM.requestFaceAntiResult(accountInfoVM.getFaceAntiTakeOrder().getValue().getData().getBusinessCompanyCode());
            }
        }
    }

    /**
     * Runs when a signing page returns. PowerOfAttorney clears needSign and then either shows the
     * type 52 dialog a second later or continues to the take-pop config. TransportationSafety
     * clears the type 52 flag and continues, and any other tag continues too. Each continuation
     * reads the company code from sourceDetailEntity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceResult(SignReturnEvent event) {
        if ("PowerOfAttorney".equals(event.getFromTag())) {
            needSign = false;
            // 判断是否需要第二个弹窗
            if (transportationAgreementsNeedSign) {
                // The delayed runnable is posted to the main looper. If the page has been left or
                // put in the background before the second elapses, no dialog opens (its state is
                // saved); the flag stays set, so 立即接单 opens it.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getSupportFragmentManager().isStateSaved()) return;
                        SignVideoBottomDialog signVideoBottomDialog = new SignVideoBottomDialog(transportationAgreementsSignDialogContent, transportationAgreementsDialogUrl);
                        signVideoBottomDialog.show(getSupportFragmentManager(), "");
                    }
                }, 1000);
            } else {
                accountInfoVM.getTakePopConfig("TAKE_POP_FOR_DRIVER", sourceDetailEntity.getCompanyCode());
            }


        } else if ("TransportationSafety".equals(event.getFromTag())) {
            transportationAgreementsNeedSign = false;
            //运输安全
            accountInfoVM.getTakePopConfig("TAKE_POP_FOR_DRIVER", sourceDetailEntity.getCompanyCode());
        } else {
            accountInfoVM.getTakePopConfig("TAKE_POP_FOR_DRIVER", sourceDetailEntity.getCompanyCode());
        }

    }


    /**
     * Uses App's stored coordinates when the longitude is non-zero; otherwise it shows loading and
     * takes one fix. A fix with error code 0 is passed on. Any other code toasts "code/info", and
     * the callback never runs, so the take flow stops there.
     */
    public void getLocation(LocationResult locationResult) {
        if (App.Companion.getInstance().getLng() != 0.0) {
            locationResult.locationResult(App.Companion.getInstance().getLng(), App.Companion.getInstance().getLat());
        } else {
            showLoading();
            new OnceLocationUtils(SourceDetailActivity.this, new OnceLocationResult() {
                @Override
                public void location(AMapLocation aMapLocation) {
                    dismissLoading();
                    if (aMapLocation.getErrorCode() == 0) {
                        locationResult.locationResult(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                    } else {
                        ToastUtils.showLong(aMapLocation.getErrorCode() + "/" + aMapLocation.getErrorInfo());
                    }
                }
            });
        }
    }
}
