/*
 * The host context is kept in mContext from onAttach on. initBundle runs inside onCreateView
 * before inflation, so getLayoutId may depend on the arguments it reads. One BehaviorSubject
 * records each lifecycle step and backs the LifecycleProvider methods; on pause, stop,
 * destroy-view, destroy and detach the event is sent before super. Loading calls go to the host
 * when it is a BaseActivity and do nothing under any other host.
 */
package com.pelvolix.commonlibrary.base;

import butterknife.ButterKnife;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelvolix.commonlibrary.utils.T;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's fragments: inflates getLayoutId(), runs initBundle(arguments) before the view is
 * made, then initView(root) and initData() once the view exists. It is a LifecycleProvider, so
 * requests bound to it stop when its view is destroyed.
 */
public abstract class BaseFragment extends Fragment implements LifecycleProvider<FragmentEvent> {

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public Context mContext;
    protected View rootView;

    public Context getMContext() {
        return mContext;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // ATTACH is sent after mContext is set, so anything reacting to it can already use the
        // context.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before getLayoutId so the layout choice can use the arguments; a fragment created
        // without arguments passes null.
        initBundle(getArguments());
        int layoutId = getLayoutId();
        // Id 0 falls back to Fragment's own onCreateView. attachToRoot is false because the
        // fragment manager adds the view to the container itself.
        rootView = layoutId == 0 ? super.onCreateView(inflater, container, savedInstanceState)
                : inflater.inflate(layoutId, container, false);
        // Binding needs inflated views, so it is skipped when the layout came from the super call.
        if (layoutId != 0) ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW is sent before initView and initData, so requests they bind with
        // bindToLifecycle end at DESTROY_VIEW.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        initView(view);
        initData();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initBundle(Bundle bundle) {
    }

    protected void initView(View rootView) {
    }

    protected void initData() {
    }

    /** Colours the host activity's status bar with the colour resource colorRes (a tab fragment does it when shown). */
    protected void setStatusColor(int colorRes) {
        // getActivity() is null once the fragment is detached; the call then does nothing.
        if (getActivity() != null) {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), colorRes));
        }
    }

    public void showLoading() {
        // instanceof is false for null, so a detached fragment or a host of another type simply
        // skips the dialog.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void closeLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).closeLoading();
        }
    }

    public void showToast(String msg) {
        T.showShort(msg);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // DESTROY_VIEW goes out before super, so view-bound requests end while the views still
        // exist.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends at the event opposite the latest one, such as DESTROY_VIEW for a request started
        // after CREATE_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
