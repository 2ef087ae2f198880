/*
 * Exposes registration biometries as streams: all of them with ESIA first, or the ESIA entry
 * alone.
 */
package ru.obretec.mobile.ebs.domain.profile.biometry

import io.reactivex.Observable
import ru.obretec.ebs.core.oldcore.api.registration.entity.Biometry

interface IBiometryInteractor {

    fun observeSortedBiometries(): Observable<List<Biometry>>

    fun observeEsiaBiometry(): Observable<List<Biometry>>
}
