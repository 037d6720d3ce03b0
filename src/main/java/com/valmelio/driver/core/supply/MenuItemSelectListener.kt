/*
 * Maps menu positions to activity actions: 0 cancels the source price and 1 contacts service.
 * Other positions and the item text are ignored.
 */
package com.valmelio.driver.core.supply

class MenuItemSelectListener(private val activity: SupplyDetailActivity) : MenuItemClickListener {
    override fun onMenuItemClick(pos: Int, item: String) {
        when (pos) {
            0 -> {
                activity.cancelSourcePrice()
            }
            1 -> {
                activity.contactService()
            }
        }
    }

}
