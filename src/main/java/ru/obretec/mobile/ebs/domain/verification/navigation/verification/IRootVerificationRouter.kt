/*
 * Declares the calls that start the verification flow, return or finish with an output, open the
 * start screen and report adapter or not-found errors. All six members are annotated @UiThread.
 */
package ru.obretec.mobile.ebs.domain.verification.navigation.verification

import androidx.annotation.UiThread
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

internal interface IRootVerificationRouter {
    @UiThread
    fun startVerificationFlow(data: VerificationInput, onError: (ErrorInfo) -> Unit)

    @UiThread
    fun finishWithResult(data: VerificationOutput)

    /**
     * nextScreen is required here, but the error passed to onError may come from the throwable
     * alone.
     */
    @UiThread
    fun handleAdapterVerificationError(
        nextScreen: VerificationOutput,
        throwable: Throwable?,
        onError: (ErrorInfo) -> Unit
    )

    @UiThread
    fun returnResult(result: VerificationOutput)

    @UiThread
    fun openStart(onError: (ErrorInfo) -> Unit)

    @UiThread
    fun showNotFound(onError: (ErrorInfo) -> Unit)
}
