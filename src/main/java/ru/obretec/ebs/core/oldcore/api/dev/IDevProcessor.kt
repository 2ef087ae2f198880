package ru.obretec.ebs.core.oldcore.api.dev

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus

/**
 * The developer settings: each process- function passes a server answer or error through,
 * or replaces it with the one set in the developer screens.
 */
interface IDevProcessor {

    val params: DevProcessorParams

    val isEnabled: Boolean get() = isDevMode()

    val isNfcEmulationEnabled: Boolean

    val isDebugInfoEnabled: Boolean

    fun isDevMode(): Boolean

    fun isRootCheckDisabled(): Boolean

    /** In milliseconds. */
    fun getSessionLifetime(): Long

    /** The directory of the photo-quality models under [directory]. */
    fun modelsPath(directory: String): String

    fun processRegistrationStatus(status: RegistrationStatus): RegistrationStatus

    fun <T> processPhotoQualityError(error: Throwable): Single<T>

    fun <T> processPhotoQualityResponse(response: T): Single<T>

    fun <T> processBioError(error: Throwable): Single<T>

    fun <T> processBioResponse(response: T): Single<T>

    fun <T> processVoiceQualityError(error: Throwable): Single<T>

    fun <T> processVoiceQualityResponse(response: T): Single<T>

    /** The passport data to send instead of the scanned one, or null. */
    fun getPassportData(): Any?

    /** Keeps a copy of the photo at [path] when the developer settings ask for it. */
    fun processPhoto(path: String): Completable
}

/**
 * Build-time switches of the developer settings.
 */
data class DevProcessorParams(private val mockAllowed: Boolean) {
    fun isMockAllowed(): Boolean = mockAllowed
}
