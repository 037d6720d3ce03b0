package com.pelvolix.commonlibrary.base.mvp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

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

    /** Wraps a JSON string as an "application/json" request body. */
    public RequestBody translateJson(String json) {
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    public void onDestroy() {
        view = null;
        activity = null;
    }
}
