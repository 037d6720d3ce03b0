/*
 * Records a call made from a route item by queuing an UploadPhoneBean. The number comes from the
 * shared phoneRef and the order number from the fragment's view model rather than from an entity.
 */
package com.valmelio.driver.core.order

import com.valmelio.driver.data.entity.OrderDetailEntity
import com.valmelio.driver.data.entity.UploadPhoneBean
import com.valmelio.driver.data.entity.UserEntity
import com.valmelio.driver.manager.UploadPhoneStateManager
import kotlin.jvm.internal.Ref

class ItemContactAction(
    private val phoneRef: Ref.ObjectRef<String>,
    private val fragment: OrderDetail2fragment,
    private val item: Any?
) : (UserEntity) -> Unit {
    override fun invoke(it: UserEntity) {
        UploadPhoneStateManager.getInstance().addPhone(
            UploadPhoneBean(
                it.phone,
                phoneRef.element,
                -1,
                fragment.mOrderDetailVM.orderNumber,
                if (item is OrderDetailEntity.FromCityLinesBean) {
                    "CONTACT_DEPARTURE"
                } else {
                    "CONTACT_ARRIVALS"
                }
            )
        )
    }
}
