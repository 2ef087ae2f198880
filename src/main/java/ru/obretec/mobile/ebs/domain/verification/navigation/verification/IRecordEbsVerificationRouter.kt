/*
 * Declares the error and result calls of the EBS recording step. All four members are annotated
 * @UiThread.
 */
package ru.obretec.mobile.ebs.domain.verification.navigation.verification

import androidx.annotation.UiThread
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

internal interface IRecordEbsVerificationRouter {
    /**
     * This is the same signature as in IStartEbsVerificationRouter, so a single implementation
     * satisfies both.
     */
    @UiThread
    fun showCameraError(onError: (ErrorInfo) -> Unit)

    @UiThread
    fun showRecordPermissionError(onError: (ErrorInfo) -> Unit)

    @UiThread
    fun handleRecordError(throwable: Throwable?, onError: (ErrorInfo) -> Unit)

    @UiThread
    fun showRecordResult(result: VerificationOutput)
}
