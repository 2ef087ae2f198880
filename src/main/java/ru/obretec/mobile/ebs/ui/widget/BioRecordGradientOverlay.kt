/*
 * A view whose background is a vertical gradient: black at the top and bottom edges and
 * transparent through a middle band. The drawable is built once in init. Its ShaderFactory creates
 * a new shader whenever the drawable is resized, so the gradient always spans the current height.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.View

/**
 * Оверлей с градиентной заливкой для записи видео
 */
class BioRecordGradientOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Непосредственно отрисовываемый оверлей
     */
    private var overlayDrawable: PaintDrawable? = null

    init {
        generateOverlayBgDrawable()
    }

    /**
     * Инициализация и сборка оверлея с градиентной заливкой
     */
    private fun generateOverlayBgDrawable() {
        // A factory is used instead of a fixed shader because the gradient's end point depends on
        // the height, which is known only when the drawable is resized.
        val sf = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                // Black fades to clear by 24% of the height, stays clear until 55%, then returns
                // to black at the bottom; on a 1000 px view the clear band runs from 240 to 550
                // px.
                val linearGradient = LinearGradient(
                    0f, 0f,
                    0f, height.toFloat(),
                    intArrayOf(
                        Color.BLACK,
                        Color.TRANSPARENT,
                        Color.TRANSPARENT,
                        Color.BLACK
                    ),
                    floatArrayOf(
                        0.000f,
                        0.24f,
                        0.55f,
                        1.0f
                    ),
                    Shader.TileMode.REPEAT
                )
                return linearGradient
            }
        }
        // A RectShape fills the whole drawable bounds with the shader from the factory.
        overlayDrawable = PaintDrawable().apply {
            this.shape = RectShape()
            sf.let { this.shaderFactory = it }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The background is assigned on every draw pass, reusing the same drawable instance each
        // time.
        this@BioRecordGradientOverlay.background = overlayDrawable
        super.onDraw(canvas)
    }
}
