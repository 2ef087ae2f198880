package ru.obretec.mobile.ebs.presentation.self_reg.start_flow

import androidx.annotation.StringRes
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBasePresenter

/**
 * Base of the screens that start a self-registration flow: a guard against repeated start requests,
 * the loader as the active state and the error screens of a failed start.
 */
abstract class SelfRegStartFlowBasePresenter<V : SelfRegStartFlowBaseView>(
    router: AppRouter,
    selfRegInteractor: IBioSelfRegInteractor,
    private val errorHandler: IErrorHandlerV2,
    ringingInteractor: IRingingInteractor,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor
) : SelfRegBasePresenter<V>(router, errorHandler, terminateSelfRegInteractor, ringingInteractor, selfRegInteractor) {

    private val requestGuard = RequestGuard()

    /**
     * Self-registration counts as active while the start request shows progress.
     */
    private var progressVisible = false

    override val isSelfRegActive: Boolean
        get() = progressVisible

    override fun setProgressVisible(visible: Boolean) {
        progressVisible = visible
    }

    protected fun requestGuard(): RequestGuard = requestGuard

    protected fun showErrorMessage(@StringRes messageResId: Int) {
        hideProgress()
        viewState.showErrorInfo(ErrorInfo(messageResId = messageResId))
    }

    protected fun handleError(error: Throwable, eventCategory: EventCategory, retry: () -> Unit) {
        hideProgress()
        error.handleBaseError(eventCategory, action = retry)
    }

    /**
     * Locked while a start request runs; either result releases it.
     */
    class RequestGuard {
        private var busy = false

        fun isBusy(): Boolean = busy

        fun lock() {
            busy = true
        }

        fun onSuccess() {
            busy = false
        }

        fun onError() {
            busy = false
        }
    }
}
