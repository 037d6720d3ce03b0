/*
 * Opens source detail for the activity's current source number when the lookup returns data;
 * otherwise shows an expired-QR-code toast.
 */
package com.valmelio.driver.core

import android.content.Intent
import com.pelvolix.commonlibrary.utils.T
import com.valmelio.driver.base.gs.RemoteDataCall
import com.valmelio.driver.core.order.SourceDetailActivity
import com.valmelio.driver.data.entity.SourceDetailEntity

class SourceDetailCall(private val activity: MainActivity) : RemoteDataCall<SourceDetailEntity?> {
    override fun successCall(data: SourceDetailEntity?) {
        data?.apply {
            val intent = Intent()
            // Only the source number and type 1 are passed, and the returned entity itself is not
            // put into the intent.
            intent.putExtra("sourceNo", activity.sourceNo)
            intent.putExtra("type", 1)
            intent.setClass(activity, SourceDetailActivity::class.java)
            activity.startActivity(intent)
        } ?: T.showShort("二维码已失效")
    }

}
