/*
 * Shows the driver's withdrawable balance and in-progress amount, and puts the withdraw and
 * bill-detail buttons behind a chain of asynchronous checks. Each click only starts a request on
 * AccountInfoVM. The LiveData observers registered in addObserver receive each result and start
 * the next request, so control moves from observer to observer and never returns to the click
 * handler. The fields clickType, requestType and hasXsChannelIncome carry state between these
 * steps. A second chain handles WeChat binding and notice subscription, driven by EventBus events
 * and by onResume after the driver returns from WeChat.
 */
package com.valmelio.driver.core.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.blankj.utilcode.util.ToastUtils;
import com.valmelio.driver.AppConfig;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.base.gs.RemoteData;
import com.valmelio.driver.base.gs.RemoteDataCall;
import com.valmelio.driver.core.bank.AddBankActivity;
import com.valmelio.driver.core.money.bean.MyMoneyBean;
import com.valmelio.driver.core.money.data.IMoneyInfoContract;
import com.valmelio.driver.core.money.data.MyMonmeyPresenter;
import com.valmelio.driver.core.user.vm.AccountInfoVM;
import com.valmelio.driver.data.entity.ChannelIncomeExistResult;
import com.valmelio.driver.data.entity.CiticAccountStatus;
import com.valmelio.driver.data.entity.DriverOnceCrashCheckEntity;
import com.valmelio.driver.data.entity.FaceAntiResult;
import com.valmelio.driver.data.entity.SimpleDriverInfo;
import com.valmelio.driver.data.entity.TakeDriverFaceAuth;
import com.valmelio.driver.data.entity.UserConfig;
import com.valmelio.driver.data.entity.UserEntity;
import com.valmelio.driver.data.entity.WechatState;
import com.valmelio.driver.data.entity.WechatUserInfo;
import com.valmelio.driver.data.entity.XSAccountInfo;
import com.valmelio.driver.data.manager.AuthorityDialog;
import com.valmelio.driver.data.manager.UserCacheManger;
import com.valmelio.driver.event.WXLoginEvent;
import com.valmelio.driver.event.WXResultEvent;
import com.valmelio.driver.flutter.JMFlutterActivity;
import com.valmelio.driver.manager.WXAPIManager;
import com.valmelio.driver.utils.SharedPreferencesUtils;
import com.valmelio.driver.utils.UtilsBusinessKt;
import com.valmelio.driver.widget.AccountFreezeTipsDialog;
import com.valmelio.driver.widget.AccountLivingTipsDialog;
import com.valmelio.driver.widget.ConcernWechatDialog;
import com.valmelio.driver.widget.DriverNoAccountTipsDialog;
import com.valmelio.driver.widget.DriverNoLivingTipsDialog;
import com.skio.view.PxLinearLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for MyMonmeyPresenter, which reports account figures back through
 * onGetUserInfo.
 */
