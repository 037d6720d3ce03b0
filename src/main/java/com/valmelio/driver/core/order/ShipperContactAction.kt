/*
 * Records a call to the shipper by queuing an UploadPhoneBean with the user's phone,
 * data.shipperPhone, the order number and the CONTACT_SHIPPER tag.
 */
package com.valmelio.driver.core.order

import com.valmelio.driver.data.entity.OrderDetailEntity
import com.valmelio.driver.data.entity.UploadPhoneBean
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.manager.UploadPhoneStateManager

class ShipperContactAction(private val data: OrderDetailEntity) : (UserEntity) -> Unit {
    override fun invoke(it: UserEntity) {
        UploadPhoneStateManager.getInstance().addPhone(
            UploadPhoneBean(
                it.phone,
                data.shipperPhone,
                -1,
                data.number,
                "CONTACT_SHIPPER"
            )
        )
    }
}
