/*
 * Shows a paged list of bill records from which the driver picks entries to withdraw, and runs the
 * checks that must pass before the withdraw screen opens. The select-all controls, the per-item
 * callback and the page handler all rebuild one shared selection state: a count, a money total,
 * and comma-joined order numbers and serial numbers. Pressing next starts a chain of view-model
 * requests, and each LiveData observer starts the next request or stops the chain with a toast or
 * dialog. The chain checks channel income, then account status for channel "13", detail
 * verification for channel "4", drivers without accounts, account info and face authentication,
 * and only then opens WithdrawActivity. A WXResultEvent rejoins the chain by asking for the face
 * anti-spoofing result.
 */
package com.valmelio.driver.core.money;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelio.driver.R;
import com.valmelio.driver.adapter.BillAdapter;
import com.valmelio.driver.base.AppExitSince;
import com.valmelio.driver.base.BaseToolBarListBottomActivity;
import com.valmelio.driver.base.gs.RemoteData;
import com.valmelio.driver.base.gs.RemoteDataCall;
import com.valmelio.driver.core.bank.AddBankActivity;
import com.valmelio.driver.core.money.bean.MoneyRecordBean;
import com.valmelio.driver.core.money.data.DetailPresenter;
import com.valmelio.driver.core.money.data.IDetailContract;
import com.valmelio.driver.core.user.vm.AccountInfoVM;
import com.valmelio.driver.data.entity.ChannelIncomeExistResult;
import com.valmelio.driver.data.entity.CiticAccountStatus;
import com.valmelio.driver.data.entity.FaceAntiResult;
import com.valmelio.driver.data.entity.SimpleDriverInfo;
import com.valmelio.driver.data.entity.TakeDriverFaceAuth;
import com.valmelio.driver.data.entity.XSAccountInfo;
import com.valmelio.driver.data.manager.AuthorityDialog;
import com.valmelio.driver.data.manager.UserCacheManger;
import com.valmelio.driver.event.WXResultEvent;
import com.valmelio.driver.flutter.JMFlutterActivity;
import com.valmelio.driver.widget.AccountFreezeTipsDialog;
import com.valmelio.driver.widget.AccountLivingTipsDialog;
import com.valmelio.driver.widget.DriverNoAccountTipsDialog;
import com.valmelio.driver.widget.DriverNoLivingTipsDialog;
import com.valmelio.driver.widget.SafeOnClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives bill pages from DetailPresenter through IDetailContract.IDetailView and puts them into
 * the base class's list with a fixed bottom bar that shows the selection totals.
 */
public class BillListActivity extends BaseToolBarListBottomActivity<BillAdapter,MoneyRecordBean> implements IDetailContract.IDetailView, BaseQuickAdapter.OnItemChildClickListener {
    private BillAdapter billAdapter;
    private ImageView gou;
    private ImageView ungou;
    private TextView orderNumMoney;
    private TextView orderNum;
    private TextView next;
    private LinearLayout order_money_lay;
    private View order_money_line;
    /**
     * Comma-joined serial numbers from the crash details of every selected record, with no leading
     * comma; split into a list for requestVerifyDetailsXs.
     */
    private String serialNumberArray="";
    /**
     * Comma-joined order numbers of the selected records; split for the channel income,
     * no-account-driver and face-auth requests, and passed whole to WithdrawActivity.
     */
    private String orderNumberArray="";
    private IDetailContract.IDetailPresenter detailPresenter;
    private TextView gou_txt;
    /**
     * Number of selected records; together with numMoney it decides whether next does anything.
     */
    private int num;
    /**
     * Sum of getOrderTotalMoney over the selected records, kept as a double and rounded only when
     * displayed.
     */
    private double numMoney;
    private AccountInfoVM accountInfoVM;
    private String bankCardId;
    private String phone;
    private String bankCode;
    private String bankName;
    /**
     * Set by the channel income result for pay channel "4" and read later in
     * continueAfterCiticCheck, so it has to keep its value across the asynchronous account status
     * step in between.
     */
    private boolean hasXsChannelIncome;
    /**
     * Created on first use and reused for every later face-auth result, like
     * accountLivingTipsDialog.
     */
    private DriverNoLivingTipsDialog driverNoLivingTipsDialog;
    private AccountLivingTipsDialog accountLivingTipsDialog;

