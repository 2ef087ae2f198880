/*
 * Records a server call as one event, built from the call's outcome and a category derived from
 * the stored one.
 */
package ru.obretec.ebs.core_logging.domain.recorder

import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.models.EventCategory

/**
 * Saves one "request" event per server call, under the category of the screen shown at the time.
 */
class RequestEventsRecorder(
    private val savingMetricsInteractor: ISavingMetricsInteractor,
) : IRequestEventsRecorder {

    /**
     * The category lambda receives the stored category as its receiver and returns the one to
     * save, so a caller can extend or replace it. listOfNotNull drops the status code and error
     * when they are null: a call with neither saves only request and duration_ms.
     */
    override fun recordRequest(
        event: RequestEvents,
        statusCode: Int?,
        durationMs: Long,
        error: String?,
        category: EventCategory.() -> EventCategory,
    ) {
        savingMetricsInteractor.saveEvent(
            name = "request",
            attributes = listOfNotNull(
                kv("request", event.event),
                statusCode?.let { kv("status_code", it.toLong()) },
                kv("duration_ms", durationMs),
                error?.let { kv("error", it) },
            ),
            category = savingMetricsInteractor.getEventCategory().category(),
        )
    }
}
