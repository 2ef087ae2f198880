/*
 * Builds a horizontal row with an optional image on each side of a title, inflated from
 * ViewImageTextImageBinding into this FrameLayout and configured from XML attributes or from code.
 * Each property writes through to the bound child views in its setter, and init calls
 * applyAttributes once, which assigns the properties in a fixed order. Setting either drawable
 * also shows or hides that side's frame. The gravity properties have no setters, so they take
 * effect only when the matching margin property is assigned after them.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import ru.obretec.ebs.core.ui.ext.setTextWithLinks
import ru.obretec.mobile.ebs.R
import ru.obretec.mobile.ebs.databinding.ViewImageTextImageBinding

/**
 * Вью с текстом и двумя картинками по бокам.
 */
class ImageTextImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's root is added to this view while fields
     * are initialised, before init runs applyAttributes; the attrs and style arguments are not
     * used here.
     */
    private val binding: ViewImageTextImageBinding = inflateBinding(context, attrs, defStyleAttr)
    /**
     * 24dp converted to pixels for the current display density; it is the fallback for every image
     * size and both icon-to-text margins when the attribute is missing.
     */
    private val defaultDimension =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics)
    /**
     * Index into ImageView.ScaleType.values() used when a scale-type attribute is absent; it
     * selects FIT_CENTER, the same value both scale-type properties start with.
     */
    private val defaultScaleTypeIndex = 3


    /** Шрифт текста */
    var font: Typeface? = Typeface.DEFAULT
        set(value) {
            field = value
            binding.title.typeface = field
        }

    /** Цвет текста */
    @ColorInt
    var textColor: Int = ContextCompat.getColor(context, ru.obretec.mobile.ebs.gosuslugi.intgost.R.color.black_text)
        set(value) {
            field = value
            binding.title.setTextColor(field)
        }

    /** Стиль текста */
    var textAppearance: Int = ru.obretec.mobile.ebs.gosuslugi.intgost.R.style.v2_AppTheme_TextBold_Big
        set(value) {
            field = value
            binding.title.setTextAppearance(field)
        }

    var text: String? = null
        set(value) {
            field = value
            // setSpannableText writes to the same TextView without updating this field, so after
            // that call this property can be stale.
            binding.title.text = field
        }

    var leftImage: Drawable? = null
        set(value) {
            field = value
            binding.leftImage.setImageDrawable(field)
            // A null drawable hides the whole left frame (GONE) and a non-null one shows it, so
            // visibility follows the image unless leftImageVisibility is assigned afterwards.
            leftImageVisibility = if (field == null) View.GONE else View.VISIBLE
        }

    var leftImageVisibility: Int = View.GONE
        set(value) {
            field = value
            binding.leftFrame.visibility = field
        }

    var leftImageSize: Pair<Int, Int> = Pair(0, 0)
        set(value) {
            // Sizes are in pixels, with first as the width and second as the height.
            field = value
            // The image's own params object is resized and then assigned back to the image.
            val params = binding.leftImage.layoutParams
            params.width = field.first
            params.height = field.second
            binding.leftImage.layoutParams = params
        }

    /**
     * Has no setter, so a new value reaches the layout only when marginBetweenLeftIconAndText is
     * assigned after it.
     */
    var leftImageGravity: Int = Gravity.CENTER_VERTICAL

    var leftImageTopPadding: Int = 0
        set(value) {
            // Changes only the top padding of the left frame and keeps the other three sides as
            // they currently are.
            field = value
            binding.leftFrame.setPaddingRelative(
                binding.leftFrame.paddingStart,
                field,
                binding.leftFrame.paddingEnd,
                binding.leftFrame.paddingBottom
            )
        }

    var leftImageStartPadding: Int = 0
        set(value) {
            // Changes only the start padding and keeps the current top, end and bottom.
            field = value
            binding.leftFrame.setPaddingRelative(
                field,
                binding.leftFrame.paddingTop,
                binding.leftFrame.paddingEnd,
                binding.leftFrame.paddingBottom
            )
        }

    var marginBetweenLeftIconAndText = 0
        set(value) {
            field = value
            // Replaces leftFrame's params with a new WRAP_CONTENT LinearLayout set, so any earlier
            // params of the frame are lost and its parent must accept LinearLayout.LayoutParams.
            // The margin goes on the end side of the left frame.
            binding.leftFrame.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
                .apply {
                    gravity = leftImageGravity
                    marginEnd = field
                }
        }

    var leftImageScaleType = ImageView.ScaleType.FIT_CENTER
        set(value) {
            field = value
            binding.leftImage.scaleType = value
        }

    var rightImage: Drawable? = null
        set(value) {
            field = value
            binding.rightImage.setImageDrawable(field)
            // Same rule as the left side: null hides the right frame and a drawable shows it.
            rightImageVisibility = if (field == null) View.GONE else View.VISIBLE

        }

    var rightImageVisibility: Int = View.GONE
        set(value) {
            field = value
            binding.rightFrame.visibility = field
        }

    var rightImageSize: Int = 0
        set(value) {
            // Sets a square in pixels, with width and height taking the same value, unlike the
            // Pair used on the left.
            field = value
            // One value sets a square. The params are changed in place and reassigned.
            val params = binding.rightImage.layoutParams
            params.width = field
            params.height = field
            binding.rightImage.layoutParams = params
        }

    /**
     * Like leftImageGravity, this is applied only when marginBetweenRightIconAndText is assigned
     * after it.
     */
    var rightImageGravity: Int = Gravity.CENTER_VERTICAL

    var marginBetweenRightIconAndText = 0
        set(value) {
            field = value
            // Rebuilds the params the same way as on the left, but the margin goes on the right
            // frame's start side.
            binding.rightFrame.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
                .apply {
                    gravity = rightImageGravity
                    marginStart = field
                }
        }

    var rightImageScaleType = ImageView.ScaleType.FIT_CENTER
        set(value) {
            field = value
            binding.rightImage.scaleType = value
        }

    init {
        // Runs after all property initialisers, so the setters it triggers find the binding
        // already inflated.
        applyAttributes(context, attrs, defStyleAttr)
    }

    private fun inflateBinding(context: Context, attrs: AttributeSet?, defStyleAttr: Int) =
        ViewImageTextImageBinding.inflate(LayoutInflater.from(context), this, true)

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleRes: Int?) {
        // Each read assigns a property through its setter, so the views are updated as it goes;
        // the TypedArray is recycled once, after the last read.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ImageTextImageView,
            0,
            defStyleRes ?: 0
        ).apply {

            // getFont and getString return null when the attribute is missing, so an absent
            // titleFont sets font to null and an absent titleText leaves the title empty.
            font = getFont(R.styleable.ImageTextImageView_titleFont)
            text = getString(R.styleable.ImageTextImageView_titleText)
            // Falls back to the current colour, so a missing attribute keeps the default
            // black_text.
            textColor = getColor(R.styleable.ImageTextImageView_contentTextColor, textColor)
            // setTextAppearance applies the style's colour and font when the style defines them,
            // so an explicitly set colour or font is applied again after it.
            textAppearance =
                getResourceId(R.styleable.ImageTextImageView_contentTextAppearance, textAppearance)
            if (hasValue(R.styleable.ImageTextImageView_contentTextColor)) binding.title.setTextColor(textColor)
            if (hasValue(R.styleable.ImageTextImageView_titleFont)) binding.title.typeface = font
            leftImage = getDrawable(R.styleable.ImageTextImageView_leftImage)
            // A single size applies to both sides and wins over width and height.
            // For example, size 32dp gives a 64x64 px Pair at density 2.0. Each missing value
            // falls back to 24dp.
            leftImageSize = if (hasValue(R.styleable.ImageTextImageView_leftImageSize)) {
                val dim = getDimension(
                    R.styleable.ImageTextImageView_leftImageSize,
                    defaultDimension
                ).toInt()
                Pair(dim, dim)
            } else {
                Pair(
                    getDimension(R.styleable.ImageTextImageView_leftImageWidth, defaultDimension).toInt(),
                    getDimension(R.styleable.ImageTextImageView_leftImageHeight, defaultDimension).toInt()
                )
            }
            // Read before the margin below, because that setter copies it into the frame's params.
            leftImageGravity =
                getInt(R.styleable.ImageTextImageView_leftImageGravity, Gravity.CENTER_VERTICAL)
            // Must run after leftImageGravity, because it reads it. It also replaces leftFrame's
            // params with WRAP_CONTENT ones, while the image keeps the size set above.
            marginBetweenLeftIconAndText = getDimension(
                R.styleable.ImageTextImageView_marginBetweenLeftIconAndText,
                defaultDimension
            ).toInt()
            // The integer attribute is used as an ordinal into the enum's values, with
            // defaultScaleTypeIndex as the fallback.
            leftImageScaleType = ImageView.ScaleType.values()[getInt(
                R.styleable.ImageTextImageView_leftImageScaleType,
                defaultScaleTypeIndex
            )]
            // Both paddings default to 0 rather than to defaultDimension.
            leftImageTopPadding =
                getDimension(R.styleable.ImageTextImageView_leftImageTopPadding, 0f).toInt()
            leftImageStartPadding =
                getDimension(R.styleable.ImageTextImageView_leftImageStartPadding, 0f).toInt()
            // The right side follows the same steps as the left, but a single size attribute sets
            // both dimensions and there are no padding attributes.
            rightImage = getDrawable(R.styleable.ImageTextImageView_rightImage)
            rightImageSize =
                getDimension(R.styleable.ImageTextImageView_rightImageSize, defaultDimension).toInt()
            rightImageGravity =
                getInt(R.styleable.ImageTextImageView_rightImageGravity, Gravity.CENTER_VERTICAL)
            marginBetweenRightIconAndText = getDimension(
                R.styleable.ImageTextImageView_marginBetweenRightIconAndText,
                defaultDimension
            ).toInt()
            rightImageScaleType = ImageView.ScaleType.values()[getInt(
                R.styleable.ImageTextImageView_rightImageScaleType,
                defaultScaleTypeIndex
            )]

            // Releases the TypedArray, so no reads may follow it.
            recycle()
        }

    }

    fun setSpannableText(text: SpannableString) {
        // Passes the spannable to setTextWithLinks on the title and bypasses the text property.
        binding.title.setTextWithLinks(text)
    }

    /**
     * Exposes the left ImageView itself; a drawable, size or scale type set on it directly is not
     * reflected in this view's properties.
     */
    fun getLeftImageView() = binding.leftImage
}