public class MyMoneyActivity extends BaseActivity implements IMoneyInfoContract.IMoneyInfoView {

    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_moneying)
    TextView txt_moneying;
    @BindView(R.id.money_record)
    PxLinearLayout money_record;
    @BindView(R.id.money_record_txt)
    TextView money_record_txt;
    @BindView(R.id.record)
    TextView record;
    @BindView(R.id.record_down)
    TextView record_down;

    /**
     * Last account snapshot from onGetUserInfo. The bill-detail path reads its bank card and
     * phone, and stops with a toast while it is still null.
     */
    private MyMoneyBean myMoneyBean;
    private static final String PARAM_MONEY = "PARAM_MONEY";
    private MyMonmeyPresenter myMoneyPresenter = null;
    /**
     * Withdrawable amount as a plain decimal string. It starts as the launch extra, is replaced by
     * each onGetUserInfo with the value truncated to two places, and is the value WithdrawActivity
     * receives.
     */
    private String money;
    @BindView(R.id.txt_moneying_down)
    PxLinearLayout txt_moneying_down;
    /**
     * Records which button started the current check chain: 1 for withdraw, 2 for bill detail. The
     * shared updateUserInfo and driverOnceCrash observers branch on it, so it must be set before
     * updateUserInfo is called.
     */
    private int clickType = 1;
    /**
     * 1 marks the silent face-auth lookup made on entry, 2 a lookup made during a withdraw. Only 2
     * lets a passing result open WithdrawActivity and lets a failure show a toast.
     */
    private int requestType = 1;
    private int bankCarCheck = 1;
    private AccountLivingTipsDialog accountLivingTipsDialog;
    private DriverNoLivingTipsDialog driverNoLivingTipsDialog;
    private AccountInfoVM accountInfoVM;
    private ConcernWechatDialog concernWechatDialog;
    /**
     * Opened on the "privacy" store; it holds the concern_wechat_auto_show flag that btn_close
     * clears.
     */
    private SharedPreferencesUtils sharedPreferences;
    @BindView(R.id.linearNotice)
    PxLinearLayout linearNotice;

    /**
     * Passes the balance as a string extra under PARAM_MONEY. initData parses it with BigDecimal,
     * so it must be a decimal numeral.
     */
    public static void start(Context mContext, String money) {
        Intent intent = new Intent(mContext, MyMoneyActivity.class);
        intent.putExtra(PARAM_MONEY, money);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_money;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With no extras, money stays null.
        if (bundle == null)
            return;
        money = bundle.getString(PARAM_MONEY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance on every return to the page, so the amount shown and later passed
        // to WithdrawActivity reflects withdrawals made elsewhere.
        myMoneyPresenter.getUserInfo();
        // 判断是否从微信授权界面返回
        if (needCheckWechatState) {
            // Cleared before the request so later resumes do not repeat it; only attentionAccount
            // sets it.
            needCheckWechatState = false;
            accountInfoVM.requestWechatState();
        }
    }

    /**
     * Created once in initData and handed to WXAPIManager for the bind and authorization jumps.
     */
    private IWXAPI wwxApi;
    /**
     * Set when the driver leaves for WeChat authorization, and consumed once by onResume.
     */
    boolean needCheckWechatState = false;
    /**
     * Set once a WeChat login or authorization has started. The first WeChat state that is both
     * bound and subscribed then triggers openWechatState("1") and clears it.
     */
    boolean need2RequestBindSuccess = false;

    @Override
    protected void initData() {
        super.initData();
        // The view model must exist before addObserver and the requests below use it.
        accountInfoVM = new ViewModelProvider(this).get(AccountInfoVM.class);
        setTopTitle("账户余额");
        sharedPreferences = new SharedPreferencesUtils(MyMoneyActivity.this, "privacy");
        wwxApi = WXAPIManager.INSTANCE.createWXAPI(MyMoneyActivity.this);
        getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
        setLeftImage(R.drawable.black_back);
        myMoneyPresenter = new MyMonmeyPresenter(this, this);
        // Shows the launch amount until the presenter's first onGetUserInfo replaces it.
        txtMoney.setText(UtilsBusinessKt.toScale(new BigDecimal(money), 2).toPlainString());
        // Fetches the WeChat binding state so the notice banner can be shown or hidden.
        accountInfoVM.requestWechatState();
        // Every result handler lives in these observers; without them none of this page's requests
        // would lead anywhere.
        addObserver();
        // 进入页面先请求活体认证信息（不跳转提现）
        startLivingVerify(1);
    }

    /**
     * Registers one observer per view-model LiveData, each tied to this activity's lifecycle.
     * Together they form the withdraw chain: permission config, updateUserInfo, channel check,
     * account status, driverOnceCrash card check, lookup of drivers without accounts, XS account
     * check, face auth and finally WithdrawActivity. The bill-detail button joins the same chain
     * at updateUserInfo and leaves it after the card check.
     */
    private void addObserver() {
        // Shared by both buttons. clickType decides whether the withdraw path follows (channel
        // check for pay channels "13" and "4") or the bill-detail path (straight to the card
        // check).
        accountInfoVM.getUpdateUserInfoResult().observe(this, data -> data.hand(null, o -> {
            if (clickType == 1) {
                accountInfoVM.checkExistChannelIncomeBatch(Arrays.asList(new String[]{"13", "4"}));
            } else {
                // The bill-detail path needs the bank card from myMoneyBean, which is filled only
                // after the presenter has answered.
                if (myMoneyBean == null) {
                    T.showShort("数据获取失败，请退出重试");
                    dismissLoading();
                    return Unit.INSTANCE;
                }
                accountInfoVM.driverOnceCrash();
            }
            return Unit.INSTANCE;
        }));
        // Result of requestNoAccountDrivers. A non-empty list names drivers who still have no
        // account and stops the withdrawal in a dialog; an empty list moves on.
        accountInfoVM.getSimpleDriverInfoList().observe(this, data -> data.hand(new RemoteDataCall<List<SimpleDriverInfo>>() {
            @Override
            public void loadingCall() {
            }

            @Override
            public void failCall(Throwable e) {
                // A failed lookup does not block the withdrawal; it goes on to face auth.
                startLivingVerify();
            }

            @Override
            public void successCall(List<SimpleDriverInfo> simpleDriverInfo) {
                if (simpleDriverInfo == null || simpleDriverInfo.isEmpty()) {
                    // The XS account status is fetched only when a cached user exists with a
                    // positive XS balance. For example, getxSMoney() of 0 or a null user skips
                    // straight to face auth.
                    if (!(UserCacheManger.Companion.getUserEntity() == null || UserCacheManger.Companion.getUserEntity().getxSMoney() <= 0)) {
                        accountInfoVM.requestPhysicalAccountInfo();
                    } else {
                        startLivingVerify();
                    }
                } else {
                    DriverNoAccountTipsDialog driverNoAccountTipsDialog = new DriverNoAccountTipsDialog(MyMoneyActivity.this);
                    driverNoAccountTipsDialog.setDriverList(simpleDriverInfo);
                    driverNoAccountTipsDialog.show();
                }
            }
        }, null));
        // Result of requestPhysicalAccountInfo. Any status other than frozen goes on to face auth,
        // and so does a failure.
        accountInfoVM.getXsAccountInfo().observe(this, data -> data.hand(new RemoteDataCall<XSAccountInfo>() {
            @Override
            public void loadingCall() {
            }

            @Override
            public void failCall(Throwable e) {
                startLivingVerify();
            }

            @Override
            public void successCall(XSAccountInfo xsAccountInfo) {
                // "2" 表示账户已冻结
                if ("2".equals(xsAccountInfo.getAccountStatus())) {
                    new AccountFreezeTipsDialog(MyMoneyActivity.this).show();
                } else {
                    startLivingVerify();
                }
            }
        }, null));

        // Result of requestTakeDriverFaceAuth, used both for the silent entry lookup and during a
        // withdraw. onFaceResult later reads its stored value for the business company code.
        accountInfoVM.getTakeDriverFaceAuth().observe(this, new Observer<RemoteData<TakeDriverFaceAuth>>() {
            @Override
            public void onChanged(RemoteData<TakeDriverFaceAuth> takeDriverFaceAuthRemoteData) {
                takeDriverFaceAuthRemoteData.hand(new RemoteDataCall<TakeDriverFaceAuth>() {
                    @Override
                    public void loadingCall() {
                    }

                    @Override
                    public void successCall(TakeDriverFaceAuth data) {
                        if (data != null) {
                            // 1 通过：直接提现，其它：弹窗
                            if (data.getState() == 1) {
                                // 还有未做人脸识别的司机时弹窗提示
                                if (!(data.getDriverNotFaceAuthList() == null || data.getDriverNotFaceAuthList().isEmpty())) {
                                    showDriverNoLivingDialog(data);
                                } else {
                                    // 直接提现
                                    startWithDraw();
                                }
                            } else {
                                // Any state other than 1 asks the driver to do face verification
                                // in the mini program.
                                showAccountLivingDialog(data);
                            }
                        } else {
                            // data 为空时直接提现
                            startWithDraw();
                        }
                    }

                    @Override
                    public void failCall(Throwable e) {
                        // The silent entry lookup (requestType 1) fails quietly.
                        if (requestType == 2) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
            }
        });

        // The WeChat state drives three things: the dialog contents while it is open, the notice
        // banner, and the one-time openWechatState call.
        accountInfoVM.getWechatState().observe(this, new Observer<RemoteData<WechatState>>() {
            @Override
            public void onChanged(RemoteData<WechatState> wechatStateRemoteData) {
                wechatStateRemoteData.hand(new RemoteDataCall<WechatState>() {
                    @Override
                    public void loadingCall() {

                    }

                    @Override
                    public void successCall(WechatState data) {
                        if (concernWechatDialog != null && concernWechatDialog.isShowing()) {
                            concernWechatDialog.setDataState(data);
                        }
                        // Defaults to true, so the banner keeps appearing until the driver closes
                        // it with btn_close.
                        boolean wxTip = (boolean) sharedPreferences.getSharedPreference("concern_wechat_auto_show", true);
                        if (wxTip) {
                            // The banner is shown unless both binding and subscription are done; a
                            // null state counts as not done.
                            if (data == null || !data.getBindSuccess() || !data.getSubFyDriverState()) {
                                // 显示小的通知
                                linearNotice.setVisibility(View.VISIBLE);
                            } else {
                                linearNotice.setVisibility(View.GONE);
                            }
                        } else {
                            linearNotice.setVisibility(View.GONE);
                        }
                        if (need2RequestBindSuccess && data != null && data.getBindSuccess() && data.getSubFyDriverState()) {
                            // 如果从授权页面返回后已经完全授权，则调用接口告诉后台开通提醒
                            need2RequestBindSuccess = false;
                            accountInfoVM.openWechatState("1");
                        }
                        // Once both are done, the open dialog has nothing left to offer, so it
                        // closes.
                        if (concernWechatDialog != null && concernWechatDialog.isShowing() && data != null &&
                                data.getBindSuccess() && data.getSubFyDriverState()) {
                            concernWechatDialog.dismiss();
                        }
                    }

                    @Override
                    public void failCall(Throwable e) {

                    }
                });
            }
        });

        // Result of requestWechatUserInfo, made after wxLoginEvent delivers a WeChat login code.
        // The union and open ids it returns are then bound to the account.
        accountInfoVM.getWechatUserInfo().observe(this, new Observer<RemoteData<WechatUserInfo>>() {
            @Override
            public void onChanged(RemoteData<WechatUserInfo> wechatUserInfoRemoteData) {
                wechatUserInfoRemoteData.hand(new RemoteDataCall<WechatUserInfo>() {
                    @Override
                    public void loadingCall() {
                        showLoading();
                    }

                    @Override
                    public void successCall(WechatUserInfo data) {
                        dismissLoading();
                        // Set even when data is null, so the next fully bound state still reports
                        // that reminders are turned on.
                        need2RequestBindSuccess = true;
                        if (data != null) {
                            accountInfoVM.bindWechatState(data.getUnionId(), data.getOpenId());
                        }
                    }

                    @Override
                    public void failCall(Throwable e) {
                        dismissLoading();
                    }
                });
            }
        });

        // After binding, the state is fetched again so the banner, the dialog and the reminder
        // flag react to the new binding.
        accountInfoVM.getWechatBindResult().observe(this, new Observer<RemoteData<Object>>() {
            @Override
            public void onChanged(RemoteData<Object> objectRemoteData) {
                objectRemoteData.hand(new RemoteDataCall<Object>() {
                    @Override
                    public void loadingCall() {
                        showLoading();
                    }

                    @Override
                    public void successCall(Object data) {
                        dismissLoading();
                        ToastUtils.showLong("微信已绑定");
                        accountInfoVM.requestWechatState();
                    }

                    @Override
                    public void failCall(Throwable e) {
                        dismissLoading();
                        ToastUtils.showLong(e.getMessage());
                    }
                });
            }
        });
        accountInfoVM.getOpenWechatState().observe(this, new Observer<RemoteData<Object>>() {
            @Override
            public void onChanged(RemoteData<Object> objectRemoteData) {
                objectRemoteData.hand(new RemoteDataCall<Object>() {
                    @Override
                    public void loadingCall() {
                        showLoading();
                    }

                    @Override
                    public void successCall(Object data) {
                        dismissLoading();
                        ToastUtils.showLong("微信提醒已开启");
                    }

                    @Override
                    public void failCall(Throwable e) {
                        dismissLoading();
                        ToastUtils.showLong(e.getMessage());
                    }
                });
            }
        });
        // Result of requestFaceAntiResult, sent from onFaceResult. A state of 1 resumes the
        // withdrawal; anything else shows the server message in a toast.
        accountInfoVM.getFaceAntiResult().observe(this, new Observer<RemoteData<FaceAntiResult>>() {
            @Override
            public void onChanged(RemoteData<FaceAntiResult> faceAntiResultRemoteData) {
                faceAntiResultRemoteData.hand(new RemoteDataCall<FaceAntiResult>() {
                    @Override
                    public void loadingCall() {

                    }

                    @Override
                    public void successCall(FaceAntiResult data) {
                        if (data != null && data.getState() == 1) {
                            // 直接提现
                            startWithDraw();
                        } else {
                            ToastUtils.showShort(data != null? data.getMessage():"未知错误");
                        }
                    }

                    @Override
                    public void failCall(Throwable e) {

                    }
                });
            }
        });

        // Result of driverOnceCrash, the card check both buttons pass through. A failed check
        // shows ChangeBankCardDialog with the server hint; a passed check branches on clickType.
        accountInfoVM.getDriverOnceCrashCheck().observe(this,
                result -> result.hand(new RemoteDataCall<DriverOnceCrashCheckEntity>() {
                    @Override
                    public void loadingCall() {

                    }

                    @Override
                    public void successCall(DriverOnceCrashCheckEntity driverOnceCrashCheckEntity) {
                        if (!driverOnceCrashCheckEntity.getCheckStatus()) {
                            new ChangeBankCardDialog(MyMoneyActivity.this, 1, driverOnceCrashCheckEntity.getHintMessage()).show();
                        } else {
                            if (clickType == 2) {
                                // The bank card id, code and name all come from the last
                                // onGetUserInfo snapshot.
                                BillListActivity.start(MyMoneyActivity.this, myMoneyBean.getBankCard().getId(), myMoneyBean.getDriverPhone(), myMoneyBean.getBankCard().getCode(), myMoneyBean.getBankCard().getBankName());
                            } else {
                                // 提现前先查找有无未开户的司机
                                accountInfoVM.requestNoAccountDrivers(new ArrayList<>());
                            }
                        }
                        dismissLoading();
                    }

                    @Override
                    public void failCall(Throwable e) {
                        dismissLoading();
                        // A request failure shows the same dialog as type 2, with a fixed timeout
                        // message.
                        new ChangeBankCardDialog(MyMoneyActivity.this, 2, "抱歉，核验卡片信息超时，请稍后重试").show();
                    }
                }));

        // Result of checkExistChannelIncomeBatch for pay channels "13" and "4". Channel 13 decides
        // whether the account status query runs; channel 4 is stored in hasXsChannelIncome for
        // continueAfterCiticCheck. A channel missing from the list counts as false.
        accountInfoVM.getCheckExistChannelIncomeBatchResult().observe(this, listRemoteData ->
                listRemoteData.hand(new RemoteDataCall<List<ChannelIncomeExistResult>>() {
                    @Override
                    public void loadingCall() {
                        showLoading();
                    }

                    @Override
                    public void successCall(List<ChannelIncomeExistResult> data) {
                        boolean hasCiticChannel = false;
                        // Reset first so a value from an earlier click cannot carry into this run.
                        hasXsChannelIncome = false;
                        for (ChannelIncomeExistResult item : data) {
                            if ("13".equals(item.getPayChannel())) {
                                hasCiticChannel = item.getExists();
                            } else if ("4".equals(item.getPayChannel())) {
                                hasXsChannelIncome = item.getExists();
                            }
                        }
                        if (hasCiticChannel) {
                            accountInfoVM.queryCiticAccountStatus();
                        } else {
                            // Loading is closed here because this observer starts no further
                            // request; continueAfterCiticCheck starts its own.
                            dismissLoading();
                            continueAfterCiticCheck();
                        }
                    }

                    @Override
                    public void failCall(Throwable e) {
                        dismissLoading();
                        showToast(e.getMessage());
                    }
                })
        );

        // Result of queryCiticAccountStatus; handleCiticAccountStatus makes the decision.
        accountInfoVM.getCiticAccountStatus().observe(this, listRemoteData ->
                listRemoteData.hand(new RemoteDataCall<CiticAccountStatus>() {
                    @Override
                    public void loadingCall() {
                        showLoading();
                    }

                    @Override
                    public void successCall(CiticAccountStatus data) {
                        dismissLoading();
                        handleCiticAccountStatus(data);
                    }

                    @Override
                    public void failCall(Throwable e) {
                        dismissLoading();
                        showToast(e.getMessage());
                    }
                })
        );

        // Result of requestUserCacheConfig from the withdraw button. A value of "1" grants
        // withdrawal and starts the chain with clickType 1; any other value ends with a toast.
        accountInfoVM.getCacheConfig().observe(this, new Observer<RemoteData<UserConfig>>() {
            @Override
            public void onChanged(RemoteData<UserConfig> userConfigRemoteData) {
                userConfigRemoteData.hand(new RemoteDataCall<UserConfig>() {
                    @Override
                    public void loadingCall() {
                        showLoading();
                    }
                    @Override
                    public void successCall(UserConfig data) {
                        if (data.getValue() != null && "1".equals(data.getValue())) {
                            // 有提现权限
                            bankCarCheck = 1;
                            clickType = 1;
                            // Loading stays shown through updateUserInfo and the channel check.
                            showLoading();
                            accountInfoVM.updateUserInfo("", -1);
                        } else {
                            dismissLoading();
                            ToastUtils.showLong("您暂无提现权限，请联系后台运营人员");
                        }
                    }

                    @Override
                    public void failCall(Throwable e) {
                        dismissLoading();
                    }
                });
            }
        });
    }

    /**
     * Reuses one dialog instance. The mini-program path carries the face anti-spoofing number as
     * its id; for example, number 88 gives pages/verify/info/index?id=88.
     */
    private void showAccountLivingDialog(TakeDriverFaceAuth data) {
        if (accountLivingTipsDialog == null) {
            accountLivingTipsDialog = new AccountLivingTipsDialog(this);
        }
        accountLivingTipsDialog.setType(2, data.getMiniAppUserName(), "pages/verify/info/index?id=" + data.getFaceAntiSpoofingNo());
        accountLivingTipsDialog.show();
    }

    /**
     * Lists the drivers who have not passed face auth, reusing one dialog instance across calls.
     */
    private void showDriverNoLivingDialog(TakeDriverFaceAuth data) {
        if (driverNoLivingTipsDialog == null) {
            driverNoLivingTipsDialog = new DriverNoLivingTipsDialog(this);
        }
        driverNoLivingTipsDialog.setDriverList(data.getDriverNotFaceAuthList());
        driverNoLivingTipsDialog.show();
    }

    /**
     * Used inside the withdraw chain; requestType 2 lets a passing face auth open
     * WithdrawActivity.
     */
    private void startLivingVerify() {
        requestType = 2;
        accountInfoVM.requestTakeDriverFaceAuth(new ArrayList<>());
    }

    /**
     * Called with 1 on entry, so that result is only prefetched.
     */
    private void startLivingVerify(int type) {
        requestType = type;
        accountInfoVM.requestTakeDriverFaceAuth(new ArrayList<>());
    }

    /**
     * Final step of the withdraw chain; it passes the current money string. With requestType 1 it
     * does nothing, so the entry lookup never opens the withdraw page.
     */
    private void startWithDraw() {
        if (requestType == 2) {
            WithdrawActivity.start(this, money, 1);
        }
    }

    /**
     * Checks the account application status first, then the card application status; only 2
     * followed by 2 continues the withdrawal. For example, account 2 with card 4 opens
     * AddBankActivity, account 4 opens the Flutter bind page, and an unlisted code such as 3 shows
     * the error toast.
     */
    private void handleCiticAccountStatus(CiticAccountStatus data) {
        switch (data.getAccountApplyStatus()) {
            case -1:
            case 4:
                startActivity(new JMFlutterActivity.JMCachedEngineIntentBuilder("personal_account_bind_page").build(MyMoneyActivity.this));
                break;
            case 1:
                showToast("中信开户申请处理中");
                break;
            case 2:
                switch (data.getCardApplyStatus()) {
                    case -1:
                    case 4:
                        // 跳转添加银行卡界面
                        AddBankActivity.start(MyMoneyActivity.this);
                        break;
                    case 1:
                        showToast("中信绑卡申请处理中");
                        break;
                    case 2:
                        // 通过
                        continueAfterCiticCheck();
                        break;
                    default:
                        showToast("中信绑卡状态异常，请稍后重试");
                }
                break;
            default:
                showToast("中信开户状态异常，请稍后重试");
        }
    }

    /**
     * Whether pay channel "4" has income. The channel-check observer writes it and only
     * continueAfterCiticCheck reads it.
     */
    private boolean hasXsChannelIncome;

    /**
     * Without channel 4 income the chain goes straight to the card check. With it,
     * AuthorityDialog.checkXSAccount must return true first, otherwise the chain stops here.
     */
    private void continueAfterCiticCheck() {
        if (!hasXsChannelIncome || AuthorityDialog.checkXSAccount(MyMoneyActivity.this, UserCacheManger.Companion.getUserEntity(), true, null)) {
            accountInfoVM.driverOnceCrash();
        }
    }

    /**
     * The buttons for withdraw, bill detail, the two record lists and the WeChat notice share one
     * handler.
     */
    @OnClick({R.id.ly_withdraw, R.id.ly_detail, R.id.money_record, R.id.money_record_txt, R.id.record, R.id.txt_moneying_down, R.id.record_down, R.id.btn_concern, R.id.btn_close})
    public void onViewClicked(View view) {
        // When AppConfig.isFastDoubleClick(1000) reports a rapid repeat, the click is dropped, so
        // one tap cannot start a second check chain.
        if (AppConfig.isFastDoubleClick(1000)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_detail:
                // 先核验银行卡信息，通过后进入账单
                bankCarCheck = 2;
                // Set before updateUserInfo, whose shared observer reads clickType to choose the
                // bill-detail path.
                clickType = 2;
                showLoading();
                accountInfoVM.updateUserInfo("", -1);
                break;
            case R.id.ly_withdraw:
                // 先查询是否有提现权限
                accountInfoVM.requestUserCacheConfig();
                break;
            case R.id.money_record:
                // Three of these entries open list type 1 and two open type 2.
                WithdrawMoneyListActivity.start(this, 1);
                break;
            case R.id.money_record_txt:
                WithdrawMoneyListActivity.start(this, 1);
                break;
            case R.id.txt_moneying_down:
                WithdrawMoneyListActivity.start(this, 1);
                break;
            case R.id.record:
                WithdrawMoneyListActivity.start(this, 2);
                break;
            case R.id.record_down:
                WithdrawMoneyListActivity.start(this, 2);
                break;
            case R.id.btn_concern:
                if (concernWechatDialog == null) {
                    // Created on the first tap and kept for the page's life; its two callbacks
                    // start the bind and authorization flows.
                    concernWechatDialog = new ConcernWechatDialog(this, new ConcernWechatDialog.ConcernResultListener() {
                        @Override
                        public void bindWechat() {
                            // Binding needs a cached user who passes authorityUserCanUse; the
                            // login code then comes back through wxLoginEvent.
                            UserCacheManger.Companion.getInstance().salfGet(new Function1<UserEntity, Unit>() {
                                @Override
                                public Unit invoke(UserEntity userEntity) {
                                    if (AuthorityDialog.authorityUserCanUse(MyMoneyActivity.this, userEntity, 0)) {
                                        WXAPIManager.INSTANCE.jump2BindWechat(MyMoneyActivity.this, wwxApi);
                                    }
                                    return null;
                                }
                            });
                        }

                        @Override
                        public void attentionAccount() {
                            // 微信公众号授权
                            needCheckWechatState = true;
                            // Together with needCheckWechatState, this makes onResume refetch the
                            // state on return and lets a fully authorized result call
                            // openWechatState.
                            need2RequestBindSuccess = true;
                            WXAPIManager.INSTANCE.jump2AuthWechat(MyMoneyActivity.this, wwxApi);
                        }
                    });
                }
                if (concernWechatDialog != null) {
                    // Fills the dialog from the last cached state, if there is one, so it opens
                    // with current data while the state observer keeps it updated.
                    if (accountInfoVM.getWechatState() != null && accountInfoVM.getWechatState().getValue() != null &&
                            accountInfoVM.getWechatState().getValue().getData() != null) {
                        concernWechatDialog.setDataState(accountInfoVM.getWechatState().getValue().getData());
                    }
                    concernWechatDialog.show();
                }
                break;
            case R.id.btn_close:
                // 隐藏微信提醒，并记录不再自动显示
                linearNotice.setVisibility(View.GONE);
                // Persists the choice so the state observer keeps the banner hidden on later
                // visits.
                sharedPreferences.put("concern_wechat_auto_show", false);
                break;
        }
    }

    @Override
    public void onGetUserInfo(MyMoneyBean userInfo) {
        myMoneyBean = userInfo;
        // Truncates to two places; for example, 12.349 becomes "12.34". The withdraw page later
        // receives this string.
        money = new BigDecimal(userInfo.getCouldCrashMoney()).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        txtMoney.setText(StringUtils.isEmpty(money) ? "00.00" : money);
        // A zero in-progress amount hides the line.
        if (userInfo.getTakingMoney() == 0) {
            txt_moneying.setVisibility(View.GONE);
        } else {
            // For example, 5.5 is shown as 5.50 followed by the in-progress label.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            BigDecimal takingMoney = new BigDecimal(userInfo.getTakingMoney());
            txt_moneying.setVisibility(View.VISIBLE);
            txt_moneying.setText(decimalFormat.format(takingMoney) + "处理中");
        }

    }

    @Override
    public void onGetMoney() {

    }

    @Override
    public void onGetOilRecept() {

    }

    /**
     * Asks for the final face result using the business company code from the latest face-auth
     * response, and does nothing if no response has arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceResult(WXResultEvent event) {
        if (accountInfoVM.getTakeDriverFaceAuth().getValue() != null && accountInfoVM.getTakeDriverFaceAuth().getValue().getData() != null) {
            accountInfoVM.requestFaceAntiResult(accountInfoVM.getTakeDriverFaceAuth().getValue().getData().getBusinessCompanyCode());
        }
    }

    /**
     * 接收微信登录事件
     *
     * @param loginEvent WXLoginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginEvent(final WXLoginEvent loginEvent) {
        // Missing or empty codes are ignored. A code is exchanged for WeChat user info, which the
        // observer then binds.
        if (loginEvent != null && loginEvent.getLoginCode() != null && !loginEvent.getLoginCode().isEmpty()) {
            accountInfoVM.requestWechatUserInfo(loginEvent.getLoginCode());
        }
    }
}
