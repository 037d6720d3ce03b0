/*
 * Fragment base that forwards the loading and toast calls of the shared IBaseView interface to the
 * hosting BaseActivity. It also builds animated NiftyDialogBuilder dialogs. getBaseActivity casts
 * the host, so showLoading, closeLoading and showToast run inside try/catch and only print an
 * exception, such as a host of another type or no host at all. dialogShowMsg fills a two-button
 * message dialog from item_exit and sends its buttons to dialogConfig and dialogExit. Both of
 * those are empty here, and subclasses can override them.
 */
package com.valmelio.driver.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.valmelio.driver.R;
import com.valmelio.driver.utils.UtilLog;

/**
 * @ClassName BaseFragment
 */
public abstract class BaseFragment extends com.pelvolix.commonlibrary.base.BaseFragment implements IBaseView {

    /**
     * When true, showLoading and closeLoading become no-ops for this fragment. showToast is still
     * forwarded.
     */
    public boolean isUnShowLoding = false;

    public void setUnShowLoding(boolean unShowLoding) {
        isUnShowLoding = unShowLoding;
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is not a BaseActivity. It yields null when no
        // activity is attached, and a call made on that null is then caught by the callers below.
        return (BaseActivity) getActivity();
    }

    @Override
    public void showLoading() {
        try {
            if(!isUnShowLoding) {
                getBaseActivity().showLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closeLoading() {
        try {
            if(!isUnShowLoding) {
                getBaseActivity().closeLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showToast(String content) {
        try {
            getBaseActivity().showToast(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * effect is kept between calls. An effectId outside 1–14 matches no case and reuses the
     * previous effect, or null if none was set yet.
     */
    private Effectstype effect;
    NiftyDialogBuilder dialogBuilder;
    public int typeDialog;

    /**
     * 加载dialog
     */
    public NiftyDialogBuilder dialogShow(int effectId, View view, boolean isCancel) {
        NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(getActivity());
        // Maps ids to animations, for example 1 gives Fadein, 5 gives SlideBottom and 14 gives
        // Shake.
        switch (effectId) {
            case 1:
                effect = Effectstype.Fadein;
                break;
            case 2:
                effect = Effectstype.Slideright;
                break;
            case 3:
                effect = Effectstype.Slideleft;
                break;
            case 4:
                effect = Effectstype.Slidetop;
                break;
            case 5:
                effect = Effectstype.SlideBottom;
                break;
            case 6:
                effect = Effectstype.Newspager;
                break;
            case 7:
                effect = Effectstype.Fall;
                break;
            case 8:
                effect = Effectstype.Sidefill;
                break;
            case 9:
                effect = Effectstype.Fliph;
                break;
            case 10:
                effect = Effectstype.Flipv;
                break;
            case 11:
                effect = Effectstype.RotateBottom;
                break;
            case 12:
                effect = Effectstype.RotateLeft;
                break;
            case 13:
                effect = Effectstype.Slit;
                break;
            case 14:
                effect = Effectstype.Shake;
                break;
        }
        // The animation runs for 400 ms, and isCancel decides whether a tap outside the dialog
        // closes it.
        builder.withDuration(400)//持续时间
                .withEffect(effect)//动画
                .isCancelableOnTouchOutside(isCancel)
                .setCustomView(view, getActivity())
                .show();
        return builder;
    }

    /**
     * 显示dialog  数据公共
     */
    public void dialogShowMsg(String title, String str, String exit, String config, int typeDialog) {
        UtilLog.i("BaseFragment","dialogShowMsg: ");
        // Returns early while a previous message dialog is still showing, so repeated calls do not
        // stack dialogs. In that case typeDialog keeps its old value.
        if (dialogBuilder != null && dialogBuilder.isShowing()) {
            return;
        }
        // Stored so that overrides of dialogConfig and dialogExit can tell which dialog was
        // answered.
        this.typeDialog = typeDialog;
        View viewOnlyConfig = LayoutInflater.from(getActivity()).inflate(R.layout.item_exit, null);
        // Effect 1 gives the Fadein animation, and the dialog can be cancelled by touching outside
        // it.
        dialogBuilder = dialogShow(1, viewOnlyConfig, true);
        TextView tvLeft = dialogBuilder.findViewById(R.id.close);
        TextView tvRight = dialogBuilder.findViewById(R.id.config);
        TextView tvMsg = dialogBuilder.findViewById(com.apm.applog.R.id.content);
        TextView tvTitle = dialogBuilder.findViewById(R.id.title);
        tvLeft.setText(exit);
        tvRight.setText(config);
        tvTitle.setText(title);
        tvMsg.setText(str);

        // The right button dismisses first and then calls dialogConfig, so the override runs with
        // the dialog already closed.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                dialogConfig();
            }
        });

        // The left button calls dialogExit before dismissing, the opposite order to the right
        // button.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit();
                dialogBuilder.dismiss();
            }
        });
    }

    /**
     * 确认退出
     */
    public void dialogConfig() {

    }

    /**
     * 取消退出
     */
    public void dialogExit() {

    }

}
