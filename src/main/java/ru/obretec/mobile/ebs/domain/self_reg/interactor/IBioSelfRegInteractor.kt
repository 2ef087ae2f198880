/*
 * Contract for the biometric self-registration flow, implemented by BioSelfRegInteractor. Callers
 * start registration with a type, then run the standard or photo flow, which submits the params
 * and emits the response.
 */
package ru.obretec.mobile.ebs.domain.self_reg.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.SelfRegBioResponse
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegParams
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType

interface IBioSelfRegInteractor : ISelfRegBaseInteractor {

    fun startRegistration( type: SelfRegType? ): Completable
    fun startStandardFlow(): Single<SelfRegBioResponse>
    fun startPhotoFlow(): Single<SelfRegBioResponse>
    fun updateSelfRegType(type: SelfRegType)
    fun enableBioType(type: BioType)
    /**
     * Non-null only after enableBioType has locked the params.
     */
    val activeBioType: BioType?
    fun clearBioSelfReg(): Completable

    val params: SelfRegParams?

    val stateSubject: Observable<Int>
    fun incrementCounter()
    fun setSelfRegType(selfRegType: SelfRegType)
}
