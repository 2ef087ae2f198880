package ru.obretec.ebs.core.ui.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Draws [text] centred over [background] with [paint]. The background's size and states (for
 * example a selector for a checked menu item) are passed through.
 */
class TextDrawable(
    private val text: String,
    private val paint: Paint,
    private val background: Drawable?
) : Drawable() {

    init {
        paint.textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        background?.draw(canvas)
        // The baseline is moved down by half the glyph height, so the text is centred vertically.
        val textBounds = Rect()
        paint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - textBounds.exactCenterY(), paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        background?.bounds = bounds
    }

    override fun isStateful(): Boolean = background?.isStateful == true

    override fun onStateChange(state: IntArray): Boolean = background?.setState(state) == true

    override fun getIntrinsicWidth(): Int = background?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = background?.intrinsicHeight ?: -1

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        background?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        background?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
