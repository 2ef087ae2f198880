/*
 * Contract for clearing the personal and self-registration consents on the server.
 */
package ru.obretec.mobile.ebs.model.repository.dev

import io.reactivex.Completable

interface IDevConsentRepository {

    fun resetPersonalAgreement(): Completable

    fun resetSelfRegAgreement(): Completable
}
