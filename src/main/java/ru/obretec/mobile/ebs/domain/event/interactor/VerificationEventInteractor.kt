/*
 * Records when a request was interrupted and later reports, per request id, whether that stored
 * time is older than the dev processor's event lifetime. sendVerificationEvent writes the current
 * time through the repository, and getVerificationResult reads it back. A result is only present
 * after a send for the same id.
 */
package ru.obretec.mobile.ebs.domain.event.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.common.ext.base.TimeHelper
import ru.obretec.ebs.common.ext.base.isOlderThanMillis
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.handleCompletableErrors
import ru.obretec.ebs.common.ext.rx.handleSingleErrors
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.common.storage.api.Optional
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.event.interactor.IVerificationEventInteractor
import ru.obretec.ebs.core.oldcore.api.event.repository.IEventRepository

class VerificationEventInteractor(
    private val eventRepository: IEventRepository,
    private val schedulerProvider: ISchedulersProvider,
    private val devProccessor: IDevProcessor
) : IVerificationEventInteractor {

    override fun sendVerificationEvent(requestId: String): Completable = eventRepository
        .saveInterruptedTime(requestId, TimeHelper.currentMillis())
        .handleCompletableErrors()
        .completableOnIo(schedulerProvider)

    override fun getVerificationResult(requestId: String): Single<Optional<Boolean>> = eventRepository
        .loadInterruptedTime(requestId)
        .map { it.parseEventId() }
        .handleSingleErrors()
        .singleOnIo(schedulerProvider)

    /**
     * A missing entry comes back as an empty string, which, like any non-numeric text, fails
     * toLongOrNull and gives Optional.empty(). A parsed time yields an Optional holding the age
     * check.
     */
    private fun String.parseEventId(): Optional<Boolean> = toLongOrNull()
        ?.let {
            Optional(it.isOlderThanMillis(devProccessor.eventLifetimeMillis()))
        } ?: Optional.empty()
}
