/*
 * Shows a text with a number formatted through a string resource, both settable from layout
 * attributes or in code. The init block inflates the view binding into this layout and copies the
 * `text` and `number` attributes into the two child views. The properties then write straight
 * through to the same views.
 */
package ru.obretec.ebs.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.obretec.ebs.core.ui.R
import ru.obretec.ebs.core.ui.databinding.ViewTextViewWithNumberBinding

class TextWithNumberView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, i: Int = 0
) : LinearLayout(context, set, i) {

    private val binding: ViewTextViewWithNumberBinding

    init {
        binding = ViewTextViewWithNumberBinding.inflate(LayoutInflater.from(context), this)
        val typedArray =
            context.theme.obtainStyledAttributes(set, R.styleable.TextWithNumberView, 0, 0)
        // The typed array is recycled in `finally`, so it is returned even when reading an
        // attribute throws.
        try {
            // The `text` attribute goes into the `number` view, and the formatted `number`
            // attribute goes into the `label` view. When the attribute is absent, it defaults to
            // 1.
            binding.number.setText(typedArray.getString(R.styleable.TextWithNumberView_text))
            binding.label.setText(
                typedArray.resources.getString(
                    R.string.number_format,
                    typedArray.getInteger(R.styleable.TextWithNumberView_number, 1)
                )
            )
        } finally {
            typedArray.recycle()
        }
    }

    var text: String = ""
        get() {
            // Reads from the view rather than the backing field, so it also reflects a value set
            // by the layout attribute.
            return binding.number.text.toString()
        }
        set(value) {
            binding.number.setText(value)
            field = value
        }

    var number: Int = 1
        set(value) {
            // The setter formats the value through `number_format` into `label`. The getter
            // returns only the backing field.
            binding.label.setText(resources.getString(R.string.number_format, value))
            field = value
        }
}
