/*
 * Counts down from a number of seconds to zero and reports each value to a listener on the main
 * thread. start keeps the stream's Subscription in mSubscriber, which cancel uses to stop it.
 * Calling cancel before start does nothing.
 */
package com.valmelio.driver.utils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class CountDownManager (
    //时间
    private val time: Long,
    //定时时间变化
    private val mListener: ICountDownListener
) {
    var mSubscriber: Subscription? = null

    fun cancel() {
        // Cancelling stops further ticks without calling onFinish.
        mSubscriber?.cancel()
    }

    fun start() {
        // interval emits 0, 1, 2 and so on, starting at once. Together with take(time + 1) and
        // time - aLong, time 3 yields 3, 2, 1, 0 and then onComplete.
        val countTime = Flowable.interval(0, 1, TimeUnit.SECONDS).onBackpressureBuffer()
            .take(time + 1)
        val flowable =
            countTime.map { aLong -> time - aLong }.observeOn(AndroidSchedulers.mainThread())
        flowable.subscribe(object : Subscriber<Long?> {
            override fun onSubscribe(s: Subscription?) {
                mSubscriber = s
                s?.request(Long.MAX_VALUE)
                mListener?.onStart()
            }

            override fun onNext(t: Long?) {
                mListener?.onTimeChange(t!!)
            }

            override fun onError(t: Throwable?) {
                t?.printStackTrace()
                mListener?.onFinish()
            }

            override fun onComplete() {
                mListener?.onFinish()
                mSubscriber?.cancel()
            }
        })
    }

    interface ICountDownListener {
        /**
         * 时间改变
         */
        fun onTimeChange(time: Long)

        /**
         * 开始
         */
        fun onStart()

        /**
         * 结束
         */
        fun onFinish()
    }

}
