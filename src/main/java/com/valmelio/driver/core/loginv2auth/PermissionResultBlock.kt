/*
 * Wraps a block as a function object; invoking it simply runs the block.
 */
package com.valmelio.driver.core.loginv2auth

internal class PermissionResultBlock(private val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        block()
    }
}
