package ru.obretec.ebs.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.obretec.ebs.core.ui.R

/**
 * One attribute of a biometry status: its text with a mark in front, complete when the attribute
 * is met and a warning when it is not.
 */
class BioStatusAttributeWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val icon = ImageView(context)
    private val textView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(icon)
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = resources.getDimensionPixelOffset(R.dimen.space_4_kit)
        })
    }

    fun setText(text: CharSequence) {
        textView.text = text
    }

    fun setSucceeded(succeeded: Boolean) {
        icon.setImageResource(if (succeeded) R.drawable.ic_bio_status_complete else R.drawable.bio_status_warning_icon)
    }
}
