package ru.obretec.ebs.core.logging.api.domain.recorder

import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.models.EventCategory

interface IRequestEventsRecorder {

    /**
     * [statusCode] is null when no response came; [category] maps the category of the current
     * screen to the one the request is recorded under.
     */
    fun recordRequest(
        event: RequestEvents,
        statusCode: Int?,
        durationMs: Long,
        error: String? = null,
        category: EventCategory.() -> EventCategory = { this },
    )
}
