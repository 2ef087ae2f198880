/*
 * Retrofit endpoints of registration: a GET for the registration status, and a POST that sends the
 * anonymous certificate request as its body in the session named by the Cookie header.
 */
package ru.obretec.ebs.core.base.registration.data.remote

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import ru.obretec.ebs.core.oldcore.api.registration.entity.AnonymousCertificateResponse
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.model.AnonymousCertificateRequest

interface IRegistrationApi {

    /**
     * Unlike the certificate request, this call sends no Cookie header.
     */
    @GET("mob/rs/api/v1/registration/status")
    fun getStatus(): Single<Response<RegistrationStatus>>

    /** Asks for the anonymous certificate in the session of [cookie]. */
    @POST("mob/rs/api/v1/ca/request")
    fun requestCertificate(
        @Header("Cookie") cookie: String,
        @Body data: AnonymousCertificateRequest,
    ): Single<Response<AnonymousCertificateResponse>>
}
