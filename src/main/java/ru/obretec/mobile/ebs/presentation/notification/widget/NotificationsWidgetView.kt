/*
 * Declares the notification widget's screen calls. The interface-level AddToEndSingleStrategy is
 * overridden on every method, so only the two tags below decide what a re-attached view gets back.
 * Spinner calls share "loading", and list, placeholder and error calls share "content". As a
 * result, the latest call of each group is the only one replayed.
 */
package ru.obretec.mobile.ebs.presentation.notification.widget

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * The list of the user's notifications with its placeholders.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface NotificationsWidgetView : MvpView {

    /**
     * showLoading and hideLoading replace each other in the queue, so replay restores only the
     * latest spinner state.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "loading")
    fun showLoading()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "loading")
    fun hideLoading()

    /**
     * The list, the empty and error placeholders and hideError all compete for the single
     * "content" slot.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "content")
    fun showNotifications(items: List<*>)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "content")
    fun showEmpty()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "content")
    fun showEmptyIfNeeded()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "content")
    fun showConnectionError()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "content")
    fun showCommonError()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "content")
    fun showError(errorInfo: ErrorInfo, log: ExceptionLog?)

    /**
     * Tagged like the error displays, so hiding an error also removes the pending error command.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "content")
    fun hideError()
}
