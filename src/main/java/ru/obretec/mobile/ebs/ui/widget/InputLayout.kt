/*
 * Wraps a title, an EditText, a help line and an error line inflated from ViewInputLayoutBinding,
 * and init configures them from XML attributes. The text properties write straight through to the
 * child views. The help and error lines hide themselves when empty, and an error also swaps the
 * input background. The EditText's own state saving is switched off, and the typed text is saved
 * and restored through this view's SavedState instead.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.R
import ru.obretec.mobile.ebs.databinding.ViewInputLayoutBinding

/**
 * Кастомный инпут.
 */
class InputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated unattached, and init then adds its root to this view; it is public, so callers can
     * reach the child views directly.
     */
    val binding: ViewInputLayoutBinding = inflateBinding(context, attrs, defStyleAttr)

    var titleText: String? = null
        set(value) {
            field = value
            binding.title.text = value
        }

    /** Текст-подсказка в поле ввода. */
    var hintText: String? = null
        set(hint) {
            field = hint
            binding.input.hint = hint
        }

    var helpText: String? = null
        set(value) {
            field = value
            // Null and empty text both clear the help line and hide it.
            if (value.isNullOrEmpty()) {
                binding.help.text = null
                binding.help.hide()
            } else {
                binding.help.text = value
                binding.help.show()
            }
        }

    var errorText: String? = null
        set(value) {
            field = value
            // Null or empty text restores the normal input background and hides the error line;
            // any other text shows the line and switches the input to the error background.
            if (value.isNullOrEmpty()) {
                binding.error.text = null
                binding.input.background = ContextCompat.getDrawable(context, ru.obretec.mobile.ebs.gosuslugi.intgost.R.drawable.background_primary_input)
                binding.error.hide()
            } else {
                binding.error.text = value
                binding.input.background = ContextCompat.getDrawable(context, ru.obretec.mobile.ebs.gosuslugi.intgost.R.drawable.background_error_primary_input)
                binding.error.show()
            }
        }

    /** Текст в поле ввода. */
    var text: String = ""
        get() = binding.input.text.toString()
        set(text) {
            // The getter always reads the EditText, so this backing field is written but never
            // read, and user edits show up through the getter.
            field = text
            binding.input.setText(text)
        }

    /** можно ли редактировать этот текст? Т.е. это поле ввода или просто поле? */
    private var notEditable: Boolean = false
        set(value) {
            field = value
            // Only true changes clickability, imeOptions and inputType; setting false later brings
            // back the cursor and long click but leaves TYPE_NULL in place.
            binding.input.apply {
                isCursorVisible = !value
                isLongClickable = !value
                if (value) {
                    isClickable = true
                    imeOptions = EditorInfo.IME_ACTION_NONE
                    inputType = InputType.TYPE_NULL
                }
            }
        }

    /** принудительно делать поле ввода в одну строчку */
    private var singleLine: Boolean = false
        set(value) {
            field = value
            binding.input.apply {
                // Setting false turns off single-line mode only; maxLines and ellipsize left by an
                // earlier true stay.
                setSingleLine(value)
                if (value) {
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                }
            }
        }

    /**
     * Большое или маленькое поле ввода? По умолчанию маленькое.
     */
    private var advanced: Boolean = false
        set(value) {
            field = value
            // True gives the input full width and the fixed input_extra_height through new
            // LinearLayout params; false leaves the existing params untouched.
            if (field) binding.input.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelOffset(ru.obretec.mobile.ebs.gosuslugi.intgost.R.dimen.input_extra_height)
            )
        }

    val editText: EditText
        get() = binding.input

    init {
        // Added with match-parent width and wrap-content height because the binding was inflated
        // without a parent.
        addView(binding.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        applyAttributes(context, attrs)
    }

    private fun inflateBinding(context: Context, attrs: AttributeSet?, defStyleAttr: Int) =
        ViewInputLayoutBinding.inflate(LayoutInflater.from(context), this, false)

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // This view saves the text itself through SavedState, so the EditText's own saving is
        // switched off and only one copy is kept. The platform saves only views that have an id.
        isSaveEnabled = true
        binding.input.isSaveEnabled = false

        context.obtainStyledAttributes(attrs, R.styleable.InputLayout).apply {
            titleText = getString(R.styleable.InputLayout_inputTitle)

            hintText = getString(R.styleable.InputLayout_inputHint)
            helpText = getString(R.styleable.InputLayout_inputHelp)

            // -1 means no limit. Any other value replaces the whole filters array with a single
            // LengthFilter.
            var maxLength = getInt(R.styleable.InputLayout_inputMaxLength, -1)
            if (maxLength != -1) {
                binding.input.apply {
                    filters = arrayOf(
                        InputFilter.LengthFilter(maxLength)
                    )
                }
            }

            // 0 is treated as unset, so this attribute cannot select TYPE_NULL; notEditable does
            // that instead.
            val inputType = getInt(R.styleable.InputLayout_inputKind, 0)
            if (inputType != 0) {
                binding.input.apply { setInputType(inputType) }
            }

            // Applied after inputKind because setInputType installs its own key listener; a blank
            // or missing string keeps the current one.
            val digits = getString(R.styleable.InputLayout_inputDigits)
            if (!digits.isNullOrBlank()) {
                binding.input.keyListener = DigitsKeyListener.getInstance(digits)
            }

            // Runs after inputKind and digits, so true replaces both with TYPE_NULL.
            notEditable = getBoolean(R.styleable.InputLayout_inputNotEditable, false)
            singleLine = getBoolean(R.styleable.InputLayout_inputSingleLine, false)

            advanced = getBoolean(R.styleable.InputLayout_inputAdvanced, false)

            recycle()
        }
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        // Watchers are added to the EditText and accumulate; none are removed here.
        binding.input.addTextChangedListener(textWatcher)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The one listener goes to the root, title, input and error views; the help line and this
        // FrameLayout itself get none.
        for (v in listOf(binding.root, binding.title, binding.input, binding.error)) {
            v.setOnClickListener(l)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState
        super.onRestoreInstanceState(savedState?.superState)
        // Puts back the text that onSaveInstanceState stored.
        binding.input.setText(savedState?.text)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.text = binding.input.text?.toString()
        return savedState
    }

    /**
     * Holds the parent state plus the typed text. The text is written after the parent fields, and
     * the Parcel constructor reads it in the same order.
     */
    class SavedState : BaseSavedState {

        var text: String? = null

        private constructor(source: Parcel?) : super(source) {
            text = source?.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(text)
        }

        constructor(superState: Parcelable?) : super(superState) {
        }

        /**
         * Named CREATOR so that the platform can find it when it unparcels the state.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

    }
}
