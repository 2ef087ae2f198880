/*
 * Draws a horizontal row of numbered circular steps joined by short lines: steps before the
 * current position show a success bitmap, later ones use the upcoming colors and the current one
 * uses the current colors. Callers drive it through setStep, startAnimation, complete and reset,
 * and each of these changes currentPosition, completed or the animator and then invalidates.
 * onDraw reads that shared state to pick a paint set for each step. While the animator runs, its
 * update listener writes currentPercentage, which shrinks the current step's ring from full.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import kotlin.math.min
import kotlin.math.roundToInt

import ru.obretec.mobile.ebs.ext.dpToPxFloat
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

class VoiceRecordingStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState; the View's own state is
     * nested under KEY_INSTANT_STATE.
     */
    companion object {
        private const val KEY_CURRENT_POSITION = "bundle_current_position"
        private const val KEY_CURRENT_PERCENTAGE = "bundle_current_PERCENTAGE"
        private const val KEY_INSTANT_STATE = "bundle_instant_state"
    }

    /**
     * Index of the step in progress; steps with a lower index are drawn as done, and
     * currentPercentage only shapes this step's arc.
     */
    private var currentPosition: Int = 0
    private var currentPercentage: Int = 0

    /**
     * Non-null from startAnimation until cancelAnimation; completed makes the current step draw as
     * done instead of in progress.
     */
    private var animator: ValueAnimator? = null
    private var completed: Boolean = false

    private val successPaint = Paint()
    private val currentLinePaint = Paint()
    private val upcomingLinePaint = Paint()
    private val currentArcPaint = Paint()
    private val upcomingArcPaint = Paint()
    private val currentTextPaint = Paint()
    private val upcomingTextPaint = Paint()
    /**
     * Reused for every arc in drawStep, so onDraw allocates no rectangle per step.
     */
    private val arcBounds = RectF()

    /**
     * These white values are always overwritten in init, by the styled attributes or by their
     * gray, blue and green defaults.
     */
    @ColorInt
    private var successColor: Int = Color.WHITE

    @ColorInt
    private var currentColor: Int = Color.WHITE

    @ColorInt
    private var upcomingColor: Int = Color.WHITE

    /**
     * Decoded on first use by a success draw; stays null if the drawable cannot be loaded.
     */
    private val successBitmap: Bitmap? by lazy { loadSuccessBitmap(context) }

    private var textSize: Float = 0f
    private var edgePadding: Float = 0f
    private var lineStrokeWidth: Float = 0f
    private var lineLength: Float = 0f
    private var stepCount: Int = 0
    private var stepSize: Float = 0f
    private var arcStrokeWidth: Float = 0f
    private var animationDuration: Long = 0L

    /**
     * Reads each size with a dp default, the colors, the step count (default 3) and the duration
     * in milliseconds (default 10000), then recycles the TypedArray, which must come after the
     * last read.
     */
    init {
        /* Default values */
        context.obtainStyledAttributes(attrs, ru.obretec.mobile.ebs.R.styleable.VoiceRecordingStepperView).apply {
            textSize = getDimension(ru.obretec.mobile.ebs.R.styleable.VoiceRecordingStepperView_stepperTextSize, 14f.dpToPxFloat(context))
            currentColor =
                getColor(ru.obretec.mobile.ebs.R.styleable.VoiceRecordingStepperView_stepperCurrentColor, Color.GRAY)
            upcomingColor = getColor(
                ru.obretec.mobile.ebs.R.styleable.VoiceRecordingStepperView_stepperUpcomingColor,
                Color.BLUE
            )
            edgePadding = getDimension(ru.obretec.mobile.ebs.R.styleable.VoiceRecordingStepperView_stepperEdgePadding, 8f.dpToPxFloat(context))
            lineStrokeWidth = getDimension(ru.obretec.mobile.ebs.R.styleable.VoiceRecordingStepperView_stepperLineStrokeWidth, 2f.dpToPxFloat(context))
            lineLength = getDimension(ru.obretec.mobile.ebs.R.styleable.VoiceRecordingStepperView_stepperLineLength, 32f.dpToPxFloat(context))
            stepCount = getInteger(ru.obretec.mobile.ebs.R.styleable.VoiceRecordingStepperView_stepperStepCount, 3)
            stepSize = getDimension(ru.obretec.mobile.ebs.R.styleable.VoiceRecordingStepperView_stepperStepSize, 24f.dpToPxFloat(context))
            arcStrokeWidth = getDimension(ru.obretec.mobile.ebs.R.styleable.VoiceRecordingStepperView_stepperArcStrokeWidth, 2f.dpToPxFloat(context))
            successColor =
                getColor(ru.obretec.mobile.ebs.R.styleable.VoiceRecordingStepperView_stepperSuccessColor, Color.GREEN)
            animationDuration = getInteger(ru.obretec.mobile.ebs.R.styleable.VoiceRecordingStepperView_stepperAnimationDuration, 10 * 1000).toLong()
            recycle()
        }

        // The paint sets are built once from the resolved attributes; nothing rebuilds them later,
        // so colors and widths stay as read here.
        upcomingArcPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = upcomingColor
            strokeWidth = arcStrokeWidth
        }
        upcomingTextPaint.apply {
            isAntiAlias = true
            textSize = this@VoiceRecordingStepperView.textSize
            color = upcomingColor
        }
        upcomingLinePaint.apply {
            isAntiAlias = true
            color = upcomingColor
            strokeCap = Paint.Cap.ROUND
            strokeWidth = lineStrokeWidth
        }

        currentArcPaint.apply {
            isAntiAlias = true
            color = currentColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = arcStrokeWidth
        }
        currentTextPaint.apply {
            isAntiAlias = true
            textSize = this@VoiceRecordingStepperView.textSize
            color = currentColor
        }
        currentLinePaint.apply {
            isAntiAlias = true
            color = currentColor
            strokeCap = Paint.Cap.ROUND
            strokeWidth = lineStrokeWidth
        }
        successPaint.apply {
            isAntiAlias = true
            color = successColor
            strokeCap = Paint.Cap.ROUND
            strokeWidth = lineStrokeWidth
        }
    }

    /**
     * Draws the line to the right of step position, at the circles' vertical center. With defaults
     * in dp (edgePadding 8, stepSize 24, lineLength 32, pitch 72), position 0 draws from 32 to 64,
     * leaving an edgePadding gap before step 1 starts at 72.
     */
    private fun drawConnector(canvas: Canvas, position: Int, linePaint: Paint) {
        val lineHeight = stepSize / 2
        val lineStart = edgePadding + stepSize + (position) * (stepSize + getDistanceBetweenSteps())

        canvas.drawLine(lineStart, lineHeight, lineStart + lineLength, lineHeight, linePaint)
    }

    private fun drawStep(
        canvas: Canvas, position: Int,
        drawablePaint: Paint,
        textPaint: Paint,
        connectorPaint: Paint
    ) {
        // A step draws the connector to its left with its own paint, so the line takes the state
        // of the step it leads into; step 0 has none.
        if (position != 0 && position != stepCount) {
            drawConnector(canvas, position - 1, connectorPaint)
        }

        val positionF = position.toFloat()
        // The box starts at position times the pitch and is inset by half the arc stroke on every
        // side, so the stroke stays inside the stepSize square.
        arcBounds.set(
            arcStrokeWidth / 2 + positionF * (stepSize + getDistanceBetweenSteps()),
            0f + arcStrokeWidth / 2,
            positionF * (stepSize + getDistanceBetweenSteps()) + stepSize - arcStrokeWidth / 2,
            stepSize - arcStrokeWidth / 2
        )

        animator?.let {
            // Only the current step of a running animation gets a partial ring; once the animation
            // ends or is cancelled, every step draws a full circle.
            if (it.isRunning && position == currentPosition) {
                canvas.drawArc(
                    arcBounds, 270f, getCurrentPercentageToFill(), false, drawablePaint
                )

            } else {
                canvas.drawArc(arcBounds, 0f, 360f, false, drawablePaint)
            }
        } ?: kotlin.run {
            canvas.drawArc(arcBounds, 0f, 360f, false, drawablePaint)
        }
        // The 1-based step number, placed with fixed 0.7 factors of the radius and stepSize rather
        // than with measured text bounds.
        canvas.drawText(
            (position + 1).toString(),
            getStepRadius() * 0.7f + positionF * (stepSize + getDistanceBetweenSteps()),
            stepSize * 0.7f,
            textPaint
        )
    }

    /**
     * Draws the bitmap at its own size at the slot's left edge; getSuccessDrawable throws if
     * successBitmap is null.
     */
    private fun drawSuccessStep(canvas: Canvas, position: Int) {
        if (position != 0 && position != stepCount) {
            drawConnector(canvas, position - 1, successPaint)
        }
        canvas.drawBitmap(
            getSuccessDrawable(),
            position * (stepSize + getDistanceBetweenSteps()),
            0f,
            null
        )
    }

    /**
     * Nulling animator sends drawStep back to full circles, and zeroing the percentage keeps a
     * later draw from using the last animated value.
     */
    private fun cancelAnimation() {
        currentPercentage = 0
        animator?.cancel()
        animator = null
        clearAnimation()
    }

    /**
     * Negative sweep from 270 degrees (the top), so the ring shrinks counterclockwise as the
     * percentage grows: 0 gives -360 (full ring), 25 gives -270, 100 gives 0 and 101 gives 3.6.
     */
    private fun getCurrentPercentageToFill() = (360 * ((100 - currentPercentage) / 100.0) * -1).toFloat()

    /**
     * Gap between two circles: the line plus an edgePadding on each side; adding stepSize gives
     * the pitch between slot starts.
     */
    private fun getDistanceBetweenSteps() = (edgePadding * 2f + lineLength)

    private fun getStepRadius() = (stepSize / 2)

    private fun getSuccessDrawable(): Bitmap = successBitmap!!

    /**
     * The property name must match the holder name in startAnimation; the float is truncated to an
     * Int before the redraw.
     */
    private fun updatePercentage(view: VoiceRecordingStepperView, animation: ValueAnimator) {
        val percentage = animation.getAnimatedValue("percentage") as Float
        view.currentPercentage = percentage.toInt()
        view.invalidate()
    }

    private fun loadSuccessBitmap(context: Context): Bitmap? = ContextCompat.getDrawable(
        context,
        R.drawable.ic_success_voice_step
    )?.toBitmap()

    /**
     * Resets the stepper back to its initial state
     */
    fun reset() {
        cancelAnimation()
        invalidate()
    }

    /**
     * Completes the stepper currently open state
     */
    fun complete() {
        completed = true
        cancelAnimation()
        invalidate()
    }

    /**
     * Starts the stepper current item loading indicator
     */
    fun startAnimation() {
        // Animates the percentage from 0 to 101 over animationDuration milliseconds with
        // ease-in-out timing; the field is set to the new animator before it starts.
        ValueAnimator().apply {
            setValues(
                PropertyValuesHolder.ofFloat(
                    "percentage",
                    0f,
                    101f
                )
            )
            duration = animationDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                updatePercentage(this@VoiceRecordingStepperView, valueAnimator)
            }
            animator = this
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Steps below currentPosition are done, steps above are upcoming, and the current step
        // uses the current paints unless complete() set completed, in which case it is also drawn
        // as done.
        for (step in 0 until stepCount) {
            when {
                currentPosition > step -> drawSuccessStep(canvas, step)

                currentPosition != step -> drawStep(
                    canvas,
                    step,
                    upcomingArcPaint,
                    upcomingTextPaint,
                    upcomingLinePaint
                )

                !completed -> drawStep(
                    canvas,
                    step,
                    currentArcPaint,
                    currentTextPaint,
                    currentLinePaint
                )

                else -> drawSuccessStep(canvas, step)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width ignores the measure spec and horizontal padding. With defaults in dp (3 steps,
        // edgePadding 8, lineLength 32, arcStrokeWidth 2, stepSize 24) it is 48 * 2 + 1 + 72 =
        // 169.
        val desiredWidth =
            ((edgePadding * 2 + lineLength) * (stepCount - 1) + arcStrokeWidth / 2f) +
                stepCount * stepSize
        val desiredHeight = stepSize.roundToInt() + paddingTop + paddingBottom

        // Height uses the exact spec size, caps the desired height at the spec size under AT_MOST,
        // and otherwise is stepSize plus vertical padding.
        val heightMeasuredSize = View.MeasureSpec.getSize(heightMeasureSpec)

        // Measure Width
        val width: Int = desiredWidth.roundToInt()

        // Measure Height
        val height: Int = when (View.MeasureSpec.getMode(heightMeasureSpec)) {
            View.MeasureSpec.EXACTLY -> heightMeasuredSize
            View.MeasureSpec.AT_MOST -> min(desiredHeight, heightMeasuredSize)
            else -> desiredHeight
        }

        //Final calculation and set the measured dimensions
        setMeasuredDimension(width, height)
    }

    /**
     * Expects the Bundle built by onSaveInstanceState and hands the nested super state back to
     * View; completed and the animator are not part of the saved state.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as Bundle
        currentPosition = bundle.getInt(KEY_CURRENT_POSITION)
        currentPercentage = bundle.getInt(KEY_CURRENT_PERCENTAGE)
        super.onRestoreInstanceState(bundle.getParcelable(KEY_INSTANT_STATE))
    }

    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putInt(KEY_CURRENT_POSITION, currentPosition)
        putInt(KEY_CURRENT_PERCENTAGE, currentPercentage)
        putParcelable(KEY_INSTANT_STATE, super.onSaveInstanceState())
    }

    /**
     * Moves to position, clears completed and stops any animation, so the new current step draws
     * as a full current-colored circle until startAnimation runs.
     */
    fun setStep(position: Int) {
        completed = false
        currentPosition = position
        cancelAnimation()
        invalidate()
    }
}
