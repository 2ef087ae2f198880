package ru.obretec.ebs.core.oldcore.api.event.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.common.storage.api.Optional

/**
 * Remembers when the verification [requestId] was interrupted, to tell later whether its result
 * may still be delivered.
 */
interface IVerificationEventInteractor {

    /** Records that the verification [requestId] was interrupted now. */
    fun sendVerificationEvent(requestId: String): Completable

    /**
     * Whether the interruption of [requestId] is older than the event lifetime; empty when none
     * was recorded.
     */
    fun getVerificationResult(requestId: String): Single<Optional<Boolean>>
}
