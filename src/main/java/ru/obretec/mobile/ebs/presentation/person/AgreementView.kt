/*
 * Declares the agreement screen's contract on top of SelfRegBaseView: progress and loader control,
 * showing the agreement page by url, reporting redirects, and showing or clearing errors.
 */
package ru.obretec.mobile.ebs.presentation.person

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * The web page of the agreement to give access to the user's data.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AgreementView : SelfRegBaseView {

    fun showProgress()

    fun hideProgress()

    fun hideLoader()

    fun finishLoading()

    fun showAgreement(url: String)

    /**
     * A redirect is a one-time event: it is delivered once and not replayed to a view created
     * afterwards.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRedirect(redirectedFrom: String, redirectedTo: String)

    fun showError(errorInfo: ErrorInfo, log: ExceptionLog?, onConfirm: (() -> Unit)? = null)

    fun showErrorScreen()

    fun showNoInternet()

    fun clearError()
}
