/*
 * Shows PIN entry progress as a row of cells, one per expected digit, with the count taken from
 * the pinLength attribute (default 6). addDigit raises the filled count and redraws the cells as
 * active or inactive. The newest cell then shows its digit until a 1500 ms timer posts a redraw
 * from filledCount on the main thread. showWrongState paints every cell with the error background.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

class PinCodeRoundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    interface OnPinCodeCompleted {
        fun onCompleted()
    }

    private val pinLength: Int
    private var filledCount = 0
    private val pinViews = mutableListOf<TextView>()
    private var clearTimer: Disposable? = null

    var listener: OnPinCodeCompleted? = null

    init {
        val a = context.theme.obtainStyledAttributes(attrs, ru.obretec.mobile.ebs.R.styleable.PinCodeRoundView, 0, 0)
        try {
            pinLength = a.getInteger(ru.obretec.mobile.ebs.R.styleable.PinCodeRoundView_pinLength, 6)
        } finally {
            a.recycle()
        }

        for (i in 0 until pinLength) {
            val pinView =
                LayoutInflater.from(context).inflate(R.layout.item_pin_code_round_view, this, false)
                        as TextView
            addView(pinView)
            pinViews.add(pinView)
        }
    }

    private fun updateFilled(filled: Int = filledCount) {
        pinViews.forEachIndexed { i, v ->
            v.text = null
            v.setBackgroundResource(if (i < filled) R.drawable.pin_code_active else R.drawable.pin_code_not_active)
        }
    }

    fun showWrongState() {
        pinViews.forEach { view ->
            view.text = null
            view.setBackgroundResource(R.drawable.pin_code_wrong)
        }
    }

    fun showLastNumber(digit: Int) {
        if (filledCount == 0) return

        // filledCount can pass pinLength through repeated addDigit calls, so the index is clamped:
        // with pinLength 6 and filledCount 7, the sixth cell (index 5) shows the digit.
        pinViews[filledCount.coerceAtMost(pinLength) - 1].run {
            background = null

            text = digit.toString()

            // Completable.timer emits on an RxJava background scheduler, so the clearing redraw is
            // posted to the main looper instead of running here.
            clearTimer = Completable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribe {
                    clearOnMainThread(this@PinCodeRoundView)
                }


            // The listener fires as soon as the last digit is shown, not after the timer, and only
            // when the count equals pinLength exactly.
            if (filledCount == pinLength) {
                listener?.onCompleted()
            }
        }
    }

    /**
     * One more cell is filled and shows [digit] for a moment.
     */
    fun addDigit(digit: Int) {
        setFilledCount(filledCount + 1)
        showLastNumber(digit)
    }

    fun setFilledCount(filled: Int) {
        // The pending clear is disposed even when the count is unchanged; otherwise an earlier
        // digit's timer could redraw the cells and wipe the digit addDigit is about to show.
        clearTimer?.dispose()
        if (filledCount == filled) return
        updateFilled(filled)
        filledCount = filled
    }

    companion object {
        private fun clearOnMainThread(currentView: PinCodeRoundView) {
            Handler(Looper.getMainLooper()).post {
                currentView.updateFilled()
            }
        }
    }
}
