/*
 * Callback that asks its implementer to switch fragments, with a flag for whether the login
 * fragment is shown.
 */
package com.valmelio.driver.core.user

interface IFragmentChangeListener {
    fun changeFragment(isShowLoginFragment: Boolean)
}
