/*
 * Records a call to the carrier admin by queuing an UploadPhoneBean with the user's phone,
 * data.carrierAdminPhone, the order number and the CONTACT_SHIPPER tag.
 */
package com.valmelio.driver.core.order

import com.valmelio.driver.data.entity.OrderDetailEntity
import com.valmelio.driver.data.entity.UploadPhoneBean
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.manager.UploadPhoneStateManager

class CarrierAdminContactAction(private val data: OrderDetailEntity) : (UserEntity) -> Unit {
    override fun invoke(it: UserEntity) {
        // This record has the same shape as the one in ShipperContactAction; only the called
        // number differs.
        UploadPhoneStateManager.getInstance().addPhone(
            UploadPhoneBean(
                it.phone,
                data.carrierAdminPhone,
                -1,
                data.number,
                "CONTACT_SHIPPER"
            )
        )
    }
}
