package com.pelvolix.commonlibrary.base.mvp;

/**
 * Holds the view and the activity it works for; onDestroy lets both go, after which isEmpty() is true
 * and the presenter's requests are skipped.
 */
public class BasePresenter<V extends IBaseView, A> {
    private V view;
    private A activity;

    public BasePresenter(V view, A activity) {
        this.view = view;
        this.activity = activity;
    }

    public V getView() {
        return view;
    }

    public A getActivity() {
        return activity;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public boolean isActivityAttached() {
        return activity != null;
    }

    public boolean isEmpty() {
        return view == null || activity == null;
    }

    public void onDestroy() {
        view = null;
        activity = null;
    }
}
