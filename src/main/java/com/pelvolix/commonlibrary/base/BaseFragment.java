package com.pelvolix.commonlibrary.base;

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

/**
 * Base of the app's fragments: inflates getLayoutId(), runs initBundle(arguments) before the view is
 * made, then initView(root) and initData() once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    public Context mContext;
    protected View rootView;

    public Context getMContext() {
        return mContext;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBundle(getArguments());
        int layoutId = getLayoutId();
        rootView = layoutId == 0 ? super.onCreateView(inflater, container, savedInstanceState)
                : inflater.inflate(layoutId, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        if (getActivity() != null) {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), colorRes));
        }
    }

    public void showLoading() {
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
}
