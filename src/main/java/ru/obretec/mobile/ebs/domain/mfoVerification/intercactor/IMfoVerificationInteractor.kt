/*
 * Contract for deep-link verification: handleUri parses an incoming link, and the status check,
 * validity tests, input builder and getter then work on the stored result.
 */
package ru.obretec.mobile.ebs.domain.mfoVerification.intercactor

import android.net.Uri
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.registration.model.WlCheckerModel
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.mobile.ebs.domain.mfoVerification.entity.MfoVerification

interface IMfoVerificationInteractor {

    fun handleUri(uri: Uri)

    fun checkDeepLinkStatus(): Single<WlCheckerModel>

    fun hasAdapterUri(): Boolean

    fun isVerificationValid(): Boolean

    fun hasVerification(): Boolean

    fun buildVerificationInput(): VerificationInput?

    fun getVerification(): MfoVerification?
}
