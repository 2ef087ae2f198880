/*
 * Draws a row of rounded bars, one per page. Bars before the current position are filled, the
 * current bar fills from its left edge in proportion to selectedPositionProgress, and later bars
 * stay unselected. Count, colours, bar height and gap come from XML attributes or from setters
 * that invalidate the view, and the main fields survive through a Bundle.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import kotlin.math.roundToInt
import ru.obretec.mobile.ebs.R

class StepPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val selectedPaint = Paint()
    private val unselectedPaint = Paint()

    var barHeight: Float = 24.0f
        private set
    /**
     * Gap between neighbouring bars, not the View's own padding, which onMeasure uses separately.
     */
    var padding: Float = 16.0f
        set(value) {
            field = value
            invalidate()
        }

    private var position: Int = 0
    private var offset: Float = 0.0f
    var max: Float = 1.0f
    val min: Float = 0.0f
    private var pageCount = 0

    var selectedColor: Int = Color.rgb(144, 61, 184)
        set(value) {
            field = value
            selectedPaint.color = value
            invalidate()
        }

    var unselectedColor: Int = Color.argb(10, 0, 0, 0)
        set(value) {
            field = value
            unselectedPaint.color = value
            invalidate()
        }

    fun setCurrentPosition(currentPosition: Int) {
        // Wraps the index into the page range, e.g. 5 with 4 pages gives 1; pageCount must already
        // be positive, since Int modulo by zero throws.
        position = currentPosition % pageCount
        selectedPositionProgress = 0.0f
        invalidate()
    }

    var selectedPositionProgress: Float = 0.0f
        set(value) {
            // Values within min..max are taken as a fraction, and other values up to 100 as a
            // percent. So 50 becomes 0.5 but 1 stays a full bar; values outside both ranges are
            // dropped, though the view is still invalidated.
            if (value in min..max) field = value
            else if (value in 0.0f..100.0f) field = value / 100.0f

            invalidate()
        }

    fun getNum(): Int = pageCount

    fun setNum(num: Int) {
        pageCount = num
        invalidate()
    }

    fun setHeight(height: Float) {
        barHeight = height
        invalidate()
    }

    init {
        // Sits after all property initializers, so attribute values are not overwritten by
        // defaults; the colour setters it triggers also push the default colours into the paints,
        // which the initializers alone do not.
        initPaints()
        readAttributes(context, attrs)
    }

    private fun initPaints() {
        selectedPaint.style = Paint.Style.FILL
        selectedPaint.isAntiAlias = true

        unselectedPaint.style = Paint.Style.FILL
        unselectedPaint.isAntiAlias = true
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.StepPageIndicator).run {
            try {
                selectedColor = getColor(R.styleable.StepPageIndicator_indicatorSelectedColor, selectedColor)
                unselectedColor = getColor(R.styleable.StepPageIndicator_indicatorUnselectedColor, unselectedColor)
                setHeight(getDimension(R.styleable.StepPageIndicator_indicatorBarHeight, barHeight))
                padding = getDimension(R.styleable.StepPageIndicator_indicatorPadding, padding)
                setNum(getInteger(R.styleable.StepPageIndicator_indicatorPageCount, pageCount))
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount <= 0) return

        // Centres the bar in the full view height; top and bottom padding are not considered here.
        val top = (height - barHeight) / 2

        // gap between neighbouring bars
        val gap: Float

        canvas.translate(0.0f, top)

        // If the bars alone fit, the padding gap is used when it fits too; otherwise the leftover
        // width is shared among the gaps. With one page the inner test always passes, so pageCount
        // - 1 never divides by zero.
        if (pageCount * barHeight < width) {
            if (padding * (pageCount - 1) + barHeight * pageCount < width) {
                gap = padding
            } else {
                gap = (width - pageCount * barHeight) / (pageCount - 1)
            }
        } else {
            gap = 0.0f
        }

        // Each frame is one bar plus one gap, with the last gap falling past the edge: width 300,
        // 4 pages, bar height 24 and padding 16 give gap 16, frame 79 and bars 63 wide, the last
        // ending at 300.
        val barFrame = (width + gap) / pageCount
        val realBarWidth = barFrame - gap

        for (i in 0 until pageCount) {
            val startX = barFrame * i

            if (i < position) {
                // draw selected bar before active
                canvas.drawRoundRect(
                    startX, 0.0f,
                    startX + realBarWidth, barHeight,
                    barHeight, barHeight,
                    selectedPaint
                )
            } else {
                // draw unselected bar
                canvas.drawRoundRect(
                    startX, 0.0f,
                    startX + realBarWidth, barHeight,
                    barHeight, barHeight, unselectedPaint
                )
            }

            // draw selection
            if (i == position) {
                // Shadows the View width; with progress 0.5, max 1 and a 63 px bar, the overlay
                // ends 31.5 px after startX.
                val width =
                    startX + ((selectedPositionProgress / max) * realBarWidth)

                canvas.drawRoundRect(
                    startX, 0.0f, width, barHeight, barHeight, barHeight,
                    selectedPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredHeight = barHeight.roundToInt() + paddingTop + paddingBottom
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var specHeight = MeasureSpec.getSize(heightMeasureSpec)

        // AT_MOST caps the desired height and EXACTLY takes the spec: desired 40 under AT_MOST 30
        // gives 30, while UNSPECIFIED keeps 40. Width always takes the spec size.
        if (heightMode == MeasureSpec.AT_MOST) specHeight =
            minOf(desiredHeight, specHeight)
        if (heightMode != MeasureSpec.UNSPECIFIED) desiredHeight = specHeight
        if (desiredHeight < 0) desiredHeight = 0

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), desiredHeight)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Keys must match those written in onSaveInstanceState; progress is not stored, and
        // position is restored without wrapping.
        val bundle = if (state is Bundle) {
            position = state.getInt("CURRENT_POSITION")
            offset = state.getFloat("OFFSET")
            setNum(state.getInt("NUM"))
            setHeight(state.getFloat("HEIGHT"))
            padding = state.getFloat("PADDING")
            selectedColor = state.getInt("SELECTED_COLOR")
            unselectedColor = state.getInt("UNSELECTED_COLOR")
            state.getParcelable<Parcelable>("SUPER_STATE")
        } else state

        super.onRestoreInstanceState(bundle)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putInt("CURRENT_POSITION", position)
        bundle.putFloat("OFFSET", offset)
        bundle.putInt("NUM", pageCount)
        bundle.putFloat("HEIGHT", barHeight)
        bundle.putFloat("PADDING", padding)
        bundle.putInt("SELECTED_COLOR", selectedColor)
        bundle.putInt("UNSELECTED_COLOR", unselectedColor)
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        return bundle
    }
}
