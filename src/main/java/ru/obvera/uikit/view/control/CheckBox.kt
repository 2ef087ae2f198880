/*
 * Checkbox that passes its constructor arguments straight to AppCompatCheckBox and adds no
 * behaviour of its own.
 */
package ru.obvera.uikit.view.control

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class CheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr)
