package ru.obretec.mobile.ebs.ui.widget

import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import ru.obretec.mobile.ebs.databinding.ViewAuthButtonBinding

/**
 * Виджет для дополнительных опций авторизации, например вход по смс.
 */
class AdditionalAuthButton protected constructor() :
    LinearLayout(null/*параметр контекст. используется для конструкции в правильном формате*/) {
    private lateinit var binding: ViewAuthButtonBinding

    /**
     * Never actually null: toString gives an empty string when the field is blank.
     */
    fun getText(): String? = binding.text.text.toString()


    fun setIconBy(drawable: Drawable?) {
        binding.image.setImageDrawable(drawable)
    }

    fun setText(text: String?) {
        binding.text.setText(text)
    }
}
