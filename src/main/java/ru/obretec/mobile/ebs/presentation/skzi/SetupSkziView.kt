package ru.obretec.mobile.ebs.presentation.skzi

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * The screen that sets up the crypto library: its progress and its error screen with the retry
 * actions.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SetupSkziView : MvpView {

    fun showSetupStarted()

    fun showSetupProgress()

    fun showErrorScreen(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        primaryRepeatAction: (() -> Unit)? = null,
        secondaryRepeatAction: (() -> Unit)? = null
    )
}
