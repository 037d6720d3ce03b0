/*
 * Records a contact call for an order by queuing an UploadPhoneBean with the CONTACT_SHIPPER tag.
 */
package com.valmelio.driver.core.order

import com.valmelio.driver.data.entity.OrderDetailEntity
import com.valmelio.driver.data.entity.UploadPhoneBean
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.manager.UploadPhoneStateManager
import kotlin.jvm.internal.Ref

class ContactPhoneAction(
    private val phoneRef: Ref.ObjectRef<String>,
    private val data: OrderDetailEntity
) : (UserEntity) -> Unit {
    /**
     * phoneRef.element is read when the action is invoked, not when it is built, so the number
     * recorded is whatever the shared holder holds at that moment.
     */
    override fun invoke(it: UserEntity) {
        UploadPhoneStateManager.getInstance().addPhone(
            UploadPhoneBean(
                it.phone,
                phoneRef.element,
                -1,
                data.number,
                "CONTACT_SHIPPER"
            )
        )
    }
}
