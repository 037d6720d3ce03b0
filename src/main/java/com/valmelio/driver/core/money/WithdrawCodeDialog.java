/*
 * A non-cancelable dialog that requests a withdrawal SMS code through its own MoneyPresenter and
 * hands the entered code to an ISubmitCodeListener. The first show requests a code. Once sending
 * is confirmed, a 60-second countdown locks the resend text. The presenter's loading callbacks
 * swap that text for a progress bar. The context must be a BaseActivity, because getActivity casts
 * it for the countdown, the presenter and the failure dialog.
 */
package com.valmelio.driver.core.money;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvolix.commonlibrary.utils.L;
import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.money.data.IMoneyContract;
import com.valmelio.driver.core.money.data.MoneyPresenter;
import com.valmelio.driver.data.manager.TokenLocalManager;
import com.valmelio.driver.utils.CountdownUtils;

public class WithdrawCodeDialog extends Dialog implements View.OnClickListener, IMoneyContract.IMoneyView {
    private EditText editCode;
    private TextView txtGetCode;
    private ProgressBar progressBar;
    private CountdownUtils countdownUtils;
    private Context mContext;
    private ISubmitCodeListener mListener;
    private MoneyPresenter moneyPresenter;

    public WithdrawCodeDialog(Context context) {
        super(context, R.style.Dialog);
        mContext = context;
        initView();
    }

    /**
     * Set on the first code request so that later calls to show do not send another code; after
     * that, only the resend text requests one.
     */
    private boolean isGetCode;

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_withdraw_code, null, false);
        TextView txtTips = rootView.findViewById(R.id.txt_tips);
        editCode = rootView.findViewById(R.id.edit_code);
        txtGetCode = rootView.findViewById(R.id.txt_get_code);
        progressBar = rootView.findViewById(R.id.progress_bar);
        txtGetCode.setOnClickListener(this);
        rootView.findViewById(R.id.txt_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.txt_submit).setOnClickListener(this);
        // Counts down from 60, disabling the resend text while it runs and re-enabling it when
        // done. It is started only from onGetWithdrawCode.
        countdownUtils = new CountdownUtils(getActivity(), 60L, new CountdownUtils.OnCountdownChangeListener() {
            @Override
            public void onStart() {
                txtGetCode.setEnabled(false);
                txtGetCode.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black_666));
            }

            @Override
            public void onChange(long time) {
                txtGetCode.setText(time + "秒后重发");
            }

            @Override
            public void onFinish() {
                txtGetCode.setEnabled(true);
                txtGetCode.setTextColor(ContextCompat.getColor(getContext(), R.color.app_blue));
                txtGetCode.setText("点击重发");
            }
        });
        // This dialog is the presenter's view, so code-sent, loading and failure callbacks from
        // this request come here rather than to the activity.
        moneyPresenter = new MoneyPresenter(this, getActivity());
        setCancelable(false);
        try {
            // The tip is filled from the token with a masked phone, first three and last four
            // digits, so "13812345678" shows as "138****5678". Exceptions thrown while this runs
            // are caught and printed.
            TokenLocalManager.Companion.safeGet(tokenEntity -> {
                String phone = tokenEntity.getPhone();
                L.e("phone = " + phone);
                txtTips.setText("提现交易需要短信确认，校验码已经发送至您手机"+phone.substring(0,3)+"****"+phone.substring(phone.length()-4));
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private BaseActivity getActivity() {
        return (BaseActivity) mContext;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_get_code:
                getCode();
                break;
            case R.id.txt_submit:
                submit();
                break;
            case R.id.txt_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Guarded so a second dismiss while hidden does nothing; the keyboard is hidden only when
        // the dialog actually closes.
        if (isShowing()) {
            super.dismiss();
            hideInput();
        }
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
            // Clears any earlier entry each time the dialog is opened.
            editCode.setText("");
            if (!isGetCode)
                getCode();
        }
    }

    private void getCode() {
        isGetCode = true;
        moneyPresenter.getWithdrawCode();
    }

    private void submit() {
        String code = editCode.getText().toString();
        // Blank input and codes shorter than four characters are refused and the dialog stays
        // open, so "123" only shows a toast.
        if (StringUtils.isBlank(code)) {
            T.showShort("请输入验证码");
            return;
        }
        if (code.length() < 4) {
            T.showShort("验证码最少为4位");
            return;
        }
        // The listener is called before dismiss. With no listener set, the code is dropped but the
        // dialog still closes.
        if (mListener != null)
            mListener.onSubmitCode(code);
        dismiss();
    }

    public void setSubmitCodeListener(ISubmitCodeListener listener) {
        this.mListener = listener;
    }

    public interface ISubmitCodeListener {
        void onSubmitCode(String code);
    }

    void hideInput() {
        // Exceptions from the input service or the focused view are caught and printed, so closing
        // the dialog does not fail on them.
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetWithdrawCode() {
        // The resend lock starts only after the presenter reports that the code was sent, not when
        // it is requested.
        countdownUtils.start();
        T.showShort("验证码已发送，请注意查收");
    }

    @Override
    public void withdrawalFailed(String errorMsg) {
        new ChangeBankCardDialog(getActivity(), 2, errorMsg).show();
    }

    @Override
    public void showLoading() {
        txtGetCode.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeLoading() {
        txtGetCode.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String str) {
        // Any message from the presenter also ends the loading state by restoring the resend text.
        txtGetCode.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        T.showShort(str);
    }

    /**
     * This dialog's presenter is only asked for codes, so the withdrawal callbacks have nothing to
     * do here.
     */
    @Override
    public void onWithdraw() {

    }

    @Override
    public void withMutiDraw() {

    }
}
