package ru.obvera.uikit.view.control.button.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.obvera.uikit.databinding.ViewButtonTextBlockBinding

/**
 * Блок текстовых кнопок.
 */
class TextButtonBlock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Биндинг.
     */
    private val binding: ViewButtonTextBlockBinding =
        ViewButtonTextBlockBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Текст левой кнопки.
     */
    var leftText: String? = null
        set(value) {
            // The left text goes to firstButton. A null value shows an empty label.
            binding.firstButton.text = value
            field = value
        }

    /**
     * Текст правой кнопки.
     */
    var rightText: String? = null
        set(value) {
            binding.secondButton.text = value
            field = value
        }

    /**
     * Одиночная кнопка?.
     */
    private var singleButton: Boolean = false

    /**
     * Режим кнопок.
     *
     * @see ButtonMode
     */
    var buttonMode: ButtonMode = ButtonMode.TEXT
        set(value) {
            // Only the left button changes colour; the right button keeps its own.
            when (value) {
                ButtonMode.TEXT -> binding.firstButton.setCritical(false)
                ButtonMode.CRITICAL -> binding.firstButton.setCritical(true)
            }
            field = value
        }

    /**
     * Режим кнопок.
     *
     * @property TEXT текст.
     * @property CRITICAL критично.
     */
    enum class ButtonMode(val value: Int) {
        TEXT(0),
        CRITICAL(1);

        companion object
    }

    /**
     * Установить слушатель нажатий для левой кнопки.
     *
     * @param listener слушатель нажатий.
     */
    fun setOnLeftClickListener(listener: OnClickListener) {
        // This replaces any listener already set on the left button.
        binding.firstButton.setOnClickListener(listener)
    }

    /**
     * Установить слушатель нажатий для правой кнопки.
     *
     * @param listener слушатель нажатий.
     */
    fun setOnRightClickListener(listener: OnClickListener) {
        // This replaces any listener already set on the right button.
        binding.secondButton.setOnClickListener(listener)
    }

    /**
     * Установить режим одиночной кнопки.
     *
     * @param value одиночная ли кнопка.
     */
    fun setSingleButton(value: Boolean) {
        // Single mode hides the right button and the divider with GONE, so neither takes space.
        // The left button stays as it is.
        binding.secondButton.visibility = if (value) View.GONE else View.VISIBLE
        binding.divider.visibility = if (value) View.GONE else View.VISIBLE
        // The flag is recorded after the views are updated.
        this.singleButton = value
    }

}
