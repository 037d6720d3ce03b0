package com.valmelio.driver.widget

import android.content.Context
import com.valmelio.driver.utils.ScreenUtils

/** dp to px for this context's display (SmartButton's default stroke width). */
fun Context.dp2px(dp: Int): Int = ScreenUtils.dp2px(this, dp)
