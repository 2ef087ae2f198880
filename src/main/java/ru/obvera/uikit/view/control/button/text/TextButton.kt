/*
 * Text view used as a button, built on a context themed with TextButtonTheme. At construction it
 * reads the boolean critical attribute and passes it to setCritical. setCritical picks one of two
 * colour resources for the text and stores the flag. It can also be called later to switch the
 * colour.
 */
package ru.obvera.uikit.view.control.button.text

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import ru.obvera.uikit.R

/**
 * Кнопка с текстом.
 */
class TextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(ContextThemeWrapper(context, R.style.TextButtonTheme), attrs, defStyleAttr) {

    /**
     * Является ли кнопка критической.
     */
    private var critical: Boolean = false

    init {
        // Inside init, context is the constructor parameter, not the themed wrapper; no default
        // style is passed, so only the XML attrs and the caller's theme supply the value.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextButton,
            0,
            0
        )

        applyAttributes(array)
        // The TypedArray must be recycled, so this runs only after the attribute has been read.
        array.recycle()
    }

    /**
     * Применить аттрибуты. Критичность кнопки.
     *
     * @param array массив аттрибутов.
     */
    private fun applyAttributes(array: TypedArray) {
        // Defaults to false, so a button declared without critical gets the default text colour.
        val critical = array.getBoolean(R.styleable.TextButton_critical, false)

        setCritical(critical)
    }

    /**
     * Установить состояние критичности кнопки.
     *
     * @param critical критична ли кнопка.
     */
    fun setCritical(critical: Boolean) {
        // The colour is resolved with a null theme.
        setTextColor(
            ResourcesCompat.getColor(
                resources,
                if (critical) R.color.text_button_critical else R.color.text_button_default,
                null
            )
        )
        this.critical = critical
    }

}
