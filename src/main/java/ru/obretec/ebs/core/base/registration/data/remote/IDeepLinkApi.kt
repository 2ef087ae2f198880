/*
 * Retrofit call that posts a WlCheckerRequest to the white-list checker, with the session cookie
 * as its Cookie header. It returns the whole Retrofit response, so the caller can read its status.
 */
package ru.obretec.ebs.core.base.registration.data.remote

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.obretec.ebs.core.oldcore.api.registration.entity.WlCheckerRequest
import ru.obretec.ebs.core.oldcore.api.registration.entity.WlCheckerResponse

interface IDeepLinkApi {

    /** Whether the return address of [request] is on the white list. */
    @POST("mob/rs/api/v1/wl-checker")
    fun checkWhitelist(
        @Header("Cookie") cookie: String,
        @Body request: WlCheckerRequest,
    ): Single<Response<WlCheckerResponse>>
}
