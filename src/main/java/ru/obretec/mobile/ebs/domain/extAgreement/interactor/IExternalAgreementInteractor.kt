/*
 * Contract for the external-agreement flow: a deep link comes in through handleUri, the parsed
 * agreement is read or validated, a whitelist check runs as a Single, and a timeout or release
 * ends the stored state.
 */
package ru.obretec.mobile.ebs.domain.extAgreement.interactor

import android.net.Uri
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.model.WlCheckerModel
import ru.obretec.mobile.ebs.domain.extAgreement.entity.ExternalAgreement

interface IExternalAgreementInteractor {
    fun handleUri(uri: Uri)
    fun hasUri(): Boolean
    fun getUriString(): String?
    fun setAgreement(agreement: ExternalAgreement?)
    fun getAgreement(): ExternalAgreement?
    fun getIdpType(): IdpType
    fun getBioType(): BioType?
    fun hasAgreement(): Boolean
    fun isAgreementValid(): Boolean
    fun checkWhiteLabel(): Single<WlCheckerModel>
    fun startTimeout()
    fun cancelTimeout()
    fun release()
}
