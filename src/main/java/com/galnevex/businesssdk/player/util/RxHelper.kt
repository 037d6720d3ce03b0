package com.galnevex.businesssdk.player.util

import com.galnevex.businesssdk.utils.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/** Rx helpers: work on the IO scheduler, results on the main thread. */
object RxHelper {
    @JvmStatic
    fun <T : Any> threadScheduler(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** Runs a block once on the IO scheduler; a failure is logged. */
    @JvmStatic
    fun asyncSingleCreate(block: () -> Unit): Disposable =
        Single.fromCallable { block() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Logger.e("RxHelper", "async task failed", it) })
}
