package ru.obvera.uikit.view.control.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import ru.obvera.uikit.databinding.ViewPaymentButtonBinding

/**
 * Кнопка оплаты.
 */
class PaymentButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Биндинг.
     */
    private val binding: ViewPaymentButtonBinding =
        ViewPaymentButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Наименование кнопки оплаты.
     */
    var text: String? = null
        set(value) {
            // A null value leaves the displayed title unchanged, yet the stored field becomes
            // empty.
            value?.let {
                binding.titleText.text = it
            }
            field = value.orEmpty()
        }

    /**
     * Подзаголовок кнопки оплаты.
     */
    var total: String? = null
        set(value) {
            // A null or empty subtitle is hidden with GONE, so it takes no space. The stored value
            // is never null.
            if (value.isNullOrEmpty()) {
                binding.descriptionText.visibility = View.GONE
            } else {
                binding.descriptionText.visibility = View.VISIBLE
                binding.descriptionText.text = value
            }
            field = value.orEmpty()
        }

    /**
     * Стоимость без скидки (разечеркнутое значение стоимости).
     */
    var totalWithoutDiscount: String? = null
        set(value) {
            // Same rule as the subtitle: a null or empty value hides the struck-out price.
            if (value.isNullOrEmpty()) {
                binding.amountText.visibility = View.GONE
            } else {
                binding.amountText.visibility = View.VISIBLE
                binding.amountText.text = value
            }
            field = value.orEmpty()
        }

    /**
     * Определяет, доступно ли нажатие на кнопку.
     *
     * @param enabled определяет, доступно ли нажатие.
     */
    override fun setEnabled(enabled: Boolean) {
        // Enabled state goes to the inner container; this layout's own enabled flag is not
        // changed.
        binding.container.isEnabled = enabled
    }

    /**
     * Установить метод нажатия на кнопку.
     *
     * @param listener листенер нажатий.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Clicks are handled by the inner container, so the listener is attached there instead of
        // to this layout.
        binding.container.setOnClickListener(listener)
    }

    /**
     * Задать наименование кнопки.
     *
     * @param value наименование кнопки.
     */
    fun setText(@StringRes value: Int) {
        // Going through the property keeps the same display rules as assigning a string.
        this.text = context.getString(value)
    }

    /**
     * Задать подзаголовок кнопки.
     *
     * @param value подзаголовок кнопки.
     */
    fun setTotal(@StringRes value: Int) {
        this.total = context.getString(value)
    }

    /**
     * Задать разечеркнутое значение стоимости.
     *
     * @param value разечеркнутое значение стоимости.
     */
    fun setTotalWithoutDiscount(@StringRes value: Int) {
        this.totalWithoutDiscount = context.getString(value)
    }

}
