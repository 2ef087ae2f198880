/*
 * Shows a finger hint image until the first accepted touch, then draws the user's drag as a trail
 * of short thick segments that fade out over three seconds. Touch handling clamps each point to
 * the view and turns each move into a DrawableLine from the previous point. It also passes the raw
 * event to the dragging listener. A Timer posts a redraw every 10 ms while segments remain, and
 * onDraw drops segments whose fade has ended. Touches are ignored until enableTouch is called, and
 * the timer is cancelled on detach and recreated on reattach.
 */
package ru.obretec.mobile.ebs.ui.widget.registration

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import java.util.Timer
import java.util.TimerTask
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import timber.log.Timber

class RngView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val fingerImage = ContextCompat.getDrawable(context, R.drawable.rngview_finger_image)

    private var lineColor: Int = Color.WHITE

    private var strokeColor: Int = Color.WHITE

    init {
        var ta: TypedArray? = null
        try {
            // Both colours are white when unset. The array is recycled even if reading fails.
            ta = context.obtainStyledAttributes(attrs, ru.obretec.mobile.ebs.R.styleable.RngView)
            strokeColor = ta.getColor(ru.obretec.mobile.ebs.R.styleable.RngView_rngStrokeColor, Color.WHITE)
            lineColor = ta.getColor(ru.obretec.mobile.ebs.R.styleable.RngView_rngLineColor, Color.WHITE)
        } finally {
            ta?.recycle()
        }
    }

    /**
     * Called with the raw event for each down and move that arrives while dragging; the default
     * does nothing.
     */
    private var draggingEventListener: ((event: MotionEvent) -> Unit) = {}

    /**
     * Last clamped point; a move draws its segment from here, while a down only sets it.
     */
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    private var dragging: Boolean = false
    private var lines = ArrayList<DrawableLine>()
    private var timer = Timer()
    private var timerCancelled = false
    /**
     * Starts true, so touches are consumed but ignored until enableTouch is called.
     */
    private var touchBlocked = true
    private var fingerVisible = true

    fun setDraggingEventListener(listener: (event: MotionEvent) -> Unit) {
        draggingEventListener = listener
    }

    private fun drawFingerImage(canvas: Canvas) {
        // The image is centred in the view with fixed bounds of 260 by 280 pixels; for example, a
        // 1080 by 1920 view gives bounds 410, 820, 670, 1100.
        val cX = ((right - left) / 2).toFloat()
        val cY = ((bottom - top) / 2).toFloat()
        val imgHalfWidth = 130f
        val imgHalfHeight = 140f
        fingerImage!!.setBounds(
            (cX - imgHalfWidth).toInt(),
            (cY - imgHalfHeight).toInt(),
            (cX + imgHalfWidth).toInt(),
            (cY + imgHalfHeight).toInt()
        )
        fingerImage.draw(canvas)
    }

    fun enableTouch() {
        touchBlocked = false
    }

    fun disableTouch() {
        // Clearing dragging makes addPoint drop later move events until a new down arrives after
        // enableTouch.
        dragging = false
        touchBlocked = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (fingerVisible) {
            drawFingerImage(canvas)
            return
        }
        // Segments that are still visible go into a new list that replaces lines, so expired
        // segments are discarded here.
        val list = ArrayList<DrawableLine>()
        val millis = System.currentTimeMillis()
        for (line in lines) {
            val life = 3000L
            val timeAfterCreate: Long = millis - line.createdAt
            // Alpha falls linearly from 255 to 0 over the 3000 ms life; a segment 1500 ms old gets
            // (3000 - 1500) * 255 / 3000 = 127. At 3000 ms or later the value is 0 or negative and
            // the segment is dropped.
            val alpha = ((life - timeAfterCreate) * 255 / life).toInt()
            if (alpha in 1..255) {
                line.setPurpleAlpha(alpha)
                // The base stroke keeps full alpha and is drawn first, so the coloured stroke
                // fades over a base in strokeColor.
                line.drawWhiteStroke(canvas)
                line.drawPurpleStroke(canvas)
                list.add(line)
            }
        }
        lines = list
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Timber.d("onTouchEvent $touchBlocked $fingerVisible")
        // Returning true keeps consuming the gesture even while touch is blocked.
        if (touchBlocked) {
            return true
        }
        // The first accepted touch hides the finger image and starts the repeating redraw;
        // fingerVisible then stays false, so the timer is scheduled only once from here.
        if (fingerVisible) {
            scheduleRedraw()
            fingerVisible = false
        }
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                addPoint(x, y, event, MotionEvent.ACTION_DOWN)
            }
            MotionEvent.ACTION_MOVE -> addPoint(x, y, event, MotionEvent.ACTION_MOVE)
            MotionEvent.ACTION_UP -> dragging = false
            else -> Unit
        }
        return true
    }

    private fun scheduleRedraw() {
        val timerTask = object : TimerTask() {
            override fun run() {
                // Redraws stop once onDraw has emptied lines; postInvalidate is used because this
                // runs on the Timer thread.
                if (lines.isNotEmpty()) {
                    postInvalidate()
                }
            }
        }
        timer.schedule(timerTask, 0L, 10L)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A cancelled Timer cannot take new tasks, so a fresh one is made after a detach, and the
        // redraw restarts only if the trail was already showing.
        if (timerCancelled) {
            timer = Timer()
            timerCancelled = false
            if (!fingerVisible) {
                scheduleRedraw()
            }
        }
    }

    override fun onDetachedFromWindow() {
        timer.cancel()
        timerCancelled = true
        super.onDetachedFromWindow()
    }

    private fun addPoint(x: Float, y: Float, event: MotionEvent, action: Int) {
        // Points are ignored unless a down started the drag and disableTouch has not cleared it
        // since.
        if (!dragging) {
            return
        }
        draggingEventListener(event)
        var corX = x
        var corY = y
        // Coordinates are clamped to the view's bounds; for example, a move to y = -20 is drawn at
        // y = 0.
        if (corY < 0f) {
            corY = 0f
        } else if (corY > height) {
            corY = height.toFloat()
        }
        if (corX < 0f) {
            corX = 0f
        } else if (corX > width) {
            corX = width.toFloat()
        }
        // A down only records the start point; each move adds one segment from the previous point
        // to this one.
        if (action == MotionEvent.ACTION_MOVE) {
            val path = Path()
            path.moveTo(lastX, lastY)
            path.lineTo(corX, corY)
            lines.add(DrawableLine(path))
        }
        lastX = corX
        lastY = corY
        invalidate()
    }

    /**
     * Линия, из которых состоит path,
     * которые тянутся следом за пальцем
     * @param path отрезок от предыдущей точки касания до текущей
     */
    inner class DrawableLine internal constructor(private val path: Path) {

        /**
         * The fade in onDraw counts from this creation time.
         */
        val createdAt: Long = System.currentTimeMillis()

        /**
         * Because this is an inner class, the paints take the view's colours as they are when the
         * segment is created.
         */
        private val purplePaint =
            object : BasePaint() {

                init {
                    color = lineColor
                }
            }

        private val whitePaint =
            object : BasePaint() {

                init {
                    color = strokeColor
                }
            }

        fun drawPurpleStroke(canvas: Canvas) {
            canvas.drawPath(path, purplePaint)
        }

        fun drawWhiteStroke(canvas: Canvas) {
            canvas.drawPath(path, whitePaint)
        }

        fun setPurpleAlpha(alphaValue: Int) {
            purplePaint.alpha = alphaValue
        }

        open inner class BasePaint : Paint() {

            init {
                // Both strokes share these settings: 75 px wide with round caps at each segment
                // end.
                strokeWidth = 75f
                style = Style.STROKE
                strokeCap = Cap.ROUND
                isAntiAlias = true
                alpha = 255
                shader = getShader()
            }
        }
    }

    companion object
}
