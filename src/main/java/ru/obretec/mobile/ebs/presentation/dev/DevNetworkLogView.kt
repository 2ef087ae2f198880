/*
 * Declares the calls DevNetworkLogPresenter makes on the log screen. Only showNetworkLog keeps the
 * interface's AddToEndSingleStrategy; every other method is a one-time command.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.dev.NetworkLogItem

/**
 * Developer screen with the log of the app's HTTP requests; the log can be written to a file.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DevNetworkLogView : MvpView {

    /**
     * Receives the whole log each time, mapped to NetworkLogItem from each stored request.
     */
    fun showNetworkLog(log: List<NetworkLogItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLogFileCreatingStarted()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLogFileCreatingFinished()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLogFileCreatingError()

    /**
     * createNetworkLogFile calls this in a try block; an exception thrown here makes it show the
     * error and call onOpenSettingsRequested.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun createLogFile(fileName: String, log: List<NetworkLogItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onCreateFileRequested()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onUpdateDataRequested()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onOpenSettingsRequested()
}
