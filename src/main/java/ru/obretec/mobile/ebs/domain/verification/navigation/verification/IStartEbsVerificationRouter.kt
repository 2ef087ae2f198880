/*
 * Declares the calls for the EBS start step. These cover camera and record-permission errors,
 * start failures and opening the recording screen, and all of them are annotated @UiThread.
 */
package ru.obretec.mobile.ebs.domain.verification.navigation.verification

import androidx.annotation.UiThread
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

internal interface IStartEbsVerificationRouter {
    @UiThread
    fun showCameraError(onError: (ErrorInfo) -> Unit)

    @UiThread
    fun handleStartEbsError(throwable: Throwable?, onError: (ErrorInfo) -> Unit)

    @UiThread
    fun showRecordPermissionError(onError: (ErrorInfo) -> Unit)

    @UiThread
    fun openRecordEbs(onError: (ErrorInfo) -> Unit)
}
