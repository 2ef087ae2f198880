/*
 * Declares what DevNetworkLogDetailsPresenter asks of the details screen. showLogItem inherits the
 * interface's AddToEndSingleStrategy and is restored after re-creation. Every other method
 * overrides it with OneExecutionStateStrategy, so actions and messages happen once.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.dev.NetworkLogItem

/**
 * Developer screen with one logged HTTP request; it can be copied, saved to a file or shared.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DevNetworkLogDetailsView : MvpView {

    fun showLogItem(networkLogItem: NetworkLogItem)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun copyLogToClipboard(networkLogItem: NetworkLogItem)

    /**
     * onSaveLogClick in the presenter calls this inside a try block; there, an exception thrown
     * here leads to showFileErrorMessage instead of showFileSavedMessage.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareLogFile(fileName: String, networkLogItem: NetworkLogItem)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSaveLogClick()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onShareLogClick()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onCopyLogClick()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFileSavingMessage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFileSavedMessage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFileErrorMessage()
}
