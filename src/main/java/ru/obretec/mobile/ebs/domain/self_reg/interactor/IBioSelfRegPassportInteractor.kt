/*
 * Contract for storing, resetting and validating passport key data. savePassportKeys normalises
 * short dates synchronously, while setPassportData stores them as given on subscription.
 */
package ru.obretec.mobile.ebs.domain.self_reg.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.mobile.ebs.domain.self_reg.model.PassportKeyData

interface IBioSelfRegPassportInteractor : ISelfRegBaseInteractor {

    fun getPassportKeyData(): Single<PassportKeyData>

    fun setPassportData(passportNumber: String, birthDate: String, expirationDate: String): Completable

    fun savePassportKeys(passportNumber: String, birthDate: String, expirationDate: String)

    fun resetPassport(): Completable

    fun validatePassport(): Completable
}
