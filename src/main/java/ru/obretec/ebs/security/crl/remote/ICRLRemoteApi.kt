package ru.obretec.ebs.security.crl.remote

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Downloads a CRL file from its distribution point. */
interface ICRLRemoteApi {
    @Streaming
    @GET
    fun downloadCrl(@Url url: String): Single<Response<ResponseBody>>
}
