package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import com.redmadrobot.inputmask.model.Notation
import java.lang.ref.WeakReference

/*
 * Stand-in for RedMadRobot's input-mask (com.redmadrobot.inputmask), which no registry here serves:
 * the members that AppMaskedTextChangedListener uses. It formats what is typed into the field with
 * the mask that suits it best and reports the extracted value and whether the mask is filled.
 */
open class MaskedTextChangedListener(
    var primaryFormat: String,
    var affineFormats: List<String> = emptyList(),
    var customNotations: List<Notation> = emptyList(),
    var affinityCalculationStrategy: AffinityCalculationStrategy = AffinityCalculationStrategy.WHOLE_STRING,
    var autocomplete: Boolean = true,
    var autoskip: Boolean = false,
    field: EditText,
    var listener: TextWatcher? = null,
    var valueListener: ValueListener? = null,
    var autocommit: Boolean = false
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String)
    }

    private val field = WeakReference(field)
    private var afterText = ""
    private var caretPosition = 0

    /** Formats [text] into [field] and reports it; [autocomplete] overrides the listener's own flag. */
    open fun setText(text: String, field: EditText, autocomplete: Boolean? = null): Mask.Result {
        val result = format(CaretString(text, text.length, CaretString.CaretGravity.FORWARD(autocomplete ?: this.autocomplete)))
        field.setText(result.formattedText.string)
        field.setSelection(result.formattedText.caretPosition)
        return result
    }

    fun setText(text: String): Mask.Result? {
        val result = field.get()?.let { setText(text, it) } ?: return null
        afterText = result.formattedText.string
        caretPosition = result.formattedText.caretPosition
        notifyValue(result)
        return result
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(text: CharSequence, cursorPosition: Int, before: Int, count: Int) {
        val deletion = before > 0 && count == 0
        val gravity = if (deletion) CaretString.CaretGravity.BACKWARD(autoskip) else CaretString.CaretGravity.FORWARD(autocomplete)
        val caret = if (deletion) cursorPosition else cursorPosition + count
        val result = format(CaretString(text.toString(), caret, gravity))
        afterText = result.formattedText.string
        caretPosition = result.formattedText.caretPosition
        notifyValue(result)
        listener?.onTextChanged(text, cursorPosition, before, count)
    }

    override fun afterTextChanged(edit: Editable?) {
        val field = field.get()
        if (field != null && edit != null && edit.toString() != afterText) {
            field.removeTextChangedListener(this)
            edit.replace(0, edit.length, afterText)
            field.setSelection(caretPosition.coerceIn(0, edit.length))
            field.addTextChangedListener(this)
        }
        listener?.afterTextChanged(edit)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val field = field.get() ?: return
        if (autocomplete && hasFocus) setText(field.text.toString(), field)
    }

    /**
     * The affinityCalculationStrategy argument is ignored here, unlike the library, which scores
     * each mask by that strategy. Every mask is scored by how many input characters Mask.apply
     * takes, and the primary format wins ties.
     */
    private fun format(text: CaretString): Mask.Result =
        (listOf(primaryFormat) + affineFormats)
            .map { Mask(it, customNotations).apply(text) }
            .reduce { best, next -> if (next.affinity > best.affinity) next else best }

    private fun notifyValue(result: Mask.Result) {
        valueListener?.onTextChanged(result.complete, result.extractedValue, result.formattedText.string, result.tailPlaceholder)
    }
}
