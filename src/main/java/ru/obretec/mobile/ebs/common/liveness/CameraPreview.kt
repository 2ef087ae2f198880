package ru.obretec.mobile.ebs.common.liveness

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView
import android.view.View

/**
 * The TextureView the camera draws its preview into. Once the controller has chosen the preview
 * size, the view keeps that aspect ratio: it fits into the space its parent gives, or with fill
 * covers it and lets the parent crop the overflow.
 */
class CameraPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextureView(context, attrs, defStyleAttr) {

    private var ratioWidth = 0
    private var ratioHeight = 0
    private var rotation = 0
    private var fill = false

    /**
     * Sets the preview frame size as seen on screen ([width] x [height]), the display rotation
     * (Surface.ROTATION_*) it was taken for, and whether the view covers its space ([fill]) or
     * fits into it. The view is laid out again only when one of them changes.
     */
    fun setAspectRatio(width: Int, height: Int, rotation: Int, fill: Boolean) {
        require(width >= 0 && height >= 0) { "Size cannot be negative." }
        if (ratioWidth == width && ratioHeight == height && this.rotation == rotation && this.fill == fill) return
        ratioWidth = width
        ratioHeight = height
        this.rotation = rotation
        this.fill = fill
        requestLayout()
    }

    /**
     * Scales the frame, which a TextureView stretches over its whole area, back to the preview's
     * aspect ratio around the centre of a [viewWidth] x [viewHeight] view, cropping what does not fit.
     */
    fun configureTransform(viewWidth: Int, viewHeight: Int) {
        if (ratioWidth == 0 || ratioHeight == 0 || viewWidth == 0 || viewHeight == 0) return
        val previewRatio = ratioWidth.toFloat() / ratioHeight
        val viewRatio = viewWidth.toFloat() / viewHeight
        val matrix = Matrix()
        if (viewRatio > previewRatio) {
            matrix.setScale(1f, viewRatio / previewRatio, viewWidth / 2f, viewHeight / 2f)
        } else {
            matrix.setScale(previewRatio / viewRatio, 1f, viewWidth / 2f, viewHeight / 2f)
        }
        setTransform(matrix)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height)
            return
        }
        // With fill the side that would leave a gap is grown; otherwise the side that would
        // overflow is shrunk.
        val widthLimited = width * ratioHeight < height * ratioWidth
        if (widthLimited != fill || height == 0) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth)
        } else {
            setMeasuredDimension(height * ratioWidth / ratioHeight, height)
        }
    }
}
