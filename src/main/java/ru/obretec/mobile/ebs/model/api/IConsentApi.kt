package ru.obretec.mobile.ebs.model.api

import io.reactivex.Completable
import retrofit2.http.DELETE
import retrofit2.http.Header

/**
 * Dev-only calls that withdraw the user's consents on the server, so the consent screens show
 * again.
 */
interface IConsentApi {

    @DELETE("mob/rs/api/v1/person/agreement")
    fun resetPersonalAgreement(@Header("Cookie") cookie: String): Completable

    @DELETE("mob/rs/api/v1/self-reg/agreement")
    fun resetSelfRegAgreement(@Header("Cookie") cookie: String): Completable
}
