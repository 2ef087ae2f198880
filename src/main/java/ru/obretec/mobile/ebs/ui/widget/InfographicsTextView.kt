/*
 * Text view that, on its first draw, sets a bottom padding that shrinks as the text size grows and
 * skips drawing on that pass; later passes draw normally.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

/**
 * Вьюха с текстом инфографики: перед первой отрисовкой выставляет нижний
 * отступ в зависимости от размера текста.
 */
class InfographicsTextView: AppCompatTextView {

    /**
     * Set after the first draw so that the padding is worked out only once for each instance.
     */
    private var paddingApplied = false

    override fun onDraw(canvas: Canvas) {
        if (!paddingApplied){
            val minTextSize = context.resources.getDimensionPixelSize(
                R.dimen.v2_detail_service_fragment_infographics_min_text_size
            )
            val maxBottomPadding = context.resources.getDimensionPixelSize(
                R.dimen.v2_detail_service_fragment_infographics_max_bottom_padding
            )
            // Int divided by the Float textSize gives a Float. For example, a min size of 12 px, a
            // text size of 24 px and a max padding of 20 px give 12 / 24 * 20 = 10 px, and text at
            // the minimum size gets the full padding.
            val currentBottomPadding = (minTextSize / textSize * maxBottomPadding)
            // Also sets the left, top and right padding to zero.
            setPadding(0, 0, 0, currentBottomPadding.toInt())
            paddingApplied = true
        } else {
            super.onDraw(canvas)
        }
    }

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

}