    /**
     * The four extras are read back in initView under the same keys and later passed on to
     * WithdrawActivity, so the key strings must stay in step.
     */
    public static void start(Context mContext, String bankCardId, String phone, String bankCode, String bankName) {
        Intent intent = new Intent(mContext, BillListActivity.class);
        intent.putExtra("bankCardId",bankCardId);
        intent.putExtra("phone",phone);
        intent.putExtra("bankCode",bankCode);
        intent.putExtra("bankName",bankName);
        mContext.startActivity(intent);
    }

    /**
     * Holds the latest page delivered by onGetBillList; the select-all code reads the adapter's
     * data instead.
     */
    private List<MoneyRecordBean> lists = new ArrayList<>();

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void initView() {
        super.initView();
        // The title reads roughly "withdraw by balance detail".
        setTopTitle("按余额明细提现");
        AppExitSince.getInstance().addActivity(this);
        getTopTitle().setTextColor(getResources().getColor(R.color.top_black));
        setLeftImage(R.drawable.black_back);
        accountInfoVM = new ViewModelProvider(this).get(AccountInfoVM.class);
        bankCardId = getIntent().getStringExtra("bankCardId");
        phone = getIntent().getStringExtra("phone");
        bankCode = getIntent().getStringExtra("bankCode");
        bankName = getIntent().getStringExtra("bankName");
        // The bottom bar is inflated without a parent and handed to setViewBottom; the total row
        // and its divider start hidden and appear only once something is selected.
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_detail_money,null);
        gou = view.findViewById(R.id.gou);
        ungou = view.findViewById(R.id.ungou);
        orderNumMoney = view.findViewById(R.id.orderNumMoney);
        orderNum = view.findViewById(R.id.orderNum);
        order_money_lay = view.findViewById(R.id.order_money_lay);
        order_money_line = view.findViewById(R.id.order_money_line);
        next = view.findViewById(R.id.next);
        gou_txt = view.findViewById(R.id.gou_txt);
        order_money_lay.setVisibility(View.GONE);
        order_money_line.setVisibility(View.GONE);
        setViewBottom(view);
        // gou is visible only while every record is selected, so clicking it deselects all: it
        // clears the count, total and both joined strings and shows "0.00" and "0".
        gou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gou.setVisibility(View.GONE);
                ungou.setVisibility(View.VISIBLE);
                order_money_line.setVisibility(View.GONE);
                num = 0;
                numMoney = 0;
                orderNumberArray = "";
                serialNumberArray = "";
                order_money_lay.setVisibility(View.GONE);
                for (int i = 0; i < getAdapter().getData().size(); i++) {
                    getAdapter().getData().get(i).setSelect(false);
                }
                // new BigDecimal(0.0) scaled to 2 places with HALF_UP prints "0.00"; the same
                // rounding formats every total on this screen.
                BigDecimal b = new BigDecimal(numMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                orderNumMoney.setText(b.toString());
                orderNum.setText(String.valueOf(num));
                getAdapter().notifyDataSetChanged();
            }
        });
        // The text label toggles on gou's current visibility, doing exactly what clicking gou
        // (deselect all) or ungou (select all) does.
        gou_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gou.getVisibility() == View.VISIBLE){
                    gou.setVisibility(View.GONE);
                    ungou.setVisibility(View.VISIBLE);
                    order_money_line.setVisibility(View.GONE);
                    num = 0;
                    numMoney = 0;
                    orderNumberArray = "";
                    serialNumberArray = "";
                    order_money_lay.setVisibility(View.GONE);
                    for (int i = 0; i < getAdapter().getData().size(); i++) {
                        getAdapter().getData().get(i).setSelect(false);
                    }
                    BigDecimal b = new BigDecimal(numMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                    orderNumMoney.setText(b.toString());
                    orderNum.setText(String.valueOf(num));
                    getAdapter().notifyDataSetChanged();
                }else {
                    gou.setVisibility(View.VISIBLE);
                    ungou.setVisibility(View.GONE);
                    order_money_line.setVisibility(View.VISIBLE);
                    order_money_lay.setVisibility(View.VISIBLE);
                    // Totals are rebuilt from zero rather than added to the current ones, so
                    // records that were already selected are not counted twice.
                    num = 0;
                    numMoney = 0;
                    serialNumberArray = "";
                    for (int i = 0; i < getAdapter().getData().size(); i++) {
                        getAdapter().getData().get(i).setSelect(true);
                        num += 1;
                        if (i == 0){
                            // Order numbers use the index to avoid a leading comma. Serial numbers
                            // check isEmpty instead, because a record may have no crash details.
                            // Example: records A (12.5, serials s1,s2) and B (7.25, serial s3)
                            // give "A,B", "s1,s2,s3", num 2 and total 19.75.
                            orderNumberArray = getAdapter().getData().get(i).getOrderNumber();
                        }else {
                            orderNumberArray =orderNumberArray +","+ getAdapter().getData().get(i).getOrderNumber();
                        }
                        for (MoneyRecordBean.CrashDetail crashDetail:getAdapter().getData().get(i).getCrashDetail()) {
                            if (serialNumberArray.isEmpty()){
                                serialNumberArray = crashDetail.getSerialNumber();
                            }else {
                                serialNumberArray =serialNumberArray+","+ crashDetail.getSerialNumber();
                            }

                        }
                        numMoney = numMoney+ getAdapter().getData().get(i).getOrderTotalMoney();
                    }
                    BigDecimal b = new BigDecimal(numMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                    orderNumMoney.setText(b.toString());
                    orderNum.setText(String.valueOf(num));
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
        next.setOnClickListener(new SafeOnClickListener(1000) {
            @Override
            public void onSafeClick(View v) {
                //订单选择提现时判断

                if (num == 0 || numMoney == 0){
                    return;
                }

                // 先查询所选订单在各支付渠道是否有收入
                accountInfoVM.checkExistChannelIncomeBatch(Arrays.asList("13", "4"), Arrays.asList(orderNumberArray.split(",")));

            }
        });
        // Select all: marks every record and rebuilds the count, total and both joined strings
        // from scratch, the same as the else branch of the gou_txt handler.
        ungou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gou.setVisibility(View.VISIBLE);
                ungou.setVisibility(View.GONE);
                order_money_line.setVisibility(View.VISIBLE);
                order_money_lay.setVisibility(View.VISIBLE);
                num = 0;
                numMoney = 0;
                serialNumberArray = "";
                for (int i = 0; i < getAdapter().getData().size(); i++) {
                    getAdapter().getData().get(i).setSelect(true);
                    num += 1;
                    if (i == 0){
                        orderNumberArray = getAdapter().getData().get(i).getOrderNumber();
                    }else {
                        orderNumberArray = orderNumberArray +","+ getAdapter().getData().get(i).getOrderNumber();
                    }
                    for (MoneyRecordBean.CrashDetail crashDetail:getAdapter().getData().get(i).getCrashDetail()) {
                        if (serialNumberArray.isEmpty()){
                            serialNumberArray = crashDetail.getSerialNumber();
                        }else {
                            serialNumberArray =serialNumberArray+","+ crashDetail.getSerialNumber();
                        }
                    }
                    numMoney = numMoney+ getAdapter().getData().get(i).getOrderTotalMoney();
                }
                BigDecimal b = new BigDecimal(numMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                orderNumMoney.setText(b.toString());
                orderNum.setText(String.valueOf(num));
                getAdapter().notifyDataSetChanged();
            }
        });
        // The observers are attached at the end of initView, before any click can start a request
        // whose result they handle.
        addObserver();

    }

    /**
     * Each observer handles one step of the withdraw chain and calls the method that starts the
     * next request.
     */
    private void addObserver() {
        // The lambda gets the verification Boolean. If it is true and
        // AuthorityDialog.checkXSAccount returns false, the chain stops there. A false or null
        // result, or a passing check, goes on to the no-account-driver check.
        accountInfoVM.getVerifyXsResult().observe(this, data -> data.hand(null, b -> {
            if (b != null && b && !AuthorityDialog.checkXSAccount(this, UserCacheManger.Companion.getUserEntity(), false, null)) {
                return Unit.INSTANCE;
            }
            continueWithdrawCheck();
            return Unit.INSTANCE;
        }));
        // Loading is shown during the batch request and stays up on success when the account
        // status query follows.
        accountInfoVM.getCheckExistChannelIncomeBatchResult().observe(this, data -> data.hand(new RemoteDataCall<List<ChannelIncomeExistResult>>() {
            @Override
            public void failCall(Throwable e) {
                dismissLoading();
                showToast(e.getMessage());
            }

            @Override
            public void loadingCall() {
                showLoading();
            }

            @Override
            public void successCall(List<ChannelIncomeExistResult> data) {
                // The flag is reset on every result so a value from an earlier press cannot leak
                // into this one.
                hasXsChannelIncome = false;
                boolean hasZtChannelIncome = false;
                // Channels other than "13" and "4" are ignored; a channel missing from the result
                // leaves its flag false.
                for (ChannelIncomeExistResult result : data) {
                    if ("13".equals(result.getPayChannel())) {
                        hasZtChannelIncome = result.getExists();
                    } else if ("4".equals(result.getPayChannel())) {
                        hasXsChannelIncome = result.getExists();
                    }
                }


                // Income on channel "13" sends the flow through the account status query, whose
                // observer dismisses loading. Otherwise loading ends here and the flow goes
                // straight to the channel "4" decision.
                if (hasZtChannelIncome) {
                    accountInfoVM.queryCiticAccountStatus();//中信开户提现
                } else {
                    dismissLoading();
                    continueAfterCiticCheck();
                }
            }
        }));


        // On success the status is branched in handleCiticAccountStatus after loading is
        // dismissed; on failure the error message is toasted and the chain stops.
        accountInfoVM.getCiticAccountStatus().observe(this,data -> data.hand(new RemoteDataCall<CiticAccountStatus>() {



            @Override
            public void failCall(Throwable e) {
                dismissLoading();
                showToast(e.getMessage());
            }

            @Override
            public void loadingCall() {
                showLoading();
            }

            @Override
            public void successCall(CiticAccountStatus data) {
                dismissLoading();
                handleCiticAccountStatus(data);
            }
        }));

        // Result of the no-account-driver check. A non-empty list is shown in a dialog and ends
        // the chain, while a failed request goes straight on to face authentication.
        accountInfoVM.getSimpleDriverInfoList().observe(this, data -> data.hand(new RemoteDataCall<List<SimpleDriverInfo>>() {
            @Override
            public void failCall(Throwable e) {
                startLivingVerify();
            }

            @Override
            public void successCall(List<SimpleDriverInfo> list) {
                if (list != null && !list.isEmpty()) {
                    DriverNoAccountTipsDialog driverNoAccountTipsDialog = new DriverNoAccountTipsDialog(BillListActivity.this);
                    driverNoAccountTipsDialog.setDriverList(list);
                    driverNoAccountTipsDialog.show();
                } else {
                    // An empty list leads to requestPhysicalAccountInfo only when the stored
                    // verification result holds true, with each level null-checked. Otherwise the
                    // flow moves on to face authentication.
                    if (accountInfoVM.getVerifyXsResult().getValue() != null && accountInfoVM.getVerifyXsResult().getValue().getData() != null
                            && accountInfoVM.getVerifyXsResult().getValue().getData()) {
                        accountInfoVM.requestPhysicalAccountInfo();
                    } else {
                        startLivingVerify();
                    }
                }
            }

            @Override
            public void loadingCall() {

            }
        }, null));

        accountInfoVM.getXsAccountInfo().observe(this, data -> data.hand(new RemoteDataCall<XSAccountInfo>() {
            @Override
            public void successCall(XSAccountInfo data) {
                // Account status "2" shows the freeze dialog and ends the chain; any other status,
                // or a failed request, continues to face authentication.
                if ("2".equals(data.getAccountStatus())) {
                    AccountFreezeTipsDialog dialog = new AccountFreezeTipsDialog(BillListActivity.this);
                    dialog.show();
                } else {
                    startLivingVerify();
                }
            }

            @Override
            public void failCall(Throwable e) {
                startLivingVerify();
            }

            @Override
            public void loadingCall() {

            }
        }, null));


        // State 1 with a null or empty list of drivers lacking face auth opens withdraw, and state
        // 1 with names lists them in a dialog. Any other state shows the account face dialog. A
        // null payload also opens withdraw.
        accountInfoVM.getTakeDriverFaceAuth().observe(this, new Observer<RemoteData<TakeDriverFaceAuth>>() {
            @Override
            public void onChanged(RemoteData<TakeDriverFaceAuth> takeDriverFaceAuthRemoteData) {
                takeDriverFaceAuthRemoteData.hand(new RemoteDataCall<TakeDriverFaceAuth>() {
                    @Override
                    public void successCall(TakeDriverFaceAuth data) {
                        if (data != null) {
                            if (data.getState() == 1) {
                                if (data.getDriverNotFaceAuthList() == null || data.getDriverNotFaceAuthList().isEmpty()) {
                                    startWithDraw();
                                } else {
                                    showDriverNoLivingDialog(data);
                                }
                            } else {
                                showAccountLivingDialog(data);
                            }
                        } else {
                            startWithDraw();
                        }
                    }

                    @Override
                    public void failCall(Throwable e) {

                    }

                    @Override
                    public void loadingCall() {

                    }
                });
            }
        });

        // Reached after onFaceResult asks for the anti-spoofing result; only state 1 opens
        // withdraw.
        accountInfoVM.getFaceAntiResult().observe(this, new Observer<RemoteData<FaceAntiResult>>() {
            @Override
            public void onChanged(RemoteData<FaceAntiResult> faceAntiResultRemoteData) {
                faceAntiResultRemoteData.hand(new RemoteDataCall<FaceAntiResult>() {
                    @Override
                    public void successCall(FaceAntiResult data) {

                        if (data != null && data.getState() == 1) {
                            startWithDraw();
                        } else {
                            // A null payload has no message of its own, so a fixed text meaning
                            // "unknown error" is shown instead.
                            String message = data != null ? data.getMessage() : "未知错误";
                            ToastUtils.showShort(message);
                        }
                    }

                    @Override
                    public void failCall(Throwable e) {

                    }

                    @Override
                    public void loadingCall() {

                    }
                });
            }
        });
    }

    private void showAccountLivingDialog(TakeDriverFaceAuth data) {
        if (accountLivingTipsDialog == null) {
            accountLivingTipsDialog = new AccountLivingTipsDialog(this);
        }
        // Uses type 2, passing the mini-app user name and a page path that carries the
        // anti-spoofing number as its id query parameter.
        accountLivingTipsDialog.setType(2, data.getMiniAppUserName(), "pages/verify/info/index?id=" + data.getFaceAntiSpoofingNo());
        accountLivingTipsDialog.show();
    }

    private void showDriverNoLivingDialog(TakeDriverFaceAuth data) {
        if (driverNoLivingTipsDialog == null) {
            driverNoLivingTipsDialog = new DriverNoLivingTipsDialog(this);
        }
        // The list is set again on each show, so a reused dialog always names the drivers from the
        // latest result.
        driverNoLivingTipsDialog.setDriverList(data.getDriverNotFaceAuthList());
        driverNoLivingTipsDialog.show();
    }

    private void startLivingVerify() {
        // Its result is handled by the getTakeDriverFaceAuth observer.
        accountInfoVM.requestTakeDriverFaceAuth(Arrays.asList(orderNumberArray.split(",")));
    }

    private void startWithDraw() {
        // The total goes as String.valueOf of the unrounded double, for example 19.75 becomes
        // "19.75", while the bar shows the rounded value; the last argument is 2.
        WithdrawActivity.start(this, bankCardId, phone, bankCode, bankName, String.valueOf(numMoney), orderNumberArray, 2);
    }

    private void continueWithdrawCheck() {
        // 选择司机，先判断这些司机是不是都是开户的
        if (!TextUtils.isEmpty(orderNumberArray)) {
            // An empty order string sends no request, so the chain quietly ends there.
            accountInfoVM.requestNoAccountDrivers(Arrays.asList(orderNumberArray.split(",")));
        }
    }

    /**
     * Account apply status -1 or 4 opens the Flutter page "personal_account_bind_page" through a
     * cached engine, 1 shows an in-progress toast, and any other value outside these shows an
     * error toast. Only 2 looks at the card status.
     */
    private void handleCiticAccountStatus(CiticAccountStatus data) {
        switch (data.getAccountApplyStatus()) {
            case -1:
            case 4:
                startActivity(new JMFlutterActivity.JMCachedEngineIntentBuilder("personal_account_bind_page").build(this));
                break;
            case 1:
                showToast("中信开户申请处理中");
                break;
            case 2:
                // With the account opened, card apply status -1 or 4 opens AddBankActivity, 1
                // shows an in-progress toast, and 2 goes on with the chain. For example, account 2
                // with card 2 reaches continueAfterCiticCheck, while account 2 with card 4 stops
                // at the bank-card screen.
                switch (data.getCardApplyStatus()) {
                    case -1:
                    case 4:
                        AddBankActivity.start(this);
                        break;
                    case 1:
                        showToast("中信绑卡申请处理中");
                        break;
                    case 2:
                        continueAfterCiticCheck();
                        break;
                    default:
                        showToast("中信绑卡状态异常，请稍后重试");
                        break;
                }
                break;
            default:
                showToast("中信开户状态异常，请稍后重试");
                break;

        }
    }

    /**
     * With channel "4" income the selected serial numbers are verified first, and that result's
     * observer rejoins at continueWithdrawCheck. Without it the flow goes to the no-account-driver
     * check at once.
     */
    private void continueAfterCiticCheck() {
        if (hasXsChannelIncome) {
            accountInfoVM.requestVerifyDetailsXs(new ArrayList<>(Arrays.asList(serialNumberArray.split(","))));
        } else {
            continueWithdrawCheck();
        }
    }

    /**
     * The adapter reports taps on a record's select control through onSelect, which keeps this
     * screen's selection state in step with the records' select flags.
     */
    @Override
    protected BillAdapter bindAdapter() {
        billAdapter = new BillAdapter();
        billAdapter.setOnSelectClickLinstener(new BillAdapter.OnSelectClickLinstener() {
            @Override
            public void onSelect(int position) {
                // Ignores a position beyond the current data, for example a tap that arrives after
                // a refresh shrank the list.
                if (position >= getAdapter().getData().size()){
                    return;
                }
                // Count and total change by the tapped record alone. Selecting 12.5 and then 7.25
                // gives 19.75, and deselecting the 12.5 record leaves 7.25.
                if (getAdapter().getData().get(position).isSelect() == true){
                    num = num - 1;
                    numMoney = numMoney - getAdapter().getData().get(position).getOrderTotalMoney();
                    getAdapter().getData().get(position).setSelect(false);
                }else {
                    num = num + 1;
                    numMoney = numMoney + getAdapter().getData().get(position).getOrderTotalMoney();
                    getAdapter().getData().get(position).setSelect(true);
                }
                // Both joined strings are rebuilt from scratch in list order rather than edited,
                // so a deselected record's numbers disappear and the order stays stable.
                orderNumberArray = "";
                serialNumberArray = "";
                for (int i = 0; i < getAdapter().getData().size(); i++) {
                    // Any unselected record shows ungou. gou is shown only on reaching the last
                    // index while it is selected and the count equals the list size, that is, when
                    // all records are selected.
                    if (getAdapter().getData().get(i).isSelect() == false){
                        gou.setVisibility(View.GONE);
                        ungou.setVisibility(View.VISIBLE);
                    }else {
                        if (i == getAdapter().getData().size()-1 && num == getAdapter().getData().size()){
                            gou.setVisibility(View.VISIBLE);
                            ungou.setVisibility(View.GONE);
                        }
                    }

                    if (getAdapter().getData().get(i).isSelect() == true){
                        if (orderNumberArray.isEmpty()){
                            orderNumberArray = getAdapter().getData().get(i).getOrderNumber();
                        }else {
                            orderNumberArray =orderNumberArray +","+ getAdapter().getData().get(i).getOrderNumber();
                        }

                        for (MoneyRecordBean.CrashDetail crashDetail:getAdapter().getData().get(i).getCrashDetail()) {
                            if (serialNumberArray.isEmpty()){
                                serialNumberArray = crashDetail.getSerialNumber();
                            }else {
                                serialNumberArray =serialNumberArray+","+ crashDetail.getSerialNumber();
                            }

                        }
                    }

                }
                // The total row and divider are shown only while at least one record is selected.
                if (num > 0){
                    order_money_lay.setVisibility(View.VISIBLE);
                    order_money_line.setVisibility(View.VISIBLE);

                }else {
                    order_money_lay.setVisibility(View.GONE);
                    order_money_line.setVisibility(View.GONE);
                }
                BigDecimal b = new BigDecimal(numMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                orderNumMoney.setText(b.toString());
                orderNum.setText(String.valueOf(num));
                getAdapter().notifyDataSetChanged();
            }
        });
        return billAdapter;
    }

    @Override
    protected void loadRecyclerViewData() {
        // The presenter is created once and reused for every page; PAGE_NUM and PAGE_SIZE come
        // from the base list activity.
        if (detailPresenter == null) {
            detailPresenter = new DetailPresenter(this, this);
        }
        detailPresenter.getBillList( PAGE_NUM , PAGE_SIZE);
    }

    @Override
    public void onGetBillList(List<MoneyRecordBean> lists) {
        this.lists = lists;
        // 账单数据刷新后，置空选择列表
        if (PAGE_NUM == 0){
            gou.setVisibility(View.GONE);
            ungou.setVisibility(View.VISIBLE);
            order_money_line.setVisibility(View.GONE);
            num = 0;
            numMoney = 0;
            orderNumberArray = "";
            serialNumberArray = "";
            order_money_lay.setVisibility(View.GONE);
            for (int i = 0; i < this.lists.size(); i++) {
                this.lists.get(i).setSelect(false);
            }
            BigDecimal b = new BigDecimal(numMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
            orderNumMoney.setText(b.toString());
            orderNum.setText(String.valueOf(num));
        }
        setRecyclerViewData(this.lists);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceResult(WXResultEvent result){
        if (accountInfoVM.getTakeDriverFaceAuth().getValue() != null && accountInfoVM.getTakeDriverFaceAuth().getValue().getData() != null) {
            accountInfoVM.requestFaceAntiResult(accountInfoVM.getTakeDriverFaceAuth().getValue().getData().getBusinessCompanyCode());
        }
    }
}
