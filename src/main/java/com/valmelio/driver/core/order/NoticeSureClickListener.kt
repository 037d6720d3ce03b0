/*
 * Confirm handler for NormalNoticeNewDialog that does nothing when clicked.
 */
package com.valmelio.driver.core.order

import com.valmelio.driver.widget.NormalNoticeNewDialog

class NoticeSureClickListener :NormalNoticeNewDialog.SureClickListener {
    override fun sureClick() {
        
    }
}
