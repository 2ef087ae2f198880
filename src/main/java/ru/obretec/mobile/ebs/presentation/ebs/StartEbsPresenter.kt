package ru.obretec.mobile.ebs.presentation.ebs

import moxy.InjectViewState
import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.verification.api.ext.createFailureOutput
import ru.obretec.ebs.verification.flow.api.entity.NormalVerificationFlowState
import ru.obretec.ebs.verification.flow.api.entity.NotConfiguredAppVerificationFlowState
import ru.obretec.ebs.verification.flow.api.entity.NotConfiguredInputVerificationFlowState
import ru.obretec.ebs.verification.flow.api.entity.VerificationFlowState
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IStartVerificationRouter
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.presentation.verification.VerificationPresenter

/**
 * Checks the app version, the state of the request and the permissions, then opens the ESIA step,
 * the configuration of the app or the error.
 */
@InjectViewState
class StartEbsPresenter internal constructor(
    private val interactor: IVerificationFlowInteractor,
    private val router: IStartVerificationRouter,
    private val envChecker: EnvCheckerFeature
) : VerificationPresenter<StartEbsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.onPermissionsNeeded()
    }

    fun onPermissionsGranted() = startVerification()

    /**
     * The flow goes on without the permissions too: the interactor's check reports the missing
     * ones as the error of the start.
     */
    fun onPermissionsDenied() = startVerification()

    private fun startVerification() {
        // Started once; a later start of the screen does not run the checks again.
        if (hasDisposable(START_KEY)) return
        onVerificationStarted()
        envChecker.checkEnvironment(TAG)
        interactor.checkAppVersion(verificationInputData)
            .andThen(interactor.runVerification(verificationInputData))
            .doOnSubscribe { viewState.onShowLoading() }
            .doFinally { viewState.onHideLoading() }
            .subscribe(::handleFlowState, ::handleError)
            .disposeOnFinishByKey(START_KEY)
    }

    private fun handleFlowState(flowState: VerificationFlowState) {
        when (flowState) {
            is NormalVerificationFlowState -> router.openEsiaStart { viewState.showErrorInfo(it) }
            is NotConfiguredAppVerificationFlowState ->
                router.startConfigureFlow(verificationInputData) { viewState.showErrorInfo(it) }
            is NotConfiguredInputVerificationFlowState -> handleError(flowState.error)
        }
    }

    /**
     * The button back to the caller hands it the error, by its code, in the output of the request.
     */
    private fun handleError(throwable: Throwable) {
        val output = verificationInputData.createFailureOutput((throwable as? EbsException)?.code.orEmpty())
        val back = { router.showResult(output) { viewState.showErrorInfo(it) } }
        router.handleStartError(output, throwable) {
            viewState.showErrorInfo(it, throwable.toExceptionLog(),
                action = back.takeIf { _ -> it.primaryButtonAction == ErrorScreenButtonAction.BACK_TO_BANK_APP },
                secondaryButtonAction = back.takeIf { _ -> it.secondaryButtonAction == ErrorScreenButtonAction.BACK_TO_BANK_APP })
        }
    }

    private companion object {
        const val TAG = "StartEbsPresenter"
        const val START_KEY = "start"
    }
}
