/*
 * Maps every verification step to either an AppRouter navigation call or an ErrorInfo passed to
 * the caller's onError callback. Screens for each step are opened with newRootScreen, and the
 * two-factor photo screen is opened with navigateTo. finishWithResult, showResult,
 * showRecordResult, returnResult and the result branch of openNextScreen all end the flow the same
 * way, by passing the output to stopVerificationFlow. Most failures go through the inherited
 * handleError with needForwardFromResult set to true. Send errors first pass through
 * handleEbsError's code filter, and ESIA errors call the error handler directly.
 */
package ru.obretec.mobile.ebs.domain.verification.navigation.adapter

import ru.obretec.ebs.core.oldcore.api.app.entity.AppConfigureMode
import ru.obretec.ebs.verification.api.entity.SubVerificationMode
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.CoreVerificationRouter
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.model.system.navigation.ResultListener
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoDto

internal class AdapterVerificationRouter(
    router: AppRouter,
    errorHandler: IErrorHandlerV2
) : CoreVerificationRouter(router, errorHandler) {

    /**
     * Both start entry points launch the configure flow in OUTSIDE mode with the unchanged input,
     * so they behave the same here, and neither reports anything through onError.
     */
    override fun startVerificationFlow(data: VerificationInput, onError: (ErrorInfo) -> Unit) {
        router.startConfigureFlow(AppConfigureMode.OUTSIDE, data)
    }

    override fun startConfigureFlow(data: VerificationInput, onError: (ErrorInfo) -> Unit) {
        router.startConfigureFlow(AppConfigureMode.OUTSIDE, data)
    }

    /**
     * The output is handed to stopVerificationFlow as it is, which is the same path used by
     * showResult, showRecordResult and returnResult.
     */
    override fun finishWithResult(data: VerificationOutput) {
        router.stopVerificationFlow(data)
    }

    override fun handleAdapterVerificationError(
        nextScreen: VerificationOutput,
        throwable: Throwable?,
        onError: (ErrorInfo) -> Unit
    ) {
        // The inherited handleError ignores nextScreen, so the ErrorInfo depends only on the
        // throwable and the forward flag.
        handleError(nextScreen, throwable, needForwardFromResult = true, onError)
    }

    override fun handleStartEbsError(throwable: Throwable?, onError: (ErrorInfo) -> Unit) {
        handleError(null, throwable, needForwardFromResult = true, onError)
    }

    override fun showResult(result: VerificationOutput, onError: (ErrorInfo) -> Unit) {
        router.stopVerificationFlow(result)
    }

    /**
     * The same signature is declared in both IStartEbsVerificationRouter and
     * IRecordEbsVerificationRouter, so this one override serves both steps.
     */
    override fun showCameraError(onError: (ErrorInfo) -> Unit) {
        onError.invoke(ErrorInfo.createPhotoSettingsAbortError())
    }

    override fun showRecordPermissionError(onError: (ErrorInfo) -> Unit) {
        onError.invoke(ErrorInfo.createVoiceSettingsAbortError())
    }

    override fun showEsiaError(onError: (ErrorInfo) -> Unit) {
        onError.invoke(ErrorInfo.createProvideAccessError())
    }

    override fun showNotFound(onError: (ErrorInfo) -> Unit) {
        // The base helper reports the interrupted-verification error, which is the same ErrorInfo
        // produced for the listed EBS session codes.
        showNotFoundError(onError)
    }

    override fun handleRecordError(throwable: Throwable?, onError: (ErrorInfo) -> Unit) {
        handleError(null, throwable, needForwardFromResult = true, onError)
    }

    override fun showEsiaResultError(result: VerificationOutput, onError: (ErrorInfo) -> Unit) {
        onError.invoke(ErrorInfo.createBiometricNotRegisteredError())
    }

    /**
     * closeForResult removes the listener under this same code 1001, so the two values must stay
     * equal or the listener stays registered.
     */
    override fun setResultListener(resultListener: ResultListener) {
        // Request code of the adapter verification result
        router.registerResultListener(1001, resultListener)
    }

    /**
     * Example: SUB_VER_ADAPTER_VERIFY_V1 opens StartEbsVerification as the new root,
     * SUB_VER_ADAPTER_RESULT_V1 ends the flow with nextScreen, and any other mode, including a
     * null one, yields the handler's default error.
     */
    override fun openNextScreen(nextScreen: VerificationOutput, onError: (ErrorInfo) -> Unit) {
        when (nextScreen.subVerificationMode) {
            SubVerificationMode.SUB_VER_ADAPTER_VERIFY_V1 -> {
                router.newRootScreen(Screens.StartEbsVerification)
            }
            SubVerificationMode.SUB_VER_ADAPTER_RESULT_V1 -> {
                router.stopVerificationFlow(nextScreen)
            }
            else -> {
                handleDefaultError(nextScreen, null, needForwardFromResult = true, onError)
            }
        }
    }

    override fun showAccessError(onError: (ErrorInfo) -> Unit) {
        onError.invoke(ErrorInfo.createServiceAccessDeniedError())
    }

    override fun openEsiaStart(onError: (ErrorInfo) -> Unit) {
        router.newRootScreen(Screens.StartEsiaVerification)
    }

    override fun openEsiaAfterSend(result: VerificationOutput) {
        // Opens the same StartEsiaVerification screen as openEsiaStart, and the send result is not
        // forwarded to it.
        router.newRootScreen(Screens.StartEsiaVerification)
    }

    override fun openRecordEbs(onError: (ErrorInfo) -> Unit) {
        router.newRootScreen(Screens.RecordEbsVerification)
    }

    override fun handleSendError(nextScreen: VerificationOutput, throwable: Throwable?, onError: (ErrorInfo) -> Unit) {
        // Example: an EbsException with code EBS-010105 becomes the interrupted-verification
        // error, while any other throwable goes through the generic conversion.
        handleEbsError(nextScreen, throwable, needForwardFromResult = true, onError)
    }

    override fun showRecordResult(result: VerificationOutput) {
        router.stopVerificationFlow(result)
    }

    override fun closeForResult() {
        router.removeResultListener(1001)
    }

    override fun returnResult(result: VerificationOutput) {
        router.stopVerificationFlow(result)
    }

    override fun openStart(onError: (ErrorInfo) -> Unit) {
        router.newRootScreen(Screens.StartVerification)
    }

    override fun handleStartError(nextScreen: VerificationOutput, throwable: Throwable?, onError: (ErrorInfo) -> Unit) {
        handleError(nextScreen, throwable, needForwardFromResult = true, onError)
    }

    /**
     * Either argument may be null, and it is carried into the DTO as is.
     */
    override fun openTwoFactorPhoto(sessionId: String?, systemHeaders: Map<String, String>?) {
        val dto = EbsTwoFactorAuthPhotoDto(
            sessionId = sessionId,
            headers = systemHeaders
        )
        router.navigateTo(Screens.EbsTwoFactorAuthPhotoScreen(dto))
    }

    override fun handleEsiaError(nextScreen: VerificationOutput, throwable: Throwable?, onError: (ErrorInfo) -> Unit) {
        // This calls the two-argument form of convert directly instead of going through
        // handleError, and nextScreen is not used.
        onError.invoke(errorHandler.convert(throwable, needForwardFromResult = true))
    }

    override fun goBack() {
        // Overrides the no-op default from IStartVerificationRouter.
        router.backToScreen()
    }
}
