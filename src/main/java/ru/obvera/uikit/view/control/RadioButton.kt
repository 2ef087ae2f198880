/*
 * Radio button that passes its arguments straight to AppCompatRadioButton. @JvmOverloads provides
 * the two-argument constructor that XML inflation calls.
 */
package ru.obvera.uikit.view.control

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

class RadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatRadioButton(context, attrs, defStyleAttr)
