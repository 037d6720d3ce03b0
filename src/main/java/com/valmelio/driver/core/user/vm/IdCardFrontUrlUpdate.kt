/*
 * A deferred action: when invoked, it wraps a non-empty url in an UploadBean, passes it through
 * obtainSccessData and stores the result in the view model's mPicPathUrl2.
 */
package com.valmelio.driver.core.user.vm

import com.valmelio.driver.base.gs.obtainSccessData
import com.valmelio.driver.data.entity.UploadBean

internal class IdCardFrontUrlUpdate(
    private val url: String,
    private val vm: AccountInfoVM
) : () -> Unit {
    override fun invoke() {
        // An empty url leaves mPicPathUrl2 unchanged.
        if (url.isNotEmpty()) {
            val uploadBean = UploadBean()
            uploadBean.url = url
            vm.mPicPathUrl2.value = obtainSccessData<UploadBean>(uploadBean)
        }
    }
}
