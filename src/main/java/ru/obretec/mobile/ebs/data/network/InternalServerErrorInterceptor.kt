/*
 * OkHttp interceptor that always returns the response from proceed unchanged. As a side effect,
 * when a tracked, non-excluded URL answers with a status in InternalServerErrorRange, it loads
 * cached settings synchronously and passes them to the single listener set through setListener.
 */
package ru.obretec.mobile.ebs.data.network

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import ru.obretec.ebs.common.network.model.HttpResponseCode
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider
import ru.obretec.mobile.ebs.domain.disclaimer.models.DisclaimerSettingsModel
import ru.obretec.mobile.ebs.domain.disclaimer.repository.IDisclaimerRepository

/**
 * Перехватчик и получатель ошибки 5хх от "Внутреннего сервера"
 */
class InternalServerErrorInterceptor(
    private val disclaimerRepository: IDisclaimerRepository,
    private val buildConfigProvider: IBuildConfigProvider
) : Interceptor {
    private var listener: ((DisclaimerSettingsModel) -> Unit)? = null

    /**
     * Исключение для интерсептора
     */
    private val excludedPaths = listOf("/mob/rs/v1/events/2", "/mob/rs/v1/events/1")

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val url = chain.request().url

        if (!isTrackedUrl(url)) {
            return response
        }

        if (isExcludedUrl(url)) {
            return response
        }

        if (isServerErrorResponse(response)) {
            // blockingFirst holds the request thread until the repository emits; any throw,
            // including one from an empty stream, is caught so the response is still returned.
            try {
                disclaimerRepository
                    .getDisclaimerSettings(withCache = true, withRemote = false)
                    .blockingFirst()
                    ?.let { disclaimerSettings ->
                        listener?.invoke(disclaimerSettings)
                    }
            } catch (exception: Throwable) {
                // ошибка получения настроек не влияет на ответ
            }
        }

        return response
    }

    fun setListener(listener: ((DisclaimerSettingsModel) -> Unit)?) {
        this.listener = listener
    }

    private fun isTrackedUrl(url: HttpUrl): Boolean {
        // Substring match on the full URL text; an empty trackedUrls list tracks nothing.
        return buildConfigProvider.config.trackedUrls.any(url.toString()::contains)
    }

    private fun isServerErrorResponse(response: Response): Boolean {
        return response.code in HttpResponseCode.InternalServerErrorRange
    }

    private fun isExcludedUrl(url: HttpUrl): Boolean {
        // Also substring matching, so "/mob/rs/v1/events/1" excludes "/mob/rs/v1/events/12" too.
        return excludedPaths.isNotEmpty() && excludedPaths.any(url.toString()::contains)
    }
}
