/*
 * Drives the send step of verification. It loads the registration status once, finishes
 * verification through the interactor, and shows sending, success or failure on the view. The
 * isInProgress flag is set when the finish call is subscribed and cleared on success or error;
 * restoreViewState and loadVerificationOutput act only while it is false and isActionAllowed
 * holds. Errors go to the router's handleSendError, whose callback shows error info on the view.
 * Screen recorder methods are delegated to the injected recorder.
 */
package ru.obretec.mobile.ebs.presentation.ebs

import moxy.InjectViewState

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.VerificationEventCategory
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioRegStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.Biometry
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.ext.hasRegisteredBiometry
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.ISendEbsVerificationRouter
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.presentation.verification.VerificationPresenter

@InjectViewState
class BioSendEbsPresenter internal constructor(
    private val interactor: IVerificationFlowInteractor,
    private val registrationInteractor: IRegistrationInteractor,
    private val router: ISendEbsVerificationRouter,
    private val envChecker: EnvCheckerFeature,
    private val screenRecorder: IScreenRecorder,
) : VerificationPresenter<BioSendEbsView>(), IScreenRecorder by screenRecorder {

    private var registrationStatus: RegistrationStatus
    private var isInProgress = false
    private var isRequested = false

    init {
        eventCategory = VerificationEventCategory()
        // Used until getRegistrationStatus returns: one confirmed ESIA biometry with status
        // SUCCESS, read by the success screen and by navigateToHelpOrMap.
        registrationStatus = RegistrationStatus(
            biometries = listOf(
                Biometry(IdpType.ESIA, null, BioType.CONFIRMED, BioRegStatus.SUCCESS),
            ),
        )
    }

    private fun hideLoadingState() {
        viewState.showSuccess(registrationStatus.hasRegisteredBiometry())
        isInProgress = false
    }

    private fun handleError(throwable: Throwable) {
        viewState.showFailure()
        // The view gets error details only through the router's callback, after showFailure has
        // already switched it to the failure state.
        router.handleSendError(createVerificationOutput(), throwable) { info ->
            viewState.showErrorInfo(info, throwable.toExceptionLog())
        }

        isInProgress = false
    }

    private fun showLoadingState() {
        isInProgress = true
        viewState.showSending()
    }

    private fun sendRegistrationStatus(registrationStatus: RegistrationStatus) {
        this.registrationStatus = registrationStatus
        // doOnSubscribe marks the presenter busy before the request runs, so a restoreViewState
        // arriving meanwhile does not show success early.
        addDisposable(
            interactor.finishVerification(verificationInputData)
                .doOnSubscribe { this.showLoadingState() }
                .subscribe(
                    { this.hideLoadingState() },
                    { this.handleError(it) }
                )
        )
    }

    fun loadRegistrationStatus() {
        // isRequested is never reset, so the status is requested at most once per presenter, even
        // if that request failed.
        if (isRequested) return

        isRequested = true
        onVerificationStarted()
        addDisposable(
            registrationInteractor.getRegistrationStatus()
                .subscribe(
                    { this.sendRegistrationStatus(it) },
                    { this.handleError(it) }
                )
        )
    }

    fun restoreViewState() {
        if (!isInProgress && isActionAllowed()) {
            viewState.showSuccess(registrationStatus.hasRegisteredBiometry())
        }
    }

    fun loadVerificationOutput() {
        if (!isInProgress && isActionAllowed()) {
            envChecker.checkEnvironment("ei.cvn")
            addDisposable(
                interactor.getVerificationOutput(verificationInputData)
                    .subscribe(
                        { output -> router.openEsiaAfterSend(output) },
                        { throwable ->
                            router.handleSendError(createVerificationOutput(), throwable) { info ->
                                viewState.showErrorInfo(info, throwable.toExceptionLog())
                            }
                        }
                    )
            )
        }
    }

    fun navigateToHelpOrMap() {
        // The loaded status picks the destination. With a registered biometry the path becomes
        // path.help.main, otherwise path.partners.map; either way the router opens ESIA with that
        // output.
        val output = if (registrationStatus.hasRegisteredBiometry()) {
            createVerificationOutput().apply {
                path = "path.help.main"
            }
        } else {
            createVerificationOutput().apply {
                path = "path.partners.map"
            }
        }
        router.openEsiaAfterSend(output)
    }
}
