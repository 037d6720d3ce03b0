/*
 * Invoked with the current user, this records a phone upload. It pairs the user's phone with the
 * address's concatenated phone and the cargo source number, which may be null, and passes the bean
 * to the shared UploadPhoneStateManager instance.
 */
package com.valmelio.driver.core.supply

import com.valmelio.driver.data.entity.Address
import com.valmelio.driver.data.entity.UploadPhoneBean
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.manager.UploadPhoneStateManager

class AddressPhoneCallback(
    private val address: Address,
    private val cargoSourceNumber: String?
) : (UserEntity) -> Unit {
    override fun invoke(user: UserEntity) {
        // An addressType of 1 gives the tag CONTACT_DEPARTURE, and every other type gives
        // CARGOSOURCE_DETAILS.
        UploadPhoneStateManager.getInstance().addPhone(
            UploadPhoneBean(
                user.phone,
                address.concatPhone,
                -1,
                cargoSourceNumber,
                if (address.addressType == 1) "CONTACT_DEPARTURE"
                else "CARGOSOURCE_DETAILS"
            )
        )
    }
}
