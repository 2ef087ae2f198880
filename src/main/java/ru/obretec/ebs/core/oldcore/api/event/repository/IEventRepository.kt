package ru.obretec.ebs.core.oldcore.api.event.repository

import io.reactivex.Completable
import io.reactivex.Single

interface IEventRepository {

    /** Stores the moment [millis] the verification [requestId] was interrupted. */
    fun saveInterruptedTime(requestId: String, millis: Long): Completable

    /** The stored moment as text, empty when none. */
    fun loadInterruptedTime(requestId: String): Single<String>
}
