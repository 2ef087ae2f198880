package ru.obretec.mobile.ebs.ui.security

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import ru.obretec.mobile.ebs.databinding.ViewVerificationCodeBinding
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

/**
 * The verification code block: the switch that tells whether the code is on, the input of a new
 * code with its repetition, and the change of an existing code. Switching on or asking for a
 * change opens the input; switching off asks to remove the code at once.
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The new code and its repetition, when the user saves them. */
    var onSave: ((code: String, repeatedCode: String) -> Unit)? = null

    var onSwitchOff: (() -> Unit)? = null

    private val binding: ViewVerificationCodeBinding = ViewVerificationCodeBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_verification_code, this, false).also(::addView)
    )

    private var isCodeEnabled = false

    init {
        with(binding) {
            tilCode.hint = context.getString(R.string.pin_code_input_description_enter_primary_pin)
            tilRetry.hint = context.getString(R.string.pin_code_input_description_repeat_primary_pin)
            btnSwitch.setOnCheckedChangeListener { _, isChecked -> onSwitchChanged(isChecked) }
            btnChange.setOnClickListener { showInput(true) }
            btnCancel.setOnClickListener { showCodeState(isCodeEnabled) }
            btnSave.setOnClickListener {
                onSave?.invoke(etvCode.text?.toString().orEmpty(), etvRetry.text?.toString().orEmpty())
            }
            btnMore.setOnClickListener { info.isVisible = !info.isVisible }
            etvRetry.doAfterTextChanged { tilRetry.error = null }
        }
        showCodeState(false)
    }

    /** Shows the stored state: the switch, and the change button when a code is set; the input is closed. */
    fun showCodeState(isEnabled: Boolean) {
        isCodeEnabled = isEnabled
        with(binding) {
            // The listener is off while the state is set from outside, so no request follows.
            btnSwitch.setOnCheckedChangeListener(null)
            btnSwitch.isChecked = isEnabled
            btnSwitch.setOnCheckedChangeListener { _, isChecked -> onSwitchChanged(isChecked) }
            grpChange.isVisible = isEnabled
            info.isVisible = false
        }
        showInput(false)
    }

    fun showCodeMismatch() {
        binding.tilRetry.error = context.getString(R.string.pin_code_input_error_pin_confirm_text)
    }

    private fun onSwitchChanged(isChecked: Boolean) {
        when {
            isChecked -> showInput(true)
            isCodeEnabled -> onSwitchOff?.invoke()
            // Switched off before a code was saved: only the input closes.
            else -> showInput(false)
        }
    }

    private fun showInput(show: Boolean) = with(binding) {
        etvCode.text = null
        etvRetry.text = null
        tilRetry.error = null
        grpInput.isVisible = show
        grpChange.isVisible = isCodeEnabled && !show
    }
}
