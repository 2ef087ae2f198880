/*
 * Declares the two outcomes of the EBS send step: moving on to ESIA with the result, or reporting
 * a send failure through onError.
 */
package ru.obretec.mobile.ebs.domain.verification.navigation.verification

import androidx.annotation.UiThread
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

internal interface ISendEbsVerificationRouter {
    @UiThread
    fun openEsiaAfterSend(result: VerificationOutput)

    @UiThread
    fun handleSendError(nextScreen: VerificationOutput, throwable: Throwable?, onError: (ErrorInfo) -> Unit)
}
