/*
 * A LinearLayout that inflates an icon-and-label layout into itself at construction and lets
 * callers set and read the label and set the icon drawable.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.obretec.mobile.ebs.databinding.ViewAuthButtonBinding

/**
 * Виджет для дополнительных опций авторизации, например вход по смс.
 */
class AdditionalAuthButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this widget at
     * once.
     */
    private val binding = ViewAuthButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The return type is nullable, but toString always yields a String, possibly empty.
     */
    fun getText(): String? = binding.text.text.toString()


    fun setIconBy(drawable: Drawable?) {
        binding.image.setImageDrawable(drawable)
    }

    fun setText(text: String?) {
        binding.text.setText(text)
    }
}
