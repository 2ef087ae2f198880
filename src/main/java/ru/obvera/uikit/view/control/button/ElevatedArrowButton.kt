package ru.obvera.uikit.view.control.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Кнопка с повышением и стрелкой, для переключения состояния отображения.
 */
class ElevatedArrowButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Переключено ли состояние стрелки.
     */
    internal var toggled = false
}
