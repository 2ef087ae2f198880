/*
 * Holds the AppRouter and error handler for concrete verification routers and supplies open
 * helpers that turn failures into ErrorInfo. Each helper calls onError exactly once and does not
 * navigate. handleEbsError picks out specific EbsException codes before falling back to
 * handleError, which converts the throwable through IErrorHandlerV2. Both constructor properties
 * are public vals, so subclasses call them directly.
 */
package ru.obretec.mobile.ebs.domain.verification.navigation.verification

import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2

internal abstract class CoreVerificationRouter(
    val router: AppRouter,
    val errorHandler: IErrorHandlerV2
) : IVerificationRouter {

    override fun openUrl(url: String) {
        // The URL is passed to openLink unchanged, with no validation here.
        router.openLink(url)
    }

    /**
     * The output and throwable are ignored; only the flag reaches the handler's default error.
     */
    open fun handleDefaultError(
        verificationOutput: VerificationOutput?,
        e: Throwable?,
        needForwardFromResult: Boolean,
        onError: (ErrorInfo) -> Unit
    ) {
        onError.invoke(errorHandler.convert(null, true, needForwardFromResult))
    }

    open fun handleEbsError(
        verificationOutput: VerificationOutput,
        e: Throwable?,
        needForwardFromResult: Boolean,
        onError: (ErrorInfo) -> Unit
    ) {
        // A null throwable fails the is-check, so it falls through to handleError.
        if (e is EbsException) {
            // These EBS error codes are reported as a session error
            when (e.code) {
                "EBS-010001",
                "EBS-010003",
                "EBS-010004",
                "EBS-010105",
                "EBS-010106",
                "EBS-010107",
                "EBS-010108",
                "EBS-010110",
                "EBS-010111",
                "EBS-010115" -> {
                    onError.invoke(ErrorInfo.createInterruptedVerificationError())
                }
                else -> {
                    handleError(verificationOutput, e, needForwardFromResult = true, onError)
                }
            }
        } else {
            handleError(verificationOutput, e, needForwardFromResult = true, onError)
        }
    }

    open fun handleError(
        verificationOutput: VerificationOutput?,
        e: Throwable?,
        needForwardFromResult: Boolean,
        onError: (ErrorInfo) -> Unit
    ) {
        // The second argument is true, as it is in handleDefaultError, and the only difference is
        // that the real throwable is converted instead of null.
        onError.invoke(errorHandler.convert(e, true, needForwardFromResult))
    }

    open fun showNotFoundError(onError: (ErrorInfo) -> Unit) {
        // Reports the same ErrorInfo as the listed EBS session codes in handleEbsError.
        onError.invoke(ErrorInfo.createInterruptedVerificationError())
    }
}
