package ru.obretec.mobile.ebs.ui.widget

import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import com.redmadrobot.inputmask.model.Notation

private typealias BaseListener = MaskedTextChangedListener

/**
 * корректно дорабатываем [MaskedTextChangedListener] для useCase прилоежния
 */
class AppMaskedTextChangedListener(
    primaryFormat: String,
    affineFormats: List<String> = listOf(),
    customNotations: List<Notation> = listOf(),
    affinityCalculationStrategy: AffinityCalculationStrategy = AffinityCalculationStrategy.WHOLE_STRING,
    autocomplete: Boolean = true,
    autoskip: Boolean = true,
    field: EditText,
    watcher: TextWatcher? = null,
    listener: MaskedTextChangedListener.ValueListener? = null,
    autocommit: Boolean = false,
) : BaseListener(
    primaryFormat,
    affineFormats,
    customNotations,
    affinityCalculationStrategy,
    autocomplete,
    autoskip,
    field,
    watcher,
    listener,
    autocommit
) {
    companion object {
        /**
         * Устанавливаем наш кастомный обратный вызов
         *
         * @param editText стандартный виджет
         * @param primaryFormat - главная маска
         * @param affineFormats список масок похожих на основную
         * @param customNotations расширение паттерна
         * @param affinityCalculationStrategy стратегия определения конструктора текста
         * @param autocomplete авто заполнение
         * @param autoskip автоматическое перепрыгивание к следующему символу
         * @param watcher обратный вызов
         * @param listener сторонний вызов
         *
         * @return ссылка на собранный инстанс
         */
        fun install(
            editText: EditText,
            primaryFormat: String,
            affineFormats: List<String> = emptyList(),
            customNotations: List<Notation> = emptyList(),
            affinityCalculationStrategy: AffinityCalculationStrategy = AffinityCalculationStrategy.WHOLE_STRING,
            autocomplete: Boolean = true,
            autoskip: Boolean = true,
            watcher: TextWatcher? = null,
            listener: MaskedTextChangedListener.ValueListener? = null,
        ): AppMaskedTextChangedListener {
            // autocommit is not exposed here and stays at its default false.
            val maskedTextChangedListener = AppMaskedTextChangedListener(
                primaryFormat = primaryFormat,
                affineFormats = affineFormats,
                customNotations = customNotations,
                affinityCalculationStrategy = affinityCalculationStrategy,
                autocomplete = autocomplete,
                autoskip = autoskip,
                field = editText,
                watcher = watcher,
                listener = listener
            )
            // Registered both as text watcher and as focus listener. Assigning
            // onFocusChangeListener replaces any focus listener the field already had.
            editText.addTextChangedListener(maskedTextChangedListener)
            editText.onFocusChangeListener = maskedTextChangedListener
            return maskedTextChangedListener
        }
    }

    /**
     * расширенный метод, который специально корректно обрабатывает пустое значение
     */
    override fun setText(text: String, field: EditText, initial: Boolean?): Mask.Result {
        // Empty input skips the mask entirely and gives an empty result with the caret at 0 and
        // backward gravity.
        if (text.isEmpty()) {
            return Mask.Result(
                CaretString(
                    "",
                    0,
                    CaretString.CaretGravity.BACKWARD(autoskip)
                ),
                "",
                0,
                false,
                ""
            )
        }
        return super.setText(text, field, initial)
    }

    /**
     * расширенный метод, который специально корректно обрабатывает пустое значение
     */
    override fun onTextChanged(text: CharSequence, cursorPosition: Int, before: Int, count: Int) {
        // Clearing the field bypasses the base handling and passes an empty string to setText. Any other
        // text goes through the mask as usual.
        if (text.isEmpty()) {
            setText("")
            return
        }
        super.onTextChanged(text, cursorPosition, before, count)
    }
}
