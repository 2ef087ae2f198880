package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import ru.obretec.mobile.ebs.R

/**
 * Кастомный вид для отрисовки маски для фотографии портрета.
 */
class PhotoFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /** Цвет границ овала */
    private var strokeColor = Color.WHITE

    /** Цвет фона рамки */
    private var backgroundColor = Color.WHITE

    /** Ширина границ [Px] */
    private var strokeWidth = 0F

    /** ИД View относительно которой будет выставлена верхняя гран.рамки */
    private var topAnchorId = -1

    /** ИД View относительно которой будет выставлена нижняя гран.рамки */
    private var bottomAnchorId = -1

    /** View относительно которой будет выставлена верхняя гран.рамки */
    private var topAnchorView: View? = null

    /** View относительно которой будет выставлена нижняя гран.рамки */
    private var bottomAnchorView: View? = null

    /** Отступ верхней гран.рамки, следует использовать **со знаком**, если оффсет - положительный
     * то верхняя гран.рамка будет опущена, если отрицательный то поднята */
    private var topOffset = 0F

    /** Отступ нижней гран.рамки, следует использовать **со знаком**, если оффсет - положительный
     * то нижняя гран.рамка будет поднята, если отрицательный то опущена */
    private var bottomOffset = 0F

    /** Отступ правой гран.рамки, следует использовать **со знаком**, если оффсет - положительный
     * то правая гран.рамка будет сдвинута внутрь, если отрицательный то наружу */
    private var rightOffset = 0F

    /** Отступ левой гран.рамки, следует использовать **со знаком**, если оффсет - положительный
     * то левая гран.рамка будет сдвинута внутрь, если отрицательный то наружу */
    private var leftOffset = 0F

    /** Доля ширины холста, которую занимает рамка при заданном соотношении сторон */
    private var widthFraction = 0F

    /** Задаёт ширину соотношение сторон рамки */
    private var ratioWidth = -1

    /** Задаёт высоту соотношение сторон в [ratioWidth] */
    private var ratioHeight = -1

    private var strokePaint: Paint

    private var clearPaint: Paint


    init {
        context.obtainStyledAttributes(attrs, R.styleable.PhotoFrame).apply {
            strokeColor = getColor(
                R.styleable.PhotoFrame_frameStrokeColor,
                ContextCompat.getColor(
                    context,
                    ru.obretec.mobile.ebs.gosuslugi.intgost.R.color.color_green_photo_frame_kit
                )
            )
            backgroundColor = getColor(R.styleable.PhotoFrame_frameBackgroundColor, Color.TRANSPARENT)
            strokeWidth = getDimension(R.styleable.PhotoFrame_frameStrokeWidth, 4f)
            topAnchorId = getResourceId(R.styleable.PhotoFrame_frameTopAnchor, -1)
            bottomAnchorId = getResourceId(R.styleable.PhotoFrame_frameBottomAnchor, -1)
            topOffset = getDimension(R.styleable.PhotoFrame_frameTopOffset, 0f)
            bottomOffset = getDimension(R.styleable.PhotoFrame_frameBottomOffset, 0f)
            leftOffset = getDimension(R.styleable.PhotoFrame_frameLeftOffset, 0f)
            rightOffset = getDimension(R.styleable.PhotoFrame_frameRightOffset, 0f)
            widthFraction = getFloat(R.styleable.PhotoFrame_frameWidthFraction, 1f)
            getString(R.styleable.PhotoFrame_frameRatio)?.let {
                // Expects "W:H", so "3:4" gives ratioWidth 3 and ratioHeight 4. A non-integer part
                // or a missing colon throws.
                val nums = it.split(':').map { num -> num.toInt() }
                ratioWidth = nums[0]
                ratioHeight = nums[1]
            }
            // The TypedArray must not be read after recycle(), so every value is copied out above.
            recycle()
        }

        // Built after the attributes are read because it uses the final strokeWidth.
        strokePaint = createStrokePaint(strokeColor)
        clearPaint = Paint().apply {
            // трансперентный
            color = ContextCompat.getColor(context, android.R.color.transparent)
            // стирает пиксели фона под овалом
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    private fun createStrokePaint(strokeColor: Int) =
        Paint().apply {
            color = strokeColor
            style = Paint.Style.STROKE
            strokeWidth = this@PhotoFrame.strokeWidth
        }

    /**
     * -1 on either side means no ratio, and the frame then follows the anchors and offsets.
     */
    private val hasFrameRatio
        get() = ratioWidth != -1 && ratioHeight != -1

    /**
     * @return отношение ratioWidth к ratioHeight
     */
    private val percentRatioXToY get() = ratioWidth.toFloat() / ratioHeight.toFloat()

    /**
     * @return отношение ratioHeight к ratioWidth
     */
    private val percentRatioYToX get() = ratioHeight.toFloat() / ratioWidth.toFloat()

    /**
     * @return желаемое значение Y границы фона верхней границы рамки
     */
    private val topBoundY get() = topAnchorView?.bottom ?: 0

    /**
     * @return желаемое значение Y границы фона нижней границы рамки
     */
    private val bottomBoundY get() = bottomAnchorView?.top ?: 0

    private fun drawBackground(canvas: Canvas) {
        val mask = Paint().apply { color = backgroundColor }
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), mask)
    }

    /**
     * Рисует овальную рамку по границам опорных View и ширине холста
     *
     * @param fHeight нижняя граница рамки, если не задана - считается от [bottomBoundY]
     * @param oLeft [leftOffset]
     * @param oTop [topOffset]
     * @param oRight [rightOffset]
     * @param oBottom [bottomOffset]
     */
    private fun drawOvalFrame(
        canvas: Canvas,
        fHeight: Float? = null,
        oLeft: Float = 0f, oTop: Float = 0f, oRight: Float = 0f, oBottom: Float = 0f
    ) {
        // fHeight, when given, is the absolute bottom Y and replaces the bottom computed from the
        // anchor.
        val left = 0f + leftOffset + oLeft
        val right = canvas.width.toFloat() - rightOffset - oRight
        val top = topBoundY + topOffset + oTop
        val bottom = fHeight ?: (bottomBoundY - bottomOffset + oBottom)

        // The filled CLEAR oval cuts a transparent hole in the background. The stroke is drawn
        // afterwards so the hole does not erase it.
        canvas.drawOval(left, top, right, bottom, clearPaint)
        canvas.drawOval(left, top, right, bottom, strokePaint)
    }

    /**
     * Рисует рамку по соотношению сторон [ratioWidth] : [ratioHeight]
     */
    private fun drawFrameWithRatio(canvas: Canvas) {
        val maxWidth = canvas.width.toFloat() * widthFraction
        val maxHeight = bottomBoundY - topBoundY - topOffset - bottomOffset

        // Checks whether the full height needs more width than allowed. For example, 3:4 with
        // maxWidth 600 and maxHeight 1000 needs 750 > 600, so the height becomes 600 * 4 / 3 =
        // 800.
        if (percentRatioXToY * maxHeight > maxWidth) {
            // по высоте
            val height = maxWidth * percentRatioYToX
            val oSide = (canvas.width.toFloat() - maxWidth) / 2f
            // oSide is added to both side offsets, which centres the oval horizontally.
            drawOvalFrame(canvas, topBoundY + topOffset + height, oSide, 0f, oSide, 0f)
        } else {
            // по ширине
            val oSide = (canvas.width.toFloat() - percentRatioXToY * maxHeight) / 2f
            drawOvalFrame(canvas, topBoundY + topOffset + maxHeight, oSide, 0f, oSide, 0f)
        }
    }

    private fun createFrameBitmap(): Bitmap {
        // ARGB_8888 keeps alpha, so the cleared oval stays see-through. The bitmap always matches
        // the view size.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        drawBackground(canvas)
        when {
            hasFrameRatio -> drawFrameWithRatio(canvas)
            else -> drawOvalFrame(canvas)
        }
        return bitmap
    }

    fun setStrokeColorRes(strokeColorRes: Int) {
        strokeColor = ContextCompat.getColor(context, strokeColorRes)
        strokePaint.color = strokeColor
        invalidate()
    }

    fun setStrokeColorHex(colorHex: String) {
        // Throws IllegalArgumentException for a string parseColor does not recognise.
        strokeColor = Color.parseColor(colorHex)
        strokePaint.color = strokeColor
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Anchors are looked up inside the direct parent's subtree. A parent that is not a
        // ViewGroup throws here.
        val parent = parent as ViewGroup
        if (topAnchorId != -1) topAnchorView = parent.findViewById(topAnchorId)
        if (bottomAnchorId != -1) bottomAnchorView = parent.findViewById(bottomAnchorId)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the anchor references so they are not held while detached.
        topAnchorView = null
        bottomAnchorView = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Bitmap.createBitmap throws for zero dimensions, so nothing is drawn until the view has a
        // size.
        if (width != 0 && height != 0) {
            canvas.drawBitmap(createFrameBitmap(), 0f, 0f, null)
        }
    }

    companion object
}
