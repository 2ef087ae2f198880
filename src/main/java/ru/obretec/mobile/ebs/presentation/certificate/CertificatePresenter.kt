/*
 * Drives the certificate screen by asking the registration interactor for a certificate's details
 * or its removal, keyed by CA name, and reporting progress, results and failures through Moxy's
 * view state. Both operations wrap their work in startLoad and finishLoad. On failure they show an
 * error whose action reruns the same call. While the interactor reports a registration in
 * progress, loading and closing are skipped.
 */
package ru.obretec.mobile.ebs.presentation.certificate

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.ProfileEventCategory
import ru.obretec.ebs.core.logging.api.models.ProfileEventSubcategory
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler
import moxy.InjectViewState

@InjectViewState
class CertificatePresenter(
    private val router: AppRouter,
    private val registrationInteractor: IRegistrationInteractor,
    private val errorHandler: IRegistrationErrorHandler,
    screenRecorder: IScreenRecorder
) : BasePresenter<CertificateView>(),
    IScreenRecorder by screenRecorder {

    init {
        // Fixed at construction to the profile category with the certificates subcategory.
        eventCategory = ProfileEventCategory(subcategory = ProfileEventSubcategory.Certificates)
    }

    fun loadCertificate(caName: String) {
        // While a registration is running, the load is skipped and the view is left as it was.
        if (registrationInteractor.isInProgress()) {
            return
        }

        // The old error is hidden before loading starts. A failure offers an action that calls
        // loadCertificate again with the same name, so the retry passes this guard again.
        registrationInteractor.getCertificateInfo(caName)
            .doOnSubscribe { viewState.hideErrorInfo(); viewState.startLoad() }
            .doFinally { viewState.finishLoad() }
            .subscribe({ viewState.showCertificateInfo(it) },
                { viewState.showErrorInfo(ErrorInfo.createSomethingWrongRefreshError(), it.toExceptionLog(), action = { loadCertificate(caName) }) })
            .disposeOnDestroy()
    }

    fun deleteCertificate(caName: String) {
        // Unlike loading, deletion has no in-progress guard and does not hide an earlier error.
        // Success goes to the error handler along with the view and router.
        registrationInteractor.deleteCertificate(caName)
            .doOnSubscribe { viewState.startLoad() }
            .doFinally { viewState.finishLoad() }
            .subscribe({ errorHandler.handle(viewState, router, isPasswordCertificate = false) },
                { viewState.showErrorInfo(ErrorInfo.createSomethingWrongError(), it.toExceptionLog(), action = { deleteCertificate(caName) }) })
            .disposeOnDestroy()
    }

    fun closeIfNoCertificate() {
        // The screen closes only when no registration is in progress.
        if (!registrationInteractor.isInProgress()) {
            router.exit()
        }
    }

    fun openCertificateSite() {
        router.openLink("https://portal.example/cert")
    }
}
