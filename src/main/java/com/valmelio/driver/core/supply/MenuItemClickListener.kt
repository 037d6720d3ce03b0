/*
 * Callback that receives the tapped menu row's position and its text from MenuItemPop.
 */
package com.valmelio.driver.core.supply

interface MenuItemClickListener {

    fun onMenuItemClick(pos: Int, item: String)
}
