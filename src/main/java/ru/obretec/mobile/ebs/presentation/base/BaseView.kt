package ru.obretec.mobile.ebs.presentation.base

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Base of the app's Moxy views: the error screen every screen can show. The arguments follow
 * ErrorView.bindErrorView: the primary, secondary, self-registration abort and text button
 * actions, whether the text button is forced, its text and the text button's fallback action.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BaseView : MvpView {

    fun showErrorInfo(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog? = null,
        action: (() -> Unit)? = null,
        secondaryButtonAction: (() -> Unit)? = null,
        thirdAction: (() -> Unit)? = null,
        textButtonAction: (() -> Unit)? = null,
        forceShowTextButton: Boolean = false,
        @StringRes textButtonTextRes: Int = 0,
        retryAction: (() -> Unit)? = null
    )

    fun hideErrorInfo()
}
