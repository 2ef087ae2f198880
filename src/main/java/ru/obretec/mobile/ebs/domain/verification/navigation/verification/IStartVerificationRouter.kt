/*
 * Declares the calls for the start step: showing a result, access and start errors, opening ESIA
 * and starting the configure flow. goBack is the only member without @UiThread.
 */
package ru.obretec.mobile.ebs.domain.verification.navigation.verification

import androidx.annotation.UiThread
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

internal interface IStartVerificationRouter {

    /**
     * The default does nothing, so back navigation happens only in implementations that override
     * it.
     */
    fun goBack() = Unit

    @UiThread
    fun showResult(result: VerificationOutput, onError: (ErrorInfo) -> Unit)

    @UiThread
    fun showAccessError(onError: (ErrorInfo) -> Unit)

    @UiThread
    fun handleStartError(nextScreen: VerificationOutput, throwable: Throwable?, onError: (ErrorInfo) -> Unit)

    @UiThread
    fun openEsiaStart(onError: (ErrorInfo) -> Unit)

    @UiThread
    fun startConfigureFlow(data: VerificationInput, onError: (ErrorInfo) -> Unit)
}
