package ru.obretec.mobile.ebs.presentation.integrity_check

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * The integrity check screen; it shows the check's result as an error screen whose buttons open
 * the main screen, trust the environment or list the changed files.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IntegrityCheckView : MvpView {

    fun showErrorInfo(
        errorInfo: ErrorInfo,
        log: ExceptionLog?,
        onAction: (() -> Unit)? = null,
        onAbort: (() -> Unit)? = null,
        onFilesIntegrity: (() -> Unit)? = null
    )
}
