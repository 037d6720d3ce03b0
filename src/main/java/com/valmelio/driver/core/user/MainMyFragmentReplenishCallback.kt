/*
 * Opens the replenish flow on true, otherwise builds AccountReplenishTipsDialog.
 */
package com.valmelio.driver.core.user

import com.valmelio.driver.widget.AccountReplenishTipsDialog

class MainMyFragmentReplenishCallback(private val fragment: MainMyFragment) : Function1<Boolean?, Unit> {
    override fun invoke(isReplenish: Boolean?) {
        if (isReplenish == true) {
            ApplyAccountActivity.startReplenish(fragment.requireContext())
        } else {
            // Mode 1 when accountStatus is "1", else 2, including unloaded info.
            AccountReplenishTipsDialog(fragment.requireActivity(), if (fragment.infoUserVM.xsAccountInfo.value?.data?.accountStatus == "1") 1 else 2, false)
        }
    }
}
