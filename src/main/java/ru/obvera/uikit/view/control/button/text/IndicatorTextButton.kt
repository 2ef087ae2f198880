package ru.obvera.uikit.view.control.button.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Кнопка с индикатором в формате текста.
 */
class IndicatorTextButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var indicatorDrawable: Drawable? = null

    /**
     * Enabled state is ignored.
     */
    override fun setEnabled(enabled: Boolean) {
        //NOOP
    }

    /**
     * Set indicator visible.
     *
     * @param visible visibility status.
     */
    fun setIndicatorVisible(visible: Boolean) {
        if (indicatorDrawable == null) indicatorDrawable = compoundDrawablesRelative[0] ?: compoundDrawables[0]
        // When shown, only the left slot holds the indicator and the other sides are cleared. When
        // hidden, all four are cleared.
        setCompoundDrawablesWithIntrinsicBounds(if (visible) indicatorDrawable else null, null, null, null)
    }

}
