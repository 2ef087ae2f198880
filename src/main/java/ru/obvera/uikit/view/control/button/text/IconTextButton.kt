/*
 * Text button whose start icon can be hidden and shown again. The last non-null start drawable
 * passed to setCompoundDrawablesRelative is remembered, and setIconVisible either re-applies it or
 * clears the slot. Calls to change the enabled state have no effect.
 */
package ru.obvera.uikit.view.control.button.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Кнопка с иконкой в формате текста.
 */
class IconTextButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var iconDrawable: Drawable? = null

    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesRelative(start, top, end, bottom)
        // A null start keeps the icon stored earlier, so clearing the slot does not lose it for a
        // later show.
        if (start != null) {
            iconDrawable = start
        }
    }

    /**
     * Enabled state is ignored.
     */
    override fun setEnabled(enabled: Boolean) {
        //NOOP
    }

    /**
     * Set icon visible.
     *
     * @param visible visibility status.
     */
    fun setIconVisible(visible: Boolean) {
        // Puts the icon in the left slot, not the start slot; if no start drawable was ever
        // stored, showing leaves the slot empty.
        setCompoundDrawablesWithIntrinsicBounds(if (visible) iconDrawable else null, null, null, null)
    }

}
