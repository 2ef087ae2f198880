/*
 * Base for passport self-registration presenters. It forwards its dependencies to the
 * SelfRegBasePresenter constructor that takes no base interactor, so onDestroy resets nothing
 * there. It extends the stop hook to wipe stored passport data. That hook runs from cancelSelfReg
 * and from ringing handling, and only while self-registration is active.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.base

import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import timber.log.Timber

abstract class SelfRegPassportBasePresenter<T : SelfRegBaseView>(
    private val bioSelfRegPassportInteractor: IBioSelfRegPassportInteractor,
    appRouter: AppRouter,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    selfRegInteractor: IBioSelfRegInteractor
) : SelfRegBasePresenter<T>(
    appRouter = appRouter,
    errorHandler = errorHandler,
    terminateSelfRegInteractor = terminateSelfRegInteractor,
    ringingInteractor = ringingInteractor,
    interactor = selfRegInteractor
) {

    override fun onSelfRegStopped() {
        super.onSelfRegStopped()
        // In cancelSelfReg this reset is subscribed after the base clearDisposables call, so it is
        // registered after that clear. Both outcomes are only logged, and a failure does not
        // interrupt cancelling.
        addDisposable(
            bioSelfRegPassportInteractor.resetPassport().subscribe({
                logPassportCleared()
            }, { e ->
                logPassportClearFailed(e)
            })
        )
    }

    private fun logPassportCleared() {
        Timber.d("Passport data cleared")
    }

    private fun logPassportClearFailed(e: Throwable) {
        Timber.d("Passport data not cleared")
    }
}
