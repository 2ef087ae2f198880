package ru.obretec.ebs.core.base.person.data.remote

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import ru.obretec.ebs.core.oldcore.api.person.entity.Operation
import ru.obretec.ebs.core.oldcore.api.person.entity.Profile

interface IPersonApi {

    /** The user's accounts at the identity providers. */
    @GET("mob/rs/api/v1/person/me")
    fun getProfiles(): Single<Response<List<Profile>>>

    /** The notices the server holds for the user. */
    @GET("mob/rs/api/v1/person/notifications")
    fun getNotifications(): Single<Response<List<String>>>

    /** The operations on the user's biometrics. */
    @GET("mob/rs/api/v1/person/operations")
    fun getOperations(): Single<Response<List<Operation>>>
}
