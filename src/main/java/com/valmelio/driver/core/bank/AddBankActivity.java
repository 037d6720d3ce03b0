/*
 * Screen for adding a bank card, or for editing one when it is started with a BankCardEntity;
 * whether that entity is present decides the title, where the phone is prefilled from, the "no
 * change" checks and which submit call is made. Each onResume asks AccountInfoVM whether pay
 * channels "13" and "4" have income, and the LiveData observers set up in addObserver chain the
 * next queries from that answer. Nullable fields hold what is known so far, and saveBankCard uses
 * them to pick one of three submit routes: bindCiticBankCard, personalBindBankCard, or the
 * IBankAction2Contract presenter. A bind success triggers a new status query, whose observer
 * either redraws the form or finishes the screen.
 */
package com.valmelio.driver.core.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.widget.ClearEditText;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.base.gs.RemoteDataCall;
import com.valmelio.driver.base.gs.TosRemoteDataCall;
import com.valmelio.driver.core.bank.data.BankAction2Presenter;
import com.valmelio.driver.core.bank.data.IBankAction2Contract;
import com.valmelio.driver.core.camera.CameraActivity;
import com.valmelio.driver.core.money.MyMoneyActivity;
import com.valmelio.driver.core.user.vm.AccountInfoVM;
import com.valmelio.driver.data.entity.BankCardEntity;
import com.valmelio.driver.data.entity.CardAndAccountStatus;
import com.valmelio.driver.data.entity.ChannelIncomeExistResult;
import com.valmelio.driver.data.entity.CiticAccountStatus;
import com.valmelio.driver.data.manager.UserCacheManger;
import com.valmelio.driver.event.OnReadCardEvent;
import com.valmelio.driver.flutter.JMFlutterActivity;
import com.valmelio.driver.manager.BuriedStatisticsManager;
import com.valmelio.driver.utils.PermissionHelper;
import com.valmelio.driver.utils.StringManager;
import com.valmelio.driver.utils.UtilsBusinessKt;
import com.valmelio.driver.widget.BankCardEditText;
import com.skio.view.PxLinearLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddBankActivity extends BaseActivity implements IBankAction2Contract.View {

    /**
     * Intent extra key for the card being edited; initBundle reads it back with getSerializable.
     */
    private static final String PARAM_BANK_CARD_ENTITY = "PARAM_BANK_CARD_ENTITY";

    /**
     * Starts in add mode: no extra is put, so mBankCardEntity stays null.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, AddBankActivity.class));
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    //下面要传的数据
    private BankCardEntity mBankCardEntity = null;

    @BindView(R.id.id_card)
    TextView id_card;
    @BindView(R.id.view_circle)
    View view_circle;
    /**
     * Toggled by taps on view_circle, which swap that view's background between the stroke and
     * selected drawables.
     */
    private boolean isSelect;

    /**
     * Starts in edit mode with the given card passed as a Serializable extra.
     */
    public static void start(Context mContext, BankCardEntity entity) {
        Intent intent = new Intent(mContext, AddBankActivity.class);
        intent.putExtra(PARAM_BANK_CARD_ENTITY, entity);
        mContext.startActivity(intent);
    }

    @BindView(R.id.edit_bank_number)
    BankCardEditText editCardNumber;
    @BindView(R.id.tv_card_status)
    TextView tvCardStatus;
    @BindView(R.id.linearPhone)
    PxLinearLayout linearPhone;
    @BindView(R.id.phone)
    ClearEditText phone;

    @BindView(R.id.viewPhone)
    View viewPhone;
    @BindView(R.id.txt_name)
    TextView txtName;

    private IBankAction2Contract.Presenter bankPresenter = null;//presenter层对象

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With no extras the screen stays in add mode.
        if (bundle == null) {
            return;
        }
        mBankCardEntity = (BankCardEntity) bundle.getSerializable(PARAM_BANK_CARD_ENTITY);
    }

    @Override
    protected void initView() {
        super.initView();
        sendUMEvent("addBankCard", new HashMap<>());
        // The view model has to exist before addObserver registers on its LiveData and before
        // onResume sends the first channel query.
        accountInfoVM = new ViewModelProvider(this).get(AccountInfoVM.class);

        txtName.setText(UserCacheManger.Companion.getInstance().getRealName());

        if (UserCacheManger.Companion.getInstance().getIdCode()!=null){
            id_card.setText(UserCacheManger.Companion.getInstance().getIdCode());
        }

        // The reserved-phone row stays hidden until the channel-income result shows that a channel
        // needs it (see updateReservedPhoneVisibility).
        linearPhone.setVisibility(View.GONE);
        viewPhone.setVisibility(View.GONE);

        initBankCardDef();

        // The presenter is used only on the fallback route, when neither the useCiticBind route
        // nor useXsBind applies.
        bankPresenter = new BankAction2Presenter(this, this);

        addObserver();
    }

    private void addObserver() {
        // Result of bindCiticBankCard. On success the form is locked as "reviewing", and the
        // status is queried again to learn the outcome.
        accountInfoVM.getCiticBindResult().observe(this, data -> data.hand(new TosRemoteDataCall<Object>() {
            @Override
            public void loadingCall() {
                showLoading();
            }

            @Override
            public void failCall(Throwable error) {
                super.failCall(error);
                dismissLoading();
            }

            @Override
            public void successCall(Object o) {
                dismissLoading();
                ToastUtils.showShort("资料提交成功！");
                // With this flag set, the next CiticAccountStatus result goes to
                // setCiticCardStatus rather than updateCiticBindState.
                citicBindSubmitted = true;
                showCiticCardReviewing();
                accountInfoVM.queryCiticAccountStatus();
            }
        }));

        // This status is loaded for two reasons: to draw the form, and to confirm a
        // personalBindBankCard. isQueryResult tells the two apart, so the loading dialog and the
        // finish logic run only in the second case.
        accountInfoVM.getCardAndAccountStatus().observe(this, data -> data.hand(new RemoteDataCall<CardAndAccountStatus>() {
            @Override
            public void loadingCall() {
                if (isQueryResult) {
                    showLoading();
                }
            }

            @Override
            public void failCall(Throwable error) {
                if (isQueryResult) {
                    dismissLoading();
                }
            }

            @Override
            public void successCall(CardAndAccountStatus cardAndAccountStatus) {
                AddBankActivity.this.cardAndAccountStatus = cardAndAccountStatus;
                // Boolean.FALSE.equals is false for null, so the plain card status is drawn only
                // once the useCiticBind route is known to be off, not while it is still
                // unresolved.
                if (Boolean.FALSE.equals(hasCiticChannelIncome) || Boolean.FALSE.equals(useCiticBind)) {
                    setCardStatus();
                }
                if (isQueryResult) {
                    dismissLoading();
                    // The bind counts as complete unless the status is "1" or "2". For example,
                    // status "1" leaves the screen open, while a null status or "3" shows the
                    // success toast and finishes.
                    if (AddBankActivity.this.cardAndAccountStatus == null ||
                            TextUtils.isEmpty(AddBankActivity.this.cardAndAccountStatus.getStatus()) ||
                            (!"1".equals(AddBankActivity.this.cardAndAccountStatus.getStatus()) &&
                                    !"2".equals(AddBankActivity.this.cardAndAccountStatus.getStatus()))) {
                        ToastUtils.showShort("银行卡更改成功！");
                        if (ActivityUtils.isActivityExistsInStack(MyMoneyActivity.class)) {
                            MyMoneyActivity.start(AddBankActivity.this, "0");//银行卡和钱包在同一个栈中的话就跳钱包页
                        }
                        finish();
                    }
                }
            }
        }));

        accountInfoVM.getBindCardResult().observe(this, data -> data.hand(new TosRemoteDataCall<Object>() {
            @Override
            public void loadingCall() {
                showLoading();
            }

            @Override
            public void failCall(Throwable error) {
                super.failCall(error);
                dismissLoading();
            }

            @Override
            public void successCall(Object o) {
                dismissLoading();
                // Marks the coming card-and-account status result as the confirmation of this
                // bind.
                isQueryResult = true;
                accountInfoVM.queryCardAndAccountStatus();
            }
        }));

        accountInfoVM.getCheckExistChannelIncomeBatchResult().observe(this, data -> data.hand(new TosRemoteDataCall<List<ChannelIncomeExistResult>>() {
            @Override
            public void loadingCall() {
            }

            @Override
            public void failCall(Throwable error) {
                super.failCall(error);
            }

            @Override
            public void successCall(List<ChannelIncomeExistResult> results) {
                // Both flags are reset first, so a channel missing from the results counts as
                // having no income.
                hasXsChannelIncome = false;
                hasCiticChannelIncome = false;
                for (ChannelIncomeExistResult result : results) {
                    if ("4".equals(result.getPayChannel())) {
                        hasXsChannelIncome = result.getExists();
                    } else if ("13".equals(result.getPayChannel())) {
                        hasCiticChannelIncome = result.getExists();
                    }
                }
                updateReservedPhoneVisibility();
                // If channel 13 has income, its account status must be loaded before
                // updateCiticBindState can decide anything. Otherwise it can decide now.
                if (Boolean.TRUE.equals(hasCiticChannelIncome)) {
                    accountInfoVM.queryCiticAccountStatus();
                } else {
                    updateCiticBindState();
                }
            }
        }));

        accountInfoVM.getCiticAccountStatus().observe(this, data -> data.hand(new TosRemoteDataCall<CiticAccountStatus>() {
            @Override
            public void loadingCall() {
            }

            @Override
            public void failCall(Throwable error) {
                super.failCall(error);
            }

            @Override
            public void successCall(CiticAccountStatus status) {
                citicAccountStatus = status;
                // While a bind is awaiting review, status results only update the review display.
                if (citicBindSubmitted) {
                    setCiticCardStatus(status);
                } else {
                    updateCiticBindState();
                }
            }
        }));
    }

    /**
     * Decides whether the useCiticBind route applies. It needs the channel-13 result and, when
     * that channel has income, its account status. For example, with income and accountApplyStatus
     * 1, the account page opens and useCiticBind stays null. With accountApplyStatus 2,
     * useCiticBind becomes true. With no income, it becomes false and the card-and-account status
     * is queried.
     */
    private void updateCiticBindState() {
        // Returns early, leaving useCiticBind as it is, while the data it needs has not arrived.
        if (hasCiticChannelIncome == null ||
                Boolean.TRUE.equals(hasCiticChannelIncome) && citicAccountStatus == null) {
            return;
        }
        // -1 stands for "no status", the same value setCiticCardStatus treats as editable.
        int cardApplyStatus = citicAccountStatus == null ? -1 : citicAccountStatus.getCardApplyStatus();
        // An account that is not yet in apply status 2 blocks binding. useCiticBind is cleared so
        // saveBankCard refuses, and the account page is opened.
        if (Boolean.TRUE.equals(hasCiticChannelIncome) && citicAccountStatus.getAccountApplyStatus() != 2) {
            useCiticBind = null;
            openCiticAccountPage();
            return;
        }

        // The account is usable, so the page may be opened again if a later check finds it
        // unusable.
        citicAccountPageOpened = false;
        useCiticBind = Boolean.TRUE.equals(hasCiticChannelIncome);
        if (Boolean.TRUE.equals(useCiticBind)) {
            updateReservedPhoneVisibility();
            // Add mode prefills the cached user phone. Edit mode prefers the phone held in the
            // account status and falls back to the cached phone when that is empty.
            String reservePhone = mBankCardEntity == null ? UserCacheManger.Companion.getInstance().getPhone() : citicAccountStatus.getPhone();
            if (mBankCardEntity != null && StringUtils.isEmpty(reservePhone)) {
                reservePhone = UserCacheManger.Companion.getInstance().getPhone();
            }
            phone.setText(StringUtils.formatEmpty(reservePhone));
            // Only edit mode applies the card apply status here. Add mode leaves the form as
            // initView set it.
            if (mBankCardEntity != null) {
                if (cardApplyStatus == 2) {
                    btnSubmit.setVisibility(View.VISIBLE);
                    editCardNumber.setEnabled(true);
                    imgReadBank.setEnabled(true);
                    phone.setEnabled(true);
                    tvCardStatus.setVisibility(View.GONE);
                } else {
                    setCiticCardStatus(citicAccountStatus);
                }
            }
        } else {
            // Without the useCiticBind route, the plain card-and-account status drives the form
            // through its observer.
            accountInfoVM.queryCardAndAccountStatus();
        }
    }

    /**
     * citicAccountPageOpened stops repeated results from stacking several copies of the account
     * page before one check finds the account usable.
     */
    private void openCiticAccountPage() {
        if (citicAccountPageOpened) {
            return;
        }
        citicAccountPageOpened = true;
        JMFlutterActivity.JMCachedEngineIntentBuilder builder =
                new JMFlutterActivity.JMCachedEngineIntentBuilder("personal_account_bind_page");
        startActivity(builder.build(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the account page, so channel income and
        // account state are read again each time.
        accountInfoVM.checkExistChannelIncomeBatch(Arrays.asList("13", "4"));
    }

    /**
     * Draws the form from CardAndAccountStatus: "1" locks it as reviewing, "2" shows a failure but
     * stays editable, and any other or empty status clears the message and allows editing.
     */
    private void setCardStatus() {
        updateReservedPhoneVisibility();
        if (cardAndAccountStatus == null || TextUtils.isEmpty(cardAndAccountStatus.getStatus())) {
            btnSubmit.setVisibility(View.VISIBLE);
            editCardNumber.setEnabled(true);
            imgReadBank.setEnabled(true);
            tvCardStatus.setVisibility(View.GONE);
        } else {
            if ("1".equals(cardAndAccountStatus.getStatus())) {
                btnSubmit.setVisibility(View.GONE);
                editCardNumber.setEnabled(false);
                imgReadBank.setEnabled(false);
                tvCardStatus.setVisibility(View.VISIBLE);
                tvCardStatus.setText("资料已提交，审核中…");
                tvCardStatus.setTextColor(ContextCompat.getColor(this, R.color.color_f7b500));
            } else if ("2".equals(cardAndAccountStatus.getStatus())) {
                tvCardStatus.setText("资料审核失败，请确认卡号");
                tvCardStatus.setTextColor(ContextCompat.getColor(this, R.color.red));
                btnSubmit.setVisibility(View.VISIBLE);
                editCardNumber.setEnabled(true);
                imgReadBank.setEnabled(true);
                tvCardStatus.setVisibility(View.VISIBLE);
            } else {
                btnSubmit.setVisibility(View.VISIBLE);
                editCardNumber.setEnabled(true);
                imgReadBank.setEnabled(true);
                tvCardStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps cardApplyStatus to the form: -1 editable, 1 reviewing, 2 done (toast and finish), 4
     * failed but editable, and any other value locked with an error message.
     */
    private void setCiticCardStatus(CiticAccountStatus status) {
        switch (status.getCardApplyStatus()) {
            case -1:
                tvCardStatus.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                editCardNumber.setEnabled(true);
                imgReadBank.setEnabled(true);
                phone.setEnabled(true);
                citicBindSubmitted = false;
                break;
            // Leaves citicBindSubmitted set, so later status results keep coming here until the
            // review ends.
            case 1:
                showCiticCardReviewing();
                break;
            case 2:
                citicBindSubmitted = false;
                // The toast text depends on mode: "added" for a new card, "changed" for an edited
                // one.
                ToastUtils.showShort(mBankCardEntity == null ? "银行卡添加成功！" : "银行卡更改成功！");
                finish();
                break;
            case 4:
                citicBindSubmitted = false;
                btnSubmit.setVisibility(View.VISIBLE);
                editCardNumber.setEnabled(true);
                imgReadBank.setEnabled(true);
                phone.setEnabled(true);
                tvCardStatus.setVisibility(View.VISIBLE);
                tvCardStatus.setText("资料审核失败，请确认卡号");
                tvCardStatus.setTextColor(ContextCompat.getColor(this, R.color.red));
                break;
            default:
                citicBindSubmitted = false;
                btnSubmit.setVisibility(View.GONE);
                editCardNumber.setEnabled(false);
                imgReadBank.setEnabled(false);
                phone.setEnabled(false);
                tvCardStatus.setVisibility(View.VISIBLE);
                tvCardStatus.setText("银行卡状态异常，请稍后重试");
                tvCardStatus.setTextColor(ContextCompat.getColor(this, R.color.red));
                break;
        }
    }

    private void showCiticCardReviewing() {
        btnSubmit.setVisibility(View.GONE);
        editCardNumber.setEnabled(false);
        imgReadBank.setEnabled(false);
        phone.setEnabled(false);
        tvCardStatus.setVisibility(View.VISIBLE);
        tvCardStatus.setText("资料已提交，审核中…");
        tvCardStatus.setTextColor(ContextCompat.getColor(this, R.color.color_f7b500));
    }

    /**
     * Registers focus analytics for both inputs, then in edit mode prefills the card number.
     */
    private void initBankCardDef() {
        editCardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sendUMEvent("addBankCard_bankCardNo", new HashMap<>());
                }
            }
        });
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sendUMEvent("addBankCard_reservedMobileNumber", new HashMap<>());
                }
            }
        });
        if (mBankCardEntity == null) {
            return;
        }
        editCardNumber.setText(StringUtils.formatEmpty(mBankCardEntity.getCode()));
    }

    @Override
    protected void initData() {
        super.initData();
        // Add mode takes its title from a string resource, and edit mode uses a fixed title.
        setTopTitle(mBankCardEntity == null ? getResources().getString(R.string.add_bank) : "编辑银行卡");
        getTopTitle().setTextColor(getResources().getColor(R.color.detail_black));
        setLeftImage(R.drawable.black_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_add;
    }

    @BindView(R.id.img_read_bank)
    ImageView imgReadBank;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    private AccountInfoVM accountInfoVM;
    /**
     * Set after a personalBindBankCard success, so the card-and-account observer shows loading and
     * may finish the screen.
     */
    private boolean isQueryResult = false;
    /**
     * True when pay channel "4" reported income in the latest batch check.
     */
    private boolean hasXsChannelIncome = false;
    /**
     * Income flag for pay channel "13". Null until the first batch result arrives.
     */
    private Boolean hasCiticChannelIncome;
    /**
     * Null while unresolved or while the account is not usable, and saveBankCard refuses to submit
     * then. True selects bindCiticBankCard.
     */
    private Boolean useCiticBind;
    /**
     * True from a successful bindCiticBankCard until a status result ends the review.
     */
    private boolean citicBindSubmitted;
    private boolean citicAccountPageOpened;

    private CardAndAccountStatus cardAndAccountStatus;
    private CiticAccountStatus citicAccountStatus;

    /**
     * Forwards an analytics event with this activity as context.
     */
    private void sendUMEvent(String key, Map<String, Object> map) {
        BuriedStatisticsManager.getInstance().sendEventObj(this, key, map);
    }

    @OnClick({R.id.btn_submit, R.id.img_read_bank, R.id.view_circle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                saveBankCard();
                break;
            case R.id.img_read_bank:
                // Starts CameraActivity only after the camera and storage permissions are granted.
                // The card number it reads comes back through onBankReadEvent.
                PermissionHelper.checkPermissionIsGranted(
                        this, new RxPermissions(this), new StringManager().getCameraAndWriteAndReadPermissionStrings(), true, null, false,
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                CameraActivity.start(AddBankActivity.this, 1);
                                return null;
                            }
                        });
                break;
            case R.id.view_circle:

                if (isSelect) {
                    isSelect = false;
                    view_circle.setBackgroundResource(R.drawable.add_bank_stroke);
                } else {
                    isSelect = true;
                    view_circle.setBackgroundResource(R.drawable.circle_view_select);
                }

                break;
        }
    }

    /**
     * Checks run in order: card length, useCiticBind resolved, then the useCiticBind route, the
     * useXsBind route, and the presenter fallback. Each failing check shows a toast and returns
     * without submitting.
     */
    private void saveBankCard() {
        String reservePhone = phone.getText().toString().trim();
        String bindBankCardCode = editCardNumber.getTextNoSpace();
        if (!UtilsBusinessKt.isBankCardLength(bindBankCardCode)) {
            ToastUtils.showShort("银行卡号异常，请输入12-20位的银行卡号");
            return;
        }
        // Instead of submitting, this re-sends whichever query is still missing, so the next tap
        // can go through.
        if (useCiticBind == null) {
            ToastUtils.showShort("银行卡绑定状态校验中，请稍后重试");
            if (hasCiticChannelIncome == null) {
                accountInfoVM.checkExistChannelIncomeBatch(Arrays.asList("13", "4"));
            } else if (Boolean.TRUE.equals(hasCiticChannelIncome) && citicAccountStatus == null) {
                accountInfoVM.queryCiticAccountStatus();
            }
            return;
        }
        if (Boolean.TRUE.equals(useCiticBind)) {
            if (TextUtils.isEmpty(reservePhone)) {
                ToastUtils.showShort("请输入银行卡预留手机号");
                return;
            }
            accountInfoVM.bindCiticBankCard(UserCacheManger.Companion.getInstance().getRealName(),
                    bindBankCardCode, "", reservePhone);
            return;
        }
        // With channel-4 income, useXsBind cannot be decided until the card-and-account status has
        // loaded.
        if (hasXsChannelIncome && cardAndAccountStatus == null) {
            ToastUtils.showShort("银行卡绑定状态校验中，请稍后重试");
            accountInfoVM.queryCardAndAccountStatus();
            return;
        }
        if (useXsBind()) {
            if (reservePhone == null || "".equals(reservePhone)) {
                Toast.makeText(this, "请输入银行卡预留手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mBankCardEntity != null) {
                // In edit mode, if the card number and the phone both equal the stored values,
                // nothing is submitted.
                if (mBankCardEntity.getCode().equals(editCardNumber.getTextNoSpace())) {
                    if (UserCacheManger.Companion.getInstance().getPhone().equals(reservePhone)) {
                        Toast.makeText(this, "信息暂无变动", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // useXsBind guarantees cardAndAccountStatus is non-null here, so getOpenApplySeqNo
            // cannot hit a null status.
            accountInfoVM.personalBindBankCard(cardAndAccountStatus.getOpenApplySeqNo(), editCardNumber.getTextNoSpace(), reservePhone, "5");
        } else {
            // On this route only the card number is compared, so an edit that changes just the
            // phone counts as no change.
            if (mBankCardEntity != null) {
                if (mBankCardEntity.getCode().equals(editCardNumber.getTextNoSpace())) {
                    Toast.makeText(this, "信息暂无变动", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // A hidden phone row means no channel needs the phone, so its text is not sent.
            if (linearPhone.getVisibility() == View.GONE) {
                reservePhone = "";
            }
            if (mBankCardEntity == null) {
                bankPresenter.addBankCard(editCardNumber.getTextNoSpace(), reservePhone);
            } else {
                bankPresenter.editBankCard("" + mBankCardEntity.getId(), editCardNumber.getTextNoSpace(), reservePhone);
            }
        }
    }

    /**
     * True only with channel-4 income and a loaded status whose open stage is "3".
     */
    private boolean useXsBind() {
        return hasXsChannelIncome && cardAndAccountStatus != null && "3".equals(cardAndAccountStatus.getOpenStage());
    }

    /**
     * The phone row is shown if either channel has income. An empty field is then prefilled with
     * the cached user phone, and text the user already typed is kept.
     */
    private void updateReservedPhoneVisibility() {
        boolean public2C = Boolean.TRUE.equals(hasCiticChannelIncome) || hasXsChannelIncome;
        linearPhone.setVisibility(public2C ? View.VISIBLE : View.GONE);
        viewPhone.setVisibility(public2C ? View.VISIBLE : View.GONE);
        if (public2C && TextUtils.isEmpty(phone.getText())) {
            phone.setText(StringUtils.formatEmpty(UserCacheManger.Companion.getInstance().getPhone()));
        }
    }

    /**
     * Delivered on the main thread. A blank card number from the reader leaves the field
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankReadEvent(OnReadCardEvent event) {
        if (event == null) return;
        if (!StringUtils.isBlank(event.getBankCardNum())) {
            editCardNumber.setText(event.getBankCardNum());
        }
    }

    /**
     * Presenter callback for the fallback route. It logs success, returns to the wallet screen if
     * one is in the back stack, and closes.
     */
    @Override
    public void onAddEditSuccess() {
        Map<String, Object> map = new HashMap<>();
        map.put("validationResults", "success");
        sendUMEvent("addBankCard_preservation", map);
        ToastUtils.showShort("银行卡更改成功！");
        if (ActivityUtils.isActivityExistsInStack(MyMoneyActivity.class)) {//银行卡和钱包在同一个栈中的话就跳钱包页
            MyMoneyActivity.start(this, "0");
        }
        finish();
    }

    @Override
    public void onAddEditFail() {
        Map<String, Object> map = new HashMap<>();
        map.put("validationResults", "fail");
        sendUMEvent("addBankCard_preservation", map);
    }

}
