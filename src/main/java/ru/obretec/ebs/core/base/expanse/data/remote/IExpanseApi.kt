/*
 * Declares the Retrofit endpoint that fetches version requirements, with the OS path segment
 * defaulting to android.
 */
package ru.obretec.ebs.core.base.expanse.data.remote

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import ru.obretec.ebs.core.oldcore.api.expanse.entity.AppVersionResponse

interface IExpanseApi {

    @GET("rs/version/{os}")
    fun getAppVersion(@Path("os") os: String = "android"): Single<AppVersionResponse>
}
