package ru.obretec.mobile.ebs.presentation.error

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The error view as its presenter sees it.
 */
interface ErrorWidgetView : MvpView {

    /**
     * Asks the user whether the app should be closed; [onConfirm] closes it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun confirmCloseApp(onConfirm: () -> Unit)
}
