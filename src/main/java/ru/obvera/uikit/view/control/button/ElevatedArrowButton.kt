package ru.obvera.uikit.view.control.button

import androidx.appcompat.widget.AppCompatTextView

/**
 * Кнопка с повышением и стрелкой, для переключения состояния отображения.
 */
class ElevatedArrowButton @JvmOverloads protected constructor(
) : AppCompatTextView(null) {

    /**
     * Переключено ли состояние стрелки.
     */
    internal var toggled = false
}
