package ru.obretec.ebs.core.logging.api.extensions

import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response
import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.models.EventCategory

/**
 * Records the request when it ends: the HTTP status of a response (of a Retrofit Response or an
 * HttpException), the time from subscription, and the error message of a failure. [nameEvent] maps
 * the category of the current screen to the one the request is recorded under.
 */
fun <T : Any> Single<T>.recordRequestEvent(
    requestEventRecorder: IRequestEventsRecorder,
    requestEventName: RequestEvents,
    nameEvent: EventCategory.() -> EventCategory = { this },
): Single<T> = Single.defer {
    val start = System.currentTimeMillis()
    doOnEvent { result, error ->
        requestEventRecorder.recordRequest(
            event = requestEventName,
            statusCode = (result as? Response<*>)?.code() ?: (error as? HttpException)?.code(),
            durationMs = System.currentTimeMillis() - start,
            error = error?.message,
            category = nameEvent,
        )
    }
}
