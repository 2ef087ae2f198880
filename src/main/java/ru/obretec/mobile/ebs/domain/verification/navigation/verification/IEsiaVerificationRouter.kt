/*
 * Declares the calls the ESIA step uses to report errors, move on, open links, register for a
 * result and open the two-factor photo screen. Every member is annotated @UiThread, so callers are
 * expected to invoke them on the main thread.
 */
package ru.obretec.mobile.ebs.domain.verification.navigation.verification

import androidx.annotation.UiThread
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.ResultListener

internal interface IEsiaVerificationRouter {
    @UiThread
    fun showEsiaError(onError: (ErrorInfo) -> Unit)

    @UiThread
    fun showEsiaResultError(nextScreen: VerificationOutput, onError: (ErrorInfo) -> Unit)

    /**
     * Pairs with closeForResult, which unregisters the listener again.
     */
    @UiThread
    fun setResultListener(resultListener: ResultListener)

    @UiThread
    fun openNextScreen(nextScreen: VerificationOutput, onError: (ErrorInfo) -> Unit)

    @UiThread
    fun closeForResult()

    @UiThread
    fun openUrl(url: String)

    /**
     * Both values are nullable, so implementations must accept a missing session or headers.
     */
    @UiThread
    fun openTwoFactorPhoto(sessionId: String?, systemHeaders: Map<String, String>?)

    @UiThread
    fun handleEsiaError(nextScreen: VerificationOutput, throwable: Throwable?, onError: (ErrorInfo) -> Unit)
}
