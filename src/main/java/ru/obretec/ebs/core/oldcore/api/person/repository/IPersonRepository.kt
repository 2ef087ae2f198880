package ru.obretec.ebs.core.oldcore.api.person.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.person.entity.Operation
import ru.obretec.ebs.core.oldcore.api.person.entity.Profile

/**
 * The signed-in user's data on the server.
 */
interface IPersonRepository {

    /**
     * The user's accounts at the identity providers: from the cache unless [forceRequest], which
     * is refreshed from the server when [updateCache].
     */
    fun getProfiles(forceRequest: Boolean, updateCache: Boolean): Observable<List<Profile>>

    /** The notices the server holds for the user (such as a block); empty when none. */
    fun getNotifications(): Single<List<String>>

    /** The operations on the user's biometrics: from the cache unless [forceRequest]. */
    fun getOperations(forceRequest: Boolean): Single<List<Operation>>

    /** Records that the user accepted the processing of personal data. */
    fun acceptAgreement(): Completable

    /** Drops the cached data of the user. */
    fun clear()
}
