package com.valmelio.driver.utils

import android.view.View

interface ClickListener {
    /**
     * Single callback that receives the clicked View; implementers decide the action.
     */
    fun click(view: View)
}
