package ru.obvera.uikit.view.control

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import ru.obvera.uikit.R

/**
 * Тэг контентной панели. Компонент представляет собой созданный на базе TextView виджет,
 * способный отображать простую текстовую информацию, но при этом отличающийся возможностью
 * программного изменения графического представления.
 */
class Chip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checked: Boolean)
    }

    /**
     * Wraps the client listener so the chip toggles itself first and the client callback already
     * sees the new state.
     */
    private inner class InternalClickListener(private val listener: OnClickListener?) :
        OnClickListener {

        override fun onClick(v: View) {
            if (isCheckable()) {
                setChecked(isChecked().not())
            }

            listener?.onClick(v)
        }
    }

    /**
     * Loaded on first use, without synchronization.
     */
    private val arrowDrawable: Drawable? by lazy(LazyThreadSafetyMode.NONE) {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_chip_arrow, null)
    }

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    private var checkable: Boolean = false
    private var checked: Boolean = false
    private var arrowVisible: Boolean = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the single checked or unchecked state merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        mergeDrawableStates(
            drawableState,
            if (checked) intArrayOf(android.R.attr.state_checked) else intArrayOf(
                -android.R.attr.state_checked
            )
        )
        return drawableState
    }

    /**
     * super is never called, so this method never changes the enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        // Не поддерживается
    }

    /**
     * Возвращает признак того, что Chip работает по принципу запоминания состояния.
     * При этом явное изменение состояния элемента представления означает фиксацию
     * клиентских данных, которые предстоит в дальнейшем использовать.
     */
    fun isCheckable() = checkable

    /**
     * Устанавливает признак того, что Chip отображается со встроенной стрелкой.
     */
    fun setArrowVisible(arrowVisible: Boolean) {
        this.arrowVisible = arrowVisible

        // Passing null for the other sides also clears any start, top or bottom drawables.
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (arrowVisible) arrowDrawable else null,
            null
        )
    }

    /**
     * Устанавливает признак того, что Chip работает по принципу запоминания состояния.
     * При этом явное изменение состояния элемента представления означает фиксацию
     * клиентских данных, которые предстоит в дальнейшем использовать.
     */
    fun setCheckable(checkable: Boolean) {
        this.checkable = checkable
    }

    /**
     * Устанавливает признак того, что представление Chip является активным.
     */
    fun setChecked(checked: Boolean) {
        // The flag must be set before refreshDrawableState, because onCreateDrawableState reads
        // it. The listener fires on every call, even when the value did not change.
        this.checked = checked
        refreshDrawableState()
        onCheckedChangeListener?.onCheckedChanged(checked)
    }

    /**
     * Возвращает признак того, что представление Chip является активным.
     */
    fun isChecked() = checked

    /**
     * Устанавливает обработчик изменения состояния активности виджета [Chip].
     */
    fun setOnCheckedChangeListener(l: OnCheckedChangeListener) {
        onCheckedChangeListener = l
    }

    /**
     * Устанавливает обработчик клика, при этом оболочка интерфейса предусматривает
     * взаимодействие с элементом как с кликабельной сущностью, предоставляя возможность
     * ему самостоятельно изменять свое состояние активности (если таковые предусмотрены).
     */
    override fun setOnClickListener(callback: OnClickListener?) {
        // Even a null callback is wrapped, so clicks still toggle a checkable chip.
        super.setOnClickListener(InternalClickListener(callback))
    }
}
