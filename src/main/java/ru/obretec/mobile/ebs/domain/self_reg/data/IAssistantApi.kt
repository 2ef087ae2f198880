/*
 * Loads two static JSON configuration files from the host root as raw bodies; callers check the
 * Response and parse the content themselves.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

internal interface IAssistantApi {

    @GET("/prompt/prompt_configuration.json")
    fun getPromptConfiguration(): Single<Response<ResponseBody>>

    @GET("/prompt/bkk_photo_configuration.json")
    fun getBkkPhotoConfiguration(): Single<Response<ResponseBody>>
}
