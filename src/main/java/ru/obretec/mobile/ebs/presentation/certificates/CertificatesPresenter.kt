/*
 * Loads the user's certificates through the registration interactor, sorts them by subject and
 * pushes numbered list items to the Moxy view, showing a loading indicator while the request runs.
 * init starts the load and is also handed to the view as the retry action when loading fails, so
 * each retry repeats the same path. Tapping an item turns it into a CertificateDto and navigates
 * to the certificate screen. Events recorded through the delegated screen recorder use the
 * certificates profile category.
 */
package ru.obretec.mobile.ebs.presentation.certificates

import moxy.InjectViewState
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.ProfileEventCategory
import ru.obretec.ebs.core.logging.api.models.ProfileEventSubcategory
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.security.skzi.api.CertificateInfo
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.certificates.CertificateListItem
import ru.obretec.mobile.ebs.model.certificates.toCertificateListItem
import ru.obretec.mobile.ebs.model.dto.CertificateDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

@InjectViewState
class CertificatesPresenter(
    private val router: AppRouter,
    private val registrationInteractor: IRegistrationInteractor,
    private val resourceManager: IResourceManager,
    screenRecorder: IScreenRecorder,
) : BasePresenter<CertificatesView>(), IScreenRecorder by screenRecorder {

    init {
        // Assigned at construction, before init can run, so every event recorded afterwards
        // carries the certificates subcategory.
        eventCategory = ProfileEventCategory(subcategory = ProfileEventSubcategory.Certificates)
    }

    fun init() {
        // doFinally hides the loader after both success and error, so the indicator never stays
        // on.
        val disposable = registrationInteractor.getCertificates()
            .doOnSubscribe { beginLoading() }
            .doFinally { endLoading() }
            .subscribe({ showCertificates(it) }, { showLoadError(it) })
        // Each call, retries included, registers a new disposable so the subscription can be
        // released with the presenter.
        addDisposable(disposable)
    }

    private fun beginLoading() {
        // A retry starts from an error state, so the old error is hidden before the loader
        // appears.
        viewState.hideErrorInfo()
        viewState.showLoading(true)
    }

    private fun endLoading() {
        viewState.showLoading(false)
    }

    private fun showCertificates(certificates: List<CertificateInfo>) {
        viewState.updateItems(
            certificates.sortedBy { it.subject }
                .mapIndexed { index, certificate ->
                    certificate.toCertificateListItem(
                        certificateNumber = index,
                        title = resourceManager.getString(R.string.certificates__item, index + 1),
                    )
                },
        )
    }

    private fun showLoadError(error: Throwable) {
        viewState.showErrorInfo(
            errorInfo = ErrorInfo.createSomethingWrongRefreshError(),
            exceptionLog = error.toExceptionLog(),
            action = ::init,
        )
    }

    fun openCertificate(certificateListItem: CertificateListItem) {
        router.navigateTo(
            Screens.Certificate(
                CertificateDto(
                    name = certificateListItem.name,
                    certificate = certificateListItem.certificate,
                    isValid = certificateListItem.isValid,
                ),
            ),
        )
    }
}
