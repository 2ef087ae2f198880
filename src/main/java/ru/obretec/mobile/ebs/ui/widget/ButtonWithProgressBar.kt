/*
 * A FrameLayout that wraps a button and a progress bar and switches between a loading state and a
 * content state. The text and onClickListener fields hold the label and click handler, so
 * showContent can restore what showLoading cleared from the inner button. Construction inflates
 * the layout first and then applies the XML attributes, which end by showing content.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ru.obretec.ebs.core.ui.ext.enable
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.R
import ru.obretec.mobile.ebs.databinding.ViewButtonProgressBarBinding

/**
 * Кастомная кнопка, которая сама управляет лоадером и активностью.
 */
class ButtonWithProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Kept apart from the inner button so the handler survives showLoading clearing the button's
     * listener.
     */
    private var onClickListener: ((View) -> Unit)? = null

    /**
     * binding [ViewButtonProgressBarBinding]
     */
    private val binding: ViewButtonProgressBarBinding

    /**
     * начальный текст кнопки задаваемый в xml параметрах
     */
    private var text: String? = null

    /**
     * The order matters: applyStyleAttributes writes to binding views and calls showContent, so
     * the binding must be assigned first.
     */
    init {
        binding = inflateBinding(context)
        applyStyleAttributes(context, attrs)
    }

    private fun inflateBinding(context: Context) =
        ViewButtonProgressBarBinding.inflateInto(LayoutInflater.from(context), this)

    /**
     * применяем стилизацию кнопки из xml параметров
     * стилизацию можно задавать в xml для кастомных свойств
     */
    private fun applyStyleAttributes(context: Context, attrs: AttributeSet?) =
        context.obtainStyledAttributes(attrs, R.styleable.ButtonWithProgressBar).run {
            // Each attribute falls back to a default resource when unset.
            text = getString(R.styleable.ButtonWithProgressBar_buttonText)
            binding.actionButton.setTextColor(
                getColor(
                    R.styleable.ButtonWithProgressBar_buttonTextColor,
                    ContextCompat.getColor(context, ru.obretec.mobile.ebs.gosuslugi.intgost.R.color.primary_button_text_color)
                )
            )
            binding.progressBar.indeterminateTintList = ColorStateList.valueOf(
                getColor(
                    R.styleable.ButtonWithProgressBar_progressColor,
                    ContextCompat.getColor(context, ru.obretec.mobile.ebs.gosuslugi.intgost.R.color.color_background_white_kit)
                )
            )
            binding.actionButton.background = getDrawable(R.styleable.ButtonWithProgressBar_buttonBackground)
                ?: ContextCompat.getDrawable(
                    context,
                    ru.obretec.mobile.ebs.gosuslugi.intgost.R.drawable.button_primary_background
                )
            // Applies the label read from XML, so a freshly inflated button shows its content
            // rather than the loader.
            showContent()
            // TypedArray must be recycled after use; every read happens before this call.
            recycle()
        }

    /**
     * отображаем кнопку в состоянии ожидания
     */
    fun showLoading() {
        // In the loading state the spinner is shown, and the button is made non-clickable with its
        // label and listener cleared.
        binding.progressBar.show()
        binding.actionButton.apply {
            enable()
            setText(null)
            disableClick()
            // This resolves to the inner button's own method, so the stored onClickListener field
            // stays intact for showContent.
            setOnClickListener(null)
        }
    }

    /**
     * отображаем кнопку в состоянии с контентом
     */
    fun showContent() {
        binding.progressBar.hide()
        binding.actionButton.apply {
            enable()
            // The qualified this is needed because inside apply, a bare text would refer to the
            // button's own text.
            setText(this@ButtonWithProgressBar.text)
            enableClick()
            // Wraps the stored lambda as a View.OnClickListener; if no lambda is stored, the
            // button gets none.
            setOnClickListener(onClickListener?.let { listener -> View.OnClickListener { view -> listener(view) } })
        }
    }

    /**
     * возвращаем текст кнопки
     */
    fun getText() = binding.actionButton.text?.toString()

    /**
     * активируем кнопку
     */
    fun enableClick() {
        binding.actionButton.isClickable = true
    }

    /**
     * деактивируем кнопку
     */
    fun disableClick() {
        binding.actionButton.isClickable = false
    }

    fun setOnClickListener(listener: ((View) -> Unit)?) {
        // The lambda is stored for showContent to restore and is also attached to the inner button
        // right away.
        onClickListener = listener
        val actionButton = binding.actionButton
        actionButton.setOnClickListener(listener?.let { listener -> View.OnClickListener { view -> listener(view) } })
    }

    fun setText(text: String?) {
        // Setting the text always switches to the content state and hides any loader.
        this.text = text
        showContent()
    }

    fun setText(@StringRes resId: Int) {
        // Same as the String overload, with the text resolved from a resource id.
        text = resources.getString(resId)
        showContent()
    }
}
