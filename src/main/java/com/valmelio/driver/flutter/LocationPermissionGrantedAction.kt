/*
 * A shared singleton function that does nothing when invoked.
 */
package com.valmelio.driver.flutter

/** 空操作 */
internal object LocationPermissionGrantedAction : () -> Unit {

    override fun invoke() {}
}
