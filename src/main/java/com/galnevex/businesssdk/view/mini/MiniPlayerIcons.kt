/*
 * Supplies the mini player's small drawn icons. Each getter returns a new GlyphDrawable that holds
 * a colour and a drawing lambda. draw shifts the canvas to the bounds' top-left corner and passes
 * the lambda the bounds' width and height, so every glyph is laid out in fractions of its own
 * size.
 */
package com.galnevex.businesssdk.view.mini

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Plain drawn icons of the mini player: cover placeholder, play, pause and close. */
object MiniPlayerIcons {
    private const val GLYPH_COLOR = 0xFF333333.toInt()
    private const val PLACEHOLDER_COLOR = 0xFFD8D8D8.toInt()

    @JvmStatic
    fun getPlaceholderIcon(): Drawable = GlyphDrawable(PLACEHOLDER_COLOR) { w, h, p ->
        p.style = Paint.Style.FILL
        // The circle is centred in the bounds, with a radius of half the shorter side. A 40×60
        // bound gives radius 20.
        drawCircle(w / 2f, h / 2f, minOf(w, h) / 2f, p)
    }

    @JvmStatic
    fun getPlayIcon(): Drawable = GlyphDrawable(GLYPH_COLOR) { w, h, p ->
        p.style = Paint.Style.FILL
        drawPath(Path().apply {
            // A right-pointing triangle: for 100×100 bounds its points are (30,20), (80,50) and
            // (30,80).
            moveTo(w * 0.3f, h * 0.2f)
            lineTo(w * 0.8f, h * 0.5f)
            lineTo(w * 0.3f, h * 0.8f)
            close()
        }, p)
    }

    @JvmStatic
    fun getPauseIcon(): Drawable = GlyphDrawable(GLYPH_COLOR) { w, h, p ->
        p.style = Paint.Style.FILL
        drawRect(w * 0.28f, h * 0.2f, w * 0.42f, h * 0.8f, p)
        drawRect(w * 0.58f, h * 0.2f, w * 0.72f, h * 0.8f, p)
    }

    @JvmStatic
    fun getCloseIcon(): Drawable = GlyphDrawable(GLYPH_COLOR) { w, h, p ->
        p.style = Paint.Style.STROKE
        // The stroke is a tenth of the shorter side, so 48×48 bounds give a 4.8px line.
        p.strokeWidth = minOf(w, h) * 0.1f
        drawLine(w * 0.25f, h * 0.25f, w * 0.75f, h * 0.75f, p)
        drawLine(w * 0.75f, h * 0.25f, w * 0.25f, h * 0.75f, p)
    }

    private class GlyphDrawable(
        color: Int,
        private val glyph: Canvas.(Float, Float, Paint) -> Unit
    ) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

        override fun draw(canvas: Canvas) {
            val b = bounds
            // save and restore keep the translation from carrying over to whatever the caller
            // draws next.
            canvas.save()
            canvas.translate(b.left.toFloat(), b.top.toFloat())
            canvas.glyph(b.width().toFloat(), b.height().toFloat(), paint)
            canvas.restore()
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
