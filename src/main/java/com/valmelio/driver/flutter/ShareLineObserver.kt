/*
 * Handles the share-line request response. A 200 response opens a share dialog with the returned
 * entity, and an error shows its message as a toast. Both paths first close the main activity's
 * loading indicator, if that activity exists.
 */
package com.valmelio.driver.flutter

import android.widget.Toast
import com.valmelio.driver.core.MainActivity
import com.valmelio.driver.core.order.ShareDialog
import com.valmelio.driver.data.entity.HttpResponse
import com.valmelio.driver.data.entity.ShareEntity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ShareLineObserver(private val delegate: BaseFlutterDelegate) :
    Observer<HttpResponse<ShareEntity>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(httpResponse: HttpResponse<ShareEntity>) {
        val mainActivity = MainActivity.mainActivity
        mainActivity?.closeLoading()
        // The code is compared as a string; a non-200 response only closes the loading indicator
        // and shows nothing.
        if (httpResponse.code == "200") {
            val shareDialog = ShareDialog("share_line_details")
            shareDialog.shareEntity = httpResponse.result
            shareDialog.show(delegate.activity.supportFragmentManager, "")
        }
    }

    override fun onError(e: Throwable) {
        MainActivity.mainActivity?.closeLoading()
        Toast.makeText(delegate.activity, e.message, Toast.LENGTH_SHORT).show()
    }

    override fun onComplete() {
    }
}
