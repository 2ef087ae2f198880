/*
 * Draws its text turned 90 degrees clockwise, cut into lines of 44 characters, and swaps width and
 * height when measuring so the height fits the rotated line. setText forces a new layout because
 * the measured height depends on the text.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

class VerticalTextPassportView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor
        paint.textAlign = Paint.Align.LEFT
        canvas.rotate(90f)
        // After rotate(90), text x runs down the view and negative y lands right of the origin, so
        // the first line sits two text heights plus paddingStart from the left edge, and each
        // later chunk moves one lineHeight further left.
        var baseline = -(paint.descent() - paint.ascent()) * 2 - (paddingStart)
        text.chunked(44).forEach { line ->
            canvas.drawText(line, 0f, baseline, paint)
            baseline += this.lineHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the first and last 44 characters are measured, and the height is the longer of the
        // two.
        val firstPartSize = paint.measureText(text.take(44).toString()).toInt()
        val secondPartSize = paint.measureText(text.takeLast(44).toString()).toInt()
        val layoutWidth = maxOf(firstPartSize, secondPartSize)
        setMeasuredDimension(measuredHeight, layoutWidth)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        requestLayout()
    }
}
