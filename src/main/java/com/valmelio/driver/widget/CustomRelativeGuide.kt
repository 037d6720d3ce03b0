/*
 * Extends the guide library's RelativeGuide so the tip layout can be nudged by xOffset and yOffset
 * after the base margins are computed. Callers set the two offsets before layout, and each gravity
 * adds them to a different pair of margins.
 */
package com.valmelio.driver.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.app.hubert.guide.model.RelativeGuide

class CustomRelativeGuide : RelativeGuide {
    var xOffset =0
    var yOffset = 0

    constructor(layout: Int, gravity: Int) : super(layout, gravity) {}
    constructor(layout: Int, gravity: Int, padding: Int) : super(layout, gravity, padding) {}

    override fun offsetMargin(
        marginInfo: MarginInfo?, targetViewGroup: ViewGroup?,
        highLightView: View?
    ) {
        if (marginInfo == null) {
            return
        }
        // For example, with TOP, xOffset 10 and yOffset 20, leftMargin grows by 10 and
        // bottomMargin by 20; any other gravity value, including combined flags, leaves the
        // margins unchanged.
        when (gravity) {
            Gravity.TOP -> {
                marginInfo.leftMargin += xOffset
                marginInfo.bottomMargin += yOffset
            }
            Gravity.BOTTOM -> {
                marginInfo.leftMargin += xOffset
                marginInfo.topMargin += yOffset
            }
            // LEFT is the only case that adds xOffset to rightMargin rather than leftMargin.
            Gravity.LEFT -> {
                marginInfo.rightMargin += xOffset
                marginInfo.topMargin += yOffset
            }
            Gravity.RIGHT -> {
                marginInfo.leftMargin += xOffset
                marginInfo.topMargin += yOffset
            }
            else -> {
            }
        }
    }
}
