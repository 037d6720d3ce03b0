/*
 * Stateless singleton callback that does nothing when it is invoked.
 */
package com.valmelio.driver.core.order

object TakePhotoNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
