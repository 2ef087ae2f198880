/*
 * Records incoming links through the saving interactor, taking the category and whether the event
 * is forced from the call's arguments.
 */
package ru.obretec.ebs.core_logging.domain.recorder

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder
import ru.obretec.ebs.core.logging.api.models.EmptyEventCategory
import ru.obretec.ebs.core.logging.api.models.EventCategory

/**
 * A link arriving from outside is saved as forced, so it is sent without waiting for a batch.
 */
class DeeplinkEventRecorder(
    private val savingMetricsInteractor: ISavingMetricsInteractor,
) : IDeeplinkEventRecorder {

    /**
     * An EmptyEventCategory argument is replaced by the stored current category. isForced is the
     * inverse of isRouting, so a routing link is saved as a normal event.
     */
    override fun recordDeeplink(isRouting: Boolean, deeplink: String, eventCategory: EventCategory) =
        savingMetricsInteractor.saveEvent(
            name = "deeplink",
            attributes = listOf(kv("routing", isRouting), kv("deeplink", deeplink)),
            category = if (eventCategory is EmptyEventCategory) savingMetricsInteractor.getEventCategory() else eventCategory,
            isForced = !isRouting,
        )
}
