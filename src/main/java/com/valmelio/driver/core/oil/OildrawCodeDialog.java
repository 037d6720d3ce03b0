/*
 * Shows a modal dialog that asks for an SMS verification code before an oil-card transaction and
 * hands a valid code to an ISubmitCodeListener. The first show requests a code through
 * TransferPresenter. The presenter's getOildrawCode callback starts a 60-second countdown that
 * blocks resending. showLoading, closeLoading and showToast swap the resend text for a progress
 * bar while a request runs. The context must be a BaseActivity, because the presenter and the
 * countdown both receive it through a cast.
 */
package com.valmelio.driver.core.oil;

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

import com.pelvolix.commonlibrary.utils.StringUtils;
import com.pelvolix.commonlibrary.utils.T;
import com.valmelio.driver.R;
import com.valmelio.driver.base.BaseActivity;
import com.valmelio.driver.core.oil.data.ITransferInfoContract;
import com.valmelio.driver.core.oil.data.TransferPresenter;
import com.valmelio.driver.data.entity.TransferEntity;
import com.valmelio.driver.data.manager.TokenLocalManager;
import com.valmelio.driver.utils.CountdownUtils;

public class OildrawCodeDialog extends Dialog implements View.OnClickListener,ITransferInfoContract.ITransferInfoView  {
    private Context mContext;
    private EditText editCode;
    private ISubmitCodeListener mListener;
    private CountdownUtils countdownUtils;
    private TextView txtGetCode;
    /**
     * Set as soon as a code is requested, even before any reply. After that, show no longer
     * requests a code by itself, and the user has to tap resend.
     */
    private boolean isGetCode;
    private ProgressBar progressBar;
    private TransferPresenter transferPresenter;
    public OildrawCodeDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_withdraw_code, null, false);
        TextView tipView = view.findViewById(R.id.txt_tip);
        editCode = view.findViewById(R.id.edit_code);
        txtGetCode = view.findViewById(R.id.txt_get_code);
        progressBar = view.findViewById(R.id.progress_bar);
        txtGetCode.setOnClickListener(this);
        view.findViewById(R.id.txt_cancel).setOnClickListener(this);
        view.findViewById(R.id.txt_submit).setOnClickListener(this);
        // onStart disables the resend text, onChange shows the seconds left, and onFinish
        // re-enables it as a retry link.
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
        transferPresenter = new TransferPresenter(this,getActivity());
        // The back key and taps outside do not close the dialog, so only the cancel and submit
        // buttons can dismiss it.
        setCancelable(false);
        try {
            TokenLocalManager.Companion.safeGet(tokenEntity -> {
                String phone = tokenEntity.getPhone();
                // Masks all but the first three and last four digits. For example, 13812345678 is
                // shown as 138****5678.
                tipView.setText("油卡交易需要短信确认，校验码已经发送至您手机" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private BaseActivity getActivity() {
        // Throws ClassCastException when the dialog was built with a context that is not a
        // BaseActivity.
        return (BaseActivity) mContext;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_submit:
                submit();
                break;
            case R.id.txt_get_code:
                getCode();
                break;
        }
    }

    @Override
    public void dismiss() {
        // The isShowing guard makes repeated dismiss calls harmless and hides the keyboard only
        // when the dialog really closes.
        if (isShowing()) {
            super.dismiss();
            hideInput();
        }
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
            // Clears the field so a code typed in an earlier session is not submitted again.
            editCode.setText("");
            if (!isGetCode) {
                getCode();
            }
        }
    }

    private void getCode() {
        isGetCode = true;
        transferPresenter.getOildrawCode();
    }

    private void submit() {
        String code = editCode.getText().toString();
        if (StringUtils.isBlank(code)) {
            T.showShort("请输入验证码");
        } else if (code.length() < 4) {
            T.showShort("验证码最少为4位");
        } else {
            // Without a listener the code is dropped, but the dialog still closes.
            if (mListener != null) {
                mListener.onSubmitCode(code);
            }
            dismiss();

        }
    }

    public void setSubmitCodeListener(ISubmitCodeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void getOildrawCode() {
        // Called by the presenter when a code was sent, so the countdown starts only after a
        // successful request.
        countdownUtils.start();
        T.showShort("验证码已发送，请注意查收");
    }

    @Override
    public void getOildraw() {

    }

    public interface ISubmitCodeListener {
        void onSubmitCode(String code);
    }

    void hideInput() {
        try {
            // getCurrentFocus can be null, and the catch block also absorbs that case.
            InputMethodManager inputmanger = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputmanger.isActive()) {
                inputmanger.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void showToast(String message) {
        // Also restores the resend text, so a failed request does not leave the progress bar
        // showing.
        txtGetCode.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        T.showShort(message);
    }

    @Override
    public void onGetDriverUserInfo(TransferEntity response) {

    }
}
