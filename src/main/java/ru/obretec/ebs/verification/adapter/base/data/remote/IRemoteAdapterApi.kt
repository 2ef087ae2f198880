package ru.obretec.ebs.verification.adapter.base.data.remote

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Declares access functions of EBS remote API.
 */
interface IRemoteAdapterApi {

    /**
     * Access function for `public/authentication` endpoint.
     *
     * @param sessionId session ID for authentication.
     *
     * @return [Response<ResponseBody>] of the call.
     */
    @GET("public/authentication")
    fun fetchAuthentication(@Query("sid") sessionId: String): Single<Response<ResponseBody>>

    /**
     * Sends a GET request to [url] with the given [cookie].
     */
    @GET
    fun fetchByUrl(
        @Header("Cookie") cookie: String,
        @Url url: String
    ): Single<Response<ResponseBody>>
}
