/*
 * A ViewPager that adds press, side-tap and swipe callbacks on top of its normal paging. The
 * touch-down point is saved in onInterceptTouchEvent. onTouchEvent passes each event to a
 * GestureDetector first, and on ACTION_UP sorts any gesture the detector did not consume into a
 * horizontal or vertical swipe. The page-change listener records the swipe direction and drag
 * state. It shares isPressed with the detector callbacks, so onPressStart and onPressEnd always
 * alternate.
 */
package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import kotlin.math.abs

class CustomViewPager(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {

    private val gestureDetector: GestureDetector
    private val minSwipeDistance: Int
    private var downX = 0f
    private var downY = 0f
    /**
     * Guards the press callbacks so repeated starts from onShowPress and dragging produce only one
     * onPressStart per onPressEnd.
     */
    private var isPressed = false
    /**
     * True between the pager's DRAGGING and IDLE states; while set, onShowPress raises no extra
     * press start.
     */
    private var isDragging = false

    private var swipeListener: OnSwipeListener? = null
    private var pressListener: OnPressListener? = null
    private var sideClickListener: OnViewSideClickListener? = null

    /**
     * Starts at 0 to match the pager's first page and is compared against each newly selected
     * page.
     */
    private var currentPosition: Int = 0
    var lastSwipeDirection: SwipeDirection = SwipeDirection.NONE

    // Declared before init so it is ready when registered there.
    private val pageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        override fun onPageSelected(position: Int) {
            // Moving from page 2 to 1 gives RIGHT, and from page 2 to 3 gives LEFT.
            lastSwipeDirection = when {
                position < currentPosition -> SwipeDirection.RIGHT
                position > currentPosition -> SwipeDirection.LEFT
                else -> SwipeDirection.NONE
            }
            currentPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // A drag counts as a press even when the touch was too short for onShowPress to
                // fire.
                ViewPager.SCROLL_STATE_DRAGGING -> {
                    isDragging = true
                    notifyPressStart()
                }
                ViewPager.SCROLL_STATE_IDLE -> {
                    isDragging = false
                    notifyPressEnd()
                }
            }
        }

    }

    init {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true makes onTouchEvent skip swipe classification for taps.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // The tapped half of the view decides which side listener is called.
                if (e.x > width / 2) {
                    notifyRightSideClick()
                } else {
                    notifyLeftSideClick()
                }
                return true
            }

            override fun onShowPress(e: MotionEvent) {
                if (!isDragging) {
                    notifyPressStart()
                }
            }
        })

        // One pixel threshold, used for horizontal and downward swipes alike.
        minSwipeDistance = context.resources.getDimensionPixelOffset(R.dimen.stories_min_swipe_distance)

        addOnPageChangeListener(pageChangeListener)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Saved here rather than in onTouchEvent so the start point is kept even when the
                // touch begins over a child view.
                downX = ev.x
                downY = ev.y
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The event always reaches super afterwards, so normal paging still runs.
        if (!gestureDetector.onTouchEvent(ev)) {
            when (ev.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    notifyPressEnd()
                    if (isHorizontalSwipe(ev)) {
                        handleHorizontalSwipe(ev)
                    } else {
                        handleVerticalSwipe(ev)
                    }
                }
            }
        }

        return super.onTouchEvent(ev)
    }

    /**
     * The page-change listener is not added back, so lastSwipeDirection stops updating after this
     * call.
     */
    fun clearListeners() {
        removeOnPageChangeListener(pageChangeListener)
        swipeListener = null
        pressListener = null
        sideClickListener = null
    }

    fun setOnPressListener(listener: OnPressListener?) {
        pressListener = listener
    }

    fun setOnSwipeListener(listener: OnSwipeListener?) {
        swipeListener = listener
    }

    fun setOnViewSideClickListener(listener: OnViewSideClickListener?) {
        sideClickListener = listener
    }

    private fun isHorizontalSwipe(ev: MotionEvent): Boolean {
        // A tie counts as horizontal, so dx = 30 with dy = -30 is treated as a horizontal swipe.
        return abs(ev.x - downX) >= abs(ev.y - downY)
    }

    private fun handleHorizontalSwipe(ev: MotionEvent) {
        // Only edge swipes are reported, because ViewPager pages by itself elsewhere. With downX =
        // 100, an up at 250 and a threshold of 100, a swipe on item 0 is reported as a
        // leading-edge swipe.
        if (ev.x - downX >= minSwipeDistance) {
            if (currentItem == 0) {
                notifyLeadingEdgeSwipe()
            }
        } else if (downX - ev.x >= minSwipeDistance) {
            // Requires an adapter to be set.
            if (currentItem == adapter!!.count - 1) {
                notifyTrailingEdgeSwipe()
            }
        }
    }

    private fun handleVerticalSwipe(ev: MotionEvent) {
        // Only downward movement is reported, and upward swipes are ignored.
        if (ev.y - downY >= minSwipeDistance) {
            notifySwipeDown()
        }
    }

    private fun notifyLeftSideClick() {
        // Ends the press first, so the listener sees onPressEnd before the side click.
        notifyPressEnd()
        sideClickListener?.onLeftSideClick()
    }

    private fun notifyRightSideClick() {
        notifyPressEnd()
        sideClickListener?.onRightSideClick()
    }

    private fun notifyPressStart() {
        if (!isPressed) {
            isPressed = true
            pressListener?.onPressStart()
        }
    }

    private fun notifyPressEnd() {
        if (isPressed) {
            isPressed = false
            pressListener?.onPressEnd()
        }
    }

    private fun notifySwipeDown() {
        swipeListener?.onSwipeDown()
    }

    private fun notifyLeadingEdgeSwipe() {
        swipeListener?.onLeadingEdgeSwipe()
    }

    private fun notifyTrailingEdgeSwipe() {
        swipeListener?.onTrailingEdgeSwipe()
    }

    interface OnViewSideClickListener {
        fun onLeftSideClick()
        fun onRightSideClick()
    }

    interface OnSwipeListener {
        fun onSwipeDown()
        fun onLeadingEdgeSwipe()
        fun onTrailingEdgeSwipe()
    }

    interface OnPressListener {
        fun onPressStart()
        fun onPressEnd()
    }
}
