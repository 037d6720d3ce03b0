/*
 * Runs a once-per-second countdown on the main thread, bound to a lifecycle provider so it stops
 * with its owner. start subscribes and reports the start, each tick and the completion to a
 * listener. dispose clears the listener and cancels the subscription, and any callback that
 * arrives afterwards is ignored.
 */
package com.valmelio.driver.utils;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * @description: 倒计时器
 */
public class CountdownUtils {

    private LifecycleProvider mLifecycle;
    private OnCountdownChangeListener mListener;
    private Disposable mDisposable;
    private long mTime;


    public interface OnCountdownChangeListener {

        /**
         * 倒计时开始回调
         */
        void onStart();

        /**
         * 倒计时数值改变
         *
         * @param time 秒（s）
         */
        void onChange(long time);

        /**
         * 结束倒计时
         */
        void onFinish();
    }

    public CountdownUtils(LifecycleProvider lifecycle, long time, OnCountdownChangeListener listener) {
        this.mLifecycle = lifecycle;
        this.mTime = time;
        this.mListener = listener;
    }

    public void dispose() {

        mListener = null;
        if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
    }

    public void start() {

        // Without a listener nothing is subscribed, and onStart is not called.
        if (mListener == null) return;
        mListener.onStart();

        // intervalRange emits 0 to mTime-1 and sends the first value at once. For mTime 3 the
        // listener gets 2, 1 and 0 over about two seconds, then onFinish. With mTime 0 it
        // completes without any tick.
        mDisposable = Flowable.intervalRange(0, mTime, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle.bindToLifecycle())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // This null check lets dispose silence a tick that is already queued on
                        // the main thread.
                        if (mListener == null) return;
                        mListener.onChange(mTime - aLong - 1);

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mListener == null) return;
                        mListener.onFinish();
                    }
                })
                .subscribe();
    }


}
