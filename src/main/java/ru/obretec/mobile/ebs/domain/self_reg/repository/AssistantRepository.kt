/*
 * Fetches assistant configuration through the API that ICoreApiProvider supplies. One call returns
 * the raw response body as text, and the other parses the body as UTF-8 JSON into
 * AssistantPhotoConfig with the injected Gson. Both methods look the API up again on every call
 * and chain the request with flatMap. A non-successful HTTP response becomes the exception from
 * EbsExceptionHelper, which fails the returned Single.
 */
package ru.obretec.mobile.ebs.domain.self_reg.repository

import com.google.gson.Gson
import io.reactivex.Single
import java.io.InputStreamReader
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.mobile.ebs.domain.assistant.model.AssistantPhotoConfig
import ru.obretec.mobile.ebs.domain.self_reg.data.IAssistantApi
import okhttp3.ResponseBody

class AssistantRepository(
    private val apiProvider: ICoreApiProvider,
    private val gson: Gson,
) : IAssistantRepository {

    private fun getAssistantApi() = apiProvider.getApi(IAssistantApi::class.java)

    /**
     * Emits the whole body of getBkkPhotoConfiguration read as one string.
     */
    override fun fetchConfigText(): Single<*> =
        getAssistantApi()
            .flatMap { it.getBkkPhotoConfiguration() }
            .map { response ->
                if (!response.isSuccessful()) throw EbsExceptionHelper.fromResponse(response)
                (response.body() as? ResponseBody)?.string()
            }

    /**
     * Emits the getPromptConfiguration body decoded into AssistantPhotoConfig.
     */
    override fun fetchPhotoConfig(): Single<*> =
        getAssistantApi()
            .flatMap { it.getPromptConfiguration() }
            .map { response ->
                if (!response.isSuccessful()) throw EbsExceptionHelper.fromResponse(response)
                // The stream is parsed before it gets closed.
                (response.body() as? ResponseBody)?.byteStream()?.use { stream ->
                    gson.fromJson(
                        InputStreamReader(stream, Charsets.UTF_8),
                        AssistantPhotoConfig::class.java,
                    )
                }
            }
}
