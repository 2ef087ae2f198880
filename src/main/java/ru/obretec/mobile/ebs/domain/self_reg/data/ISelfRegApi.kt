/*
 * Declares the self-registration HTTP calls as RxJava Singles of full Responses: starting
 * registration, opening a passport reading session, quality checks, fetching a result by token and
 * uploading biometrics. Several calls take a complete URL via @Url instead of a path on the base
 * URL.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data

import io.reactivex.Single
import java.util.HashMap
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Url
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.domain.self_reg.entity.PassportReadingSessionResponse
import ru.obretec.mobile.ebs.domain.self_reg.entity.SelfRegCheckQualityResponse
import ru.obretec.mobile.ebs.domain.self_reg.entity.SelfRegStartResponse
import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.SelfRegBioResponse

interface ISelfRegApi {

    /**
     * Connection: close asks the server to drop the connection after replying; the path has no
     * leading slash, so it resolves under the base URL's path.
     */
    @Headers("Connection: close")
    @POST("rs/self-registration/start")
    fun startSelfRegistration(@Body parameters: HashMap<String, Any>): Single<Response<SelfRegStartResponse>>

    @POST
    fun getPassportReadingSession(@Url url: String): Single<Response<PassportReadingSessionResponse>>

    /**
     * bkk_url is inserted unencoded, so it may carry slashes: url "a/b", checkType "x", modality
     * "y" gives a/b/x/y.
     */
    @Headers("Connection: close")
    @POST("{bkk_url}/{check_type}/{modality}")
    fun checkQuality(
        @Path(value = "bkk_url", encoded = true) url: String,
        @Path(value = "check_type") checkType: String,
        @Path(value = "modality") modality: String,
        @Body body: RequestBody
    ): Single<Response<SelfRegCheckQualityResponse>>

    @POST
    fun fetchResultByToken(@Url url: String, @Header("Result-Token") tokenHeader: String): Single<Response<ResponseBody>>

    @Headers("Connection: close")
    @Multipart
    @POST
    fun uploadBiometrics(
        @Header("Sr-Type") srTypeHeader: String,
        @Header("idp") idp: IdpType?,
        @Url url: String,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): Single<Response<SelfRegBioResponse>>

}
