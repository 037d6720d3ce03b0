/*
 * A shared (Int) -> Unit callback that ignores its argument entirely.
 */
package com.valmelio.driver.core.loginv2auth

object AuthCarNewIntNoOp : (Int)->Unit {
    override fun invoke(p1: Int) {

    }
}
