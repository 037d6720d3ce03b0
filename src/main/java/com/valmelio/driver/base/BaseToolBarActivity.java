/*
 * Base activity for screens with a QMUI top bar and a blocking loading dialog. initView looks up
 * the bar, sets the subclass title and, unless isShowBack returns false, adds a back button. The
 * back icon and the status bar colour both follow isBackWhite, so one override switches the whole
 * light or dark style.
 */
package com.valmelio.driver.base;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.pelvolix.commonlibrary.base.mvp.IBaseView;
import com.valmelio.driver.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseToolBarActivity extends BaseActivity implements IBaseView {
    /**
     * Created on the first showDialog call and reused afterwards, so repeated calls show one
     * dialog instead of stacking new ones.
     */
    private QMUITipDialog mDialog;

    /**
     * 弹出正在加载对话框
     */
    public void showDialog() {
        if (mDialog == null) {
            mDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
            // Not cancelable, so the back key cannot close it; only dismissDialog does.
            mDialog.setCancelable(false);
        }
        mDialog.show();
    }

    public void dismissDialog() {
        // Does nothing if showDialog has never run.
        if (mDialog != null)
            mDialog.dismiss();
    }

    @Override
    protected void initView() {
        super.initView();
        // If the layout has no toolbar view, topBar stays null, no title or back button is added,
        // and getTopBar returns null.
        topBar = findViewById(R.id.toolbar);
        if (topBar != null) {
            topBar.setTitle(getToolBarTitle());
            if (isShowBack()) {
                // The default listener just finishes the activity; override
                // getLeftBackImageButtonClickListener to change what the back button does.
                topBar.addLeftImageButton(getTopBarBackResourceId(), R.id.qmui_topbar_item_left_back).setOnClickListener(getLeftBackImageButtonClickListener());
            }
        }
    }


    QMUITopBar topBar;

    protected Button addTopBarRightTextButton(int text) {
        // Needs a toolbar in the layout and initView to have run first, because it goes straight
        // through getTopBar.
        return getTopBar().addRightTextButton(text, R.id.topbar_right_button);
    }

    protected View.OnClickListener getLeftBackImageButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
    }

    protected QMUITopBar getTopBar() {
        return topBar;
    }

    protected abstract String getToolBarTitle();

    protected boolean isShowBack() {
        return true;
    }

    protected int getTopBarBackResourceId() {
        // Example: isBackWhite returning true gives arrow_return with a colorPrimary status bar;
        // the default false gives return_black with app_bg.
        if (isBackWhite())
            return R.drawable.arrow_return;
        else
            return R.drawable.return_black;
    }

    protected boolean isBackWhite() {

        return false;
    }

    @Override
    protected int getStatusBarColor() {
        if (isBackWhite()) {
            return ContextCompat.getColor(this, R.color.colorPrimary);
        } else {
            return ContextCompat.getColor(this, R.color.app_bg);
        }
    }
}
