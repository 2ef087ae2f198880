package ru.obretec.ebs.core.base.person.data.remote

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.POST

interface IPersonAgreementApi {

    /** Accepts the processing of personal data (the developer screens withdraw it with DELETE). */
    @POST("mob/rs/api/v1/person/agreement")
    fun acceptAgreement(): Single<Response<Unit>>
}
