/*
 * Every screen adds itself to AppManager while it is being created and leaves it on destroy, so
 * AppManager.currentActivity follows the screens. One BehaviorSubject records each lifecycle step
 * and backs lifecycle(), bindUntilEvent and bindToLifecycle. On pause, stop and destroy the event
 * is sent before super runs, so bound requests end before the activity does. The loading dialog is
 * built on first use, shared by showLoading and closeLoading, and dismissed on destroy.
 */
package com.pelvolix.commonlibrary.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.pelvolix.commonlibrary.AppManager;
import com.pelvolix.commonlibrary.utils.T;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's screens. onCreate sets the layout from getLayoutId() (0 or -1: the subclass sets its own
 * content) and binds the screen's ButterKnife fields and clicks to it, colours the status bar with getStatusBarColor(), then runs initBundle(extras), initView()
 * and initData(). It is a LifecycleProvider, so requests bound to it stop when it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is sent before initView and initData, so a request that initData binds with
        // bindToLifecycle is tied to CREATE and ends at DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // Registered before the subclass hooks run, so currentActivity already returns this screen
        // during initView and initData.
        AppManager.getAppManager().addActivity(this);
        int layoutId = getLayoutId();
        // Only a positive id is inflated. ButterKnife needs the content view in place, so binding
        // runs after setContentView and is skipped for 0 or negative ids.
        if (layoutId > 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        if (isSetStatusBarColor()) {
            setStatusBarColor(getStatusBarColor());
        }
        // An intent without extras gives initBundle null, so overrides must handle a null bundle.
        initBundle(getIntent() == null ? null : getIntent().getExtras());
        initView();
        initData();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initBundle(Bundle bundle) {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    /** false: the screen colours its status bar itself, and onCreate leaves it alone. */
    protected boolean isSetStatusBarColor() {
        return true;
    }

    protected void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public AppManager getAppManager() {
        return AppManager.getAppManager();
    }

    /**
     * One non-cancelable loading dialog, built on first use.
     */
    public QMUITipDialog getLoading() {
        // Built once and then reused, so showLoading and closeLoading always act on the same
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
            loadingDialog.setCancelable(false);
        }
        return loadingDialog;
    }

    public void showLoading() {
        // Skips a finishing screen and a dialog that is already up, so repeated calls show it
        // once.
        if (!isFinishing() && !getLoading().isShowing()) {
            getLoading().show();
        }
    }

    public void closeLoading() {
        // Reads the field instead of getLoading(), so closing never builds a dialog that was never
        // shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** The same as closeLoading, under the name the JBaseActivity screens use. */
    public void dismissLoading() {
        closeLoading();
    }

    public void showToast(String msg) {
        T.showShort(msg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE goes out before super.onPause, so requests bound to RESUME are disposed while the
        // activity is still paused-in-progress.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        // DESTROY goes out first, so bound requests end before the screen unregisters and its
        // dialog is dismissed.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        AppManager.getAppManager().removeActivity(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        // hide() gives a read-only view, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // The request ends when the given event is next sent.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends at the event opposite the latest one: subscribed after RESUME it ends at PAUSE,
        // after START at STOP.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
