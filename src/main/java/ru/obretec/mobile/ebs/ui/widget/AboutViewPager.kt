package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Виджет ViewPager отформатированный для отображения текущего фрагмента в ViewPager-е
 */
class AboutViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context/*параметр контекст. используется для конструкции в правильном формате*/, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no child, the default measurement stays. Otherwise the height follows the first
        // child, measured with the pager's own specs.
        val view = getChildAt(0) ?: return
        view.measure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, view.measuredHeight)
    }
}
