/*
 * Turns continuous AppBarLayout offset callbacks into three discrete states and reports each
 * change to a subclass through onStateChanged. currentState remembers the last state, so repeated
 * offsets within the same band raise no further callbacks.
 */
package ru.obretec.mobile.ebs.ui.widget

import com.google.android.material.appbar.AppBarLayout
import ru.obretec.mobile.ebs.ui.widget.AppBarStateChangeListener.AppBarState.COLLAPSED
import ru.obretec.mobile.ebs.ui.widget.AppBarStateChangeListener.AppBarState.EXPANDED
import ru.obretec.mobile.ebs.ui.widget.AppBarStateChangeListener.AppBarState.IDLE
import kotlin.math.abs

/**
 * базовый класс для [AppBarLayout.OnOffsetChangedListener] для отслеживания состояний
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Null until the first offset arrives, so the first callback always reports a state.
     */
    private var currentState: AppBarState? = null

    /**
     * привязка для обновления состояния
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when {
            // Zero offset means fully expanded.
            verticalOffset == 0 -> {
                if (currentState != EXPANDED) {
                    onStateChanged(appBarLayout, EXPANDED)
                }
                currentState = EXPANDED
            }
            // abs handles negative offsets; with a totalScrollRange of 300, an offset of -300
            // gives 300 >= 300 and so COLLAPSED, while -150 falls through to IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (currentState != COLLAPSED) {
                    onStateChanged(appBarLayout, COLLAPSED)
                }
                currentState = COLLAPSED
            }
            else -> {
                if (currentState != IDLE) {
                    onStateChanged(appBarLayout, IDLE)
                }
                currentState = IDLE
            }
        }
    }

    /**
     * Called only on a transition, with the state just entered.
     */
    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState)
}
