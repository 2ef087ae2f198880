package ru.obvera.uikit.view.control.button.text

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatTextView

/**
 * Кнопка с индикатором в формате текста.
 */
class IndicatorTextButton @JvmOverloads protected constructor() :
    AppCompatTextView(null) {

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
        // When shown, only the left slot holds the indicator and the other sides are cleared. When
        // hidden, all four are cleared.
        setCompoundDrawablesWithIntrinsicBounds(if (visible) indicatorDrawable else null, null, null, null)
    }

}
