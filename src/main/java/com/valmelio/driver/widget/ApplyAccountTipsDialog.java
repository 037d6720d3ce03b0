/*
 * Shows a non-cancelable confirmation dialog before the account application screen. Cancel closes
 * it and notifies an optional listener. Confirm opens ApplyAccountActivity directly when there is
 * no AccountInfoVM; otherwise it asks the view model for the account's other status and waits for
 * the LiveData result. A success result opens the application screen, while three ApiException
 * codes replace this dialog with an AccountStatusDialog of a matching type. The isCurrent flag
 * links that shared result to a confirm tap made here, and dismiss clears the flag and detaches
 * the observer.
 */
package com.valmelio.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pelvolix.commonlibrary.http.exception.ApiException;
import com.valmelio.driver.R;
import com.valmelio.driver.base.gs.RemoteData;
import com.valmelio.driver.base.gs.RemoteDataCall;
import com.valmelio.driver.core.user.ApplyAccountActivity;
import com.valmelio.driver.core.user.vm.AccountInfoVM;

/**
 * 入驻-提示
 */

public class ApplyAccountTipsDialog extends Dialog {

    private View view;
    /**
     * Set only when the context is a FragmentActivity; otherwise it stays null, no view model is
     * obtained, and confirm opens the application screen directly.
     */
    private FragmentActivity mContext;

    /**
     * True only between a confirm tap and dismiss, so results from other callers of the shared
     * LiveData, or the last value replayed when observing starts, are ignored.
     */
    private boolean isCurrent = false;

    private AccountInfoVM accountInfoVM;
    private TextView tvCancel;
    private TextView tvConfirm;

    private TipsDialogCancelListener dialogCancelListener;

    private Observer<RemoteData<Object>> accountOtherStatusObserver;

    public ApplyAccountTipsDialog(Context context) {
        super(context, R.style.Dialog);
        if (context instanceof FragmentActivity) {
            mContext = (FragmentActivity) context;
        }
        initView();
    }

    private void initView() {
        // The view model comes from the activity's ViewModelProvider, so it is the same instance
        // that other code scoped to that activity uses.
        if (null != mContext)
            accountInfoVM = new ViewModelProvider(mContext).get(AccountInfoVM.class);

        // Must run after the view model is fetched, because it does nothing while accountInfoVM is
        // null.
        addObserver();

        setCancelable(false);

        view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_dialog_apply_account_tips, null, false);

        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(view -> {
            // dismiss runs first, so the listener sees the dialog already closed and isCurrent
            // reset.
            dismiss();
            if (dialogCancelListener != null)
                dialogCancelListener.onCancel();
        });

        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(view -> {
            if (null == accountInfoVM) {//防null
                startApplyAccount();
            } else {
                isCurrent = true;
                //先查是否有资格入驻，再判断
                accountInfoVM.requestAccountOtherStatus();
            }

        });

        //dialog view
        setContentView(view);

        setDialogWidth();
    }

    private void addObserver() {

        if (null != accountInfoVM) {

            // hand routes the RemoteData to the loading, success or failure callback; the loading
            // state needs nothing here.
            accountOtherStatusObserver = dataRemoteData -> dataRemoteData.hand(new RemoteDataCall<Object>() {
                @Override
                public void loadingCall() {
                }

                @Override
                public void successCall(Object o) {
                    if (isCurrent)
                        startApplyAccount();
                }

                @Override
                public void failCall(Throwable e) {
                    if (e instanceof ApiException && isCurrent) {
                        // Any code not listed here leaves the dialog open with isCurrent still
                        // set, so a later result can still act on it.
                        switch (((ApiException) e).getCode()) {
                            case "AWS00051":

                                showAccountDialog(2);

                                break;
                            case "AWS00052":

                                showAccountDialog(1);


                                break;
                            case "AWS00055":

                                showAccountDialog(3);


                                break;
                        }
                    }
                }
            }, null);

            // Observed with the activity as lifecycle owner, so it lives beyond this dialog unless
            // dismiss removes it.
            accountInfoVM.getAccountOtherStatus().observe(mContext, accountOtherStatusObserver);
        }
    }

    @Override
    public void dismiss() {
        // Cleared before closing so a result that arrives after dismissal does nothing.
        isCurrent = false;
        if (null != accountInfoVM && null != accountOtherStatusObserver)
            accountInfoVM.getAccountOtherStatus().removeObserver(accountOtherStatusObserver);
        super.dismiss();
    }

    private void startApplyAccount() {
        ApplyAccountActivity.Companion.start(getContext());
        // Closing after starting the screen also detaches the observer through dismiss.
        dismiss();
    }

    /**
     * 展示入驻状态提示弹窗
     *
     * @param type 入驻状态
     */
    private void showAccountDialog(int type) {
        // Without a FragmentActivity no status dialog appears, but this dialog still closes.
        if (null != mContext) {
            AccountStatusDialog statusDialog = new AccountStatusDialog(mContext);
            statusDialog.setType(type);
            statusDialog.show();
        }
        //关闭本提示弹窗
        dismiss();
    }


    public void setOnCancelListener(TipsDialogCancelListener listener) {
        dialogCancelListener = listener;
    }

    public interface TipsDialogCancelListener {
        void onCancel();
    }


    /**
     * 设置dialog宽度
     */
    private void setDialogWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: a 1080 px wide screen gives an 864 px dialog.
        lp.width = (int) (dm.widthPixels * 0.8);
        getWindow().setAttributes(lp);
    }
}
