package ru.obretec.mobile.ebs.presentation.main

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The main screen: the stories, the biometry status, the notifications and the banner of the
 * verification code.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface MainView : MvpView {

    fun showLoading()

    fun showContent()

    fun showContentRoot()

    fun onLoadFinished(isError: Boolean)

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "bioStatus")
    fun showBioStatus()

    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "bioStatus")
    fun hideBioStatus()

    fun showNotificationsLoading()

    fun hideNotifications()

    /** Kept in the state, so a new view of the screen (the user came back to it) loads its own list. */
    fun refreshNotifications()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun reloadStories()

    fun setRootVisible(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun logAuthorizationEvent()
}
