/*
 * Runs the withdrawal screen for an amount passed in the launching intent. The driver picks a bank
 * card, confirms with an SMS code, and the money presenter then submits the request. On each
 * resume the bank card presenter reloads the card list. onGetBankCardList picks a card and starts
 * a card/account status query, and AccountInfoVM hands the result back to redraw the card row with
 * a review badge. Tapping confirm checks the amount and opens WithdrawCodeDialog, whose code goes
 * to withdraw. Success callbacks open ResultMoneyAcitvity, and a failure opens
 * ChangeBankCardDialog.
 */
package com.valmelio.driver.core.money;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.commonlibrary.image.ImageLoader;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.valmelio.driver.R;
import com.valmelio.driver.base.AppExitSince;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.base.gs.RemoteDataCall;
import com.valmelio.driver.core.bank.AddBankActivity;
import com.valmelio.driver.core.bank.data.BankCardListPresenter;
import com.valmelio.driver.core.bank.data.IBankCardListContract;
import com.valmelio.driver.core.money.data.IMoneyContract;
import com.valmelio.driver.core.money.data.MoneyPresenter;
import com.valmelio.driver.core.user.vm.AccountInfoVM;
import com.valmelio.driver.data.entity.BankCardEntity;
import com.valmelio.driver.data.entity.CardAndAccountStatus;
import com.valmelio.driver.data.manager.UserCacheManger;
import com.valmelio.driver.event.OnBankCardCheckEvent;
import com.valmelio.driver.event.OnUserInfoChangeEvent;
import com.valmelio.driver.widget.JMToolBar;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends BaseActivity implements IBankCardListContract.IBankCardListView, IMoneyContract.IMoneyView {
    @BindView(R.id.txt_bank_name)
    TextView txtBankName;
    @BindView(R.id.txt_bank_card)
    TextView txtBankCard;
    @BindView(R.id.tv_card_status)
    TextView tvCardStatus;
    @BindView(R.id.edit_money)
    TextView editMoney;
    @BindView(R.id.switch_bank)
    TextView switch_bank;
    @BindView(R.id.image_bank)
    ImageView image_bank;

    /**
     * Extra key for the amount; both start methods write it and initBundle reads it back into
     * money.
     */
    private static final String PARAM_MONEY = "PARAM_MONEY";
    /**
     * money comes from PARAM_MONEY; bankName, bankCode, phone and bankCardId are only filled from
     * the intent when type is 2.
     */
    private String money, bankName, bankCode, phone, bankCardId;
    /**
     * Stays empty unless type is 2, when it takes the intent extra (null if that extra is absent).
     */
    private String orderNumberArray = "";

    private BankCardListPresenter bankCardListPresenter;
    private IMoneyContract.IMoneyPresenter moneyPresenter;
    /**
     * Card shown on screen and used by withdraw; null means no card is chosen. It is replaced by
     * each list reload and by each OnBankCardCheckEvent.
     */
    private BankCardEntity mCheckBankCard;
    /**
     * Read in initView and 0 when the extra is absent; only the value 2 switches withdraw to the
     * multi-order call.
     */
    private int type;
    private AccountInfoVM accountInfoVM;
    private CardAndAccountStatus cardAndAccountStatus;

    public static void start(Context mContext, String money, int type) {
        Intent intent = new Intent(mContext, WithdrawActivity.class);
        intent.putExtra(WithdrawActivity.PARAM_MONEY, money);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    /**
     * Carries the card and order data that initView reads only when type is 2, for the
     * withMutiDraw path.
     */
    public static void start(Context mContext, String bankCardId, String phone, String bankCode, String bankName, String money, String orderNumberArray, int type) {
        Intent intent = new Intent(mContext, WithdrawActivity.class);
        intent.putExtra("bankCardId", bankCardId);
        intent.putExtra("phone", phone);
        intent.putExtra("bankCode", bankCode);
        intent.putExtra("bankName", bankName);
        intent.putExtra("type", type);
        intent.putExtra("orderNumberArray", orderNumberArray);
        intent.putExtra(WithdrawActivity.PARAM_MONEY, money);
        mContext.startActivity(intent);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With no bundle, money stays null and the amount label shows "null" after the yen sign.
        if (bundle == null)
            return;
        money = bundle.getString(PARAM_MONEY);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void initView() {
        super.initView();
        accountInfoVM = new ViewModelProvider(this).get(AccountInfoVM.class);
        JMToolBar jm_toolbar = findViewById(R.id.jm_toolbar);
        jm_toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back));
        jm_toolbar.setNavigationIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jm_toolbar.setTitle("提现");
        AppExitSince.getInstance().addActivity(this);
        type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            bankCardId = getIntent().getStringExtra("bankCardId");
            orderNumberArray = getIntent().getStringExtra("orderNumberArray");
            phone = getIntent().getStringExtra("phone");
            bankCode = getIntent().getStringExtra("bankCode");
            bankName = getIntent().getStringExtra("bankName");
        }
        // This label is the source of the submitted amount: check and withdraw strip "¥" and trim
        // it, so "¥   12.50" becomes "12.50". The prefix must stay in step with that stripping.
        editMoney.setText(MessageFormat.format("¥   {0}", money));
        addObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until initData has built the presenter; otherwise the card list reloads on every
        // resume, for example after returning from AddBankActivity.
        if (bankCardListPresenter != null) {
            bankCardListPresenter.getBankCardList();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        bankCardListPresenter = new BankCardListPresenter(this, this);
        moneyPresenter = new MoneyPresenter(this, this);
    }

    @OnClick({R.id.ly_bank, R.id.switch_bank, R.id.bt_check})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_bank:
            // Both the card row and the switch text open AddBankActivity with the current card,
            // which may be null.
            case R.id.ly_bank:
                AddBankActivity.start(WithdrawActivity.this, mCheckBankCard);
                break;
            case R.id.bt_check:
                check();
                break;
            default:
                break;
        }
    }

    private void addObserver() {
        // hand dispatches on the wrapped state; only success is acted on. It stores the status and
        // redraws the card row so the review badge matches it.
        accountInfoVM.getCardAndAccountStatus().observe(this, data -> data.hand(new RemoteDataCall<CardAndAccountStatus>() {
            @Override
            public void loadingCall() {

            }

            @Override
            public void successCall(CardAndAccountStatus data) {
                cardAndAccountStatus = data;
                setBankCardViewData();
            }

            @Override
            public void failCall(Throwable error) {

            }
        }));
    }

    private void check() {
        String money = editMoney.getText().toString().replace("¥", "").trim();
        // No withdrawal starts without a selected card, before the amount is even looked at.
        if (mCheckBankCard == null || StringUtils.isEmpty(mCheckBankCard.getId() + "")) {
            showToast("请选择银行卡");
            return;
        }
        try {
            if (StringUtils.isEmpty(money)) {
                showToast("暂无可提现金额");
                return;
            }
            // Non-numeric text throws here and is caught below with the same no-amount toast as
            // empty, zero or negative input. For example, "0.00" parses to 0 and is rejected.
            double d = Double.parseDouble(money);
            if (d <= 0) {
                showToast("暂无可提现金额");
                return;
            }
            // The withdrawal is sent with the SMS code entered in the code dialog.
            WithdrawCodeDialog codeDialog = new WithdrawCodeDialog(this);
            // The code dialog runs its own presenter for sending codes; only the entered code
            // comes back here.
            codeDialog.setSubmitCodeListener(code -> withdraw(code));
            codeDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("暂无可提现金额");
        }

    }

    private void withdraw(String code) {
        // With type 2 the request uses the card and order data from the intent, not
        // mCheckBankCard. Otherwise it uses the selected card, the amount re-read from the label
        // and the phone from the user cache.
        if (mCheckBankCard == null)
            T.showShort("请选择银行卡");
        else if (type == 2)
            moneyPresenter.withMutiDraw(bankCardId, code, orderNumberArray, phone, bankCode, bankName);
        else
            moneyPresenter.withdraw(mCheckBankCard.getId() + "", editMoney.getText().toString().replace("¥", "").trim(),
                    mCheckBankCard.getCode(), mCheckBankCard.getRealname(),
                    UserCacheManger.Companion.getInstance().getPhone(), mCheckBankCard.getBankName(), code);
    }

    /**
     * Runs on the main thread, so it can update the views directly when a card-selection event is
     * delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankCardCheckEvnet(OnBankCardCheckEvent evnet) {
        if (evnet == null)
            return;
        mCheckBankCard = evnet.getEntity();
        setBankCardViewData();
    }

    private void setBankCardViewData() {
        // With no card, the row falls back to a prompt and hides the number and the badge.
        if (mCheckBankCard == null) {
            txtBankName.setText("请选择银行卡");
            txtBankCard.setText("");
            txtBankCard.setVisibility(View.GONE);
            tvCardStatus.setVisibility(View.GONE);
            return;
        }
        txtBankName.setText(mCheckBankCard.getBankName());
        String bankCardNo = mCheckBankCard.getCode();
        if (!StringUtils.isEmpty(bankCardNo)) {
            // Keeps only the last four digits, so "6222021234567890" is shown as "**** **** ****
            // 7890".
            bankCardNo = bankCardNo.substring(bankCardNo.length() - 4);
        } else {
            bankCardNo = "";
        }
        txtBankCard.setText(MessageFormat.format("**** **** **** {0}", bankCardNo));
        ImageLoader.load(WithdrawActivity.this, mCheckBankCard.getBankLogoPath(), R.drawable.default_head, image_bank);
        txtBankCard.setVisibility(View.VISIBLE);

        // Status "1" shows an amber "under review" badge and "2" a red "review failed" badge. Any
        // other value, or no status yet, hides the badge.
        if (cardAndAccountStatus != null && !TextUtils.isEmpty(cardAndAccountStatus.getStatus())) {
            if ("1".equals(cardAndAccountStatus.getStatus())) {
                tvCardStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_fff4d5)));
                tvCardStatus.setTextColor(ContextCompat.getColor(this, R.color.color_f7b500));
                tvCardStatus.setText("审核中");
                tvCardStatus.setVisibility(View.VISIBLE);
            } else if ("2".equals(cardAndAccountStatus.getStatus())) {
                tvCardStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_ffe5e5)));
                tvCardStatus.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvCardStatus.setText("审核失败");
                tvCardStatus.setVisibility(View.VISIBLE);
            } else {
                tvCardStatus.setVisibility(View.GONE);
            }
        } else {
            tvCardStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetBankCardList(List<BankCardEntity> bankCardEntitys) {
        // Keeps the currently chosen card if it is still in the list; otherwise selects the first
        // card. This runs on every resume.
        if (bankCardEntitys != null && bankCardEntitys.size() > 0) {
            BankCardEntity selected = bankCardEntitys.get(0);
            // Ids are compared as strings. If the previous card is gone from the list, the first
            // entry stays selected.
            if (mCheckBankCard != null) {
                for (BankCardEntity card : bankCardEntitys) {
                    if ((card.getId() + "").equals(mCheckBankCard.getId() + "")) {
                        selected = card;
                        break;
                    }
                }
            }
            mCheckBankCard = selected;
        } else
            mCheckBankCard = null;
        setBankCardViewData();
        // Queried after each list load so the badge follows the card just chosen; its result
        // arrives through the observer set up in addObserver.
        accountInfoVM.queryCardAndAccountStatus();
    }

    @Override
    public void onWithdraw() {
        OnUserInfoChangeEvent event = new OnUserInfoChangeEvent();
        event.setLoadData(true);
        EventBus.getDefault().post(event);
        ResultMoneyAcitvity.start(this, money, mCheckBankCard.getBankName());
    }

    @Override
    public void withMutiDraw() {
        ResultMoneyAcitvity.start(this, money, bankName);
    }

    @Override
    public void onGetWithdrawCode() {
        T.showShort("验证码已发送至登录手机号，请注意查收");
    }

    @Override
    public void withdrawalFailed(String errorMsg) {
        // Passes 1 as the dialog's second argument; WithdrawCodeDialog passes 2 for its own
        // failures.
        new ChangeBankCardDialog(this, 1, errorMsg).show();
    }

    @Override
    public void citicBankCardRequired() {
        AddBankActivity.start(this);
    }
}
