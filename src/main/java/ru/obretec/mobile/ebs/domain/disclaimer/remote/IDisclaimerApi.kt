/*
 * Retrofit endpoint that DisclaimerRepository calls for fresh settings; each subscription sends
 * one GET.
 */
package ru.obretec.mobile.ebs.domain.disclaimer.remote

import io.reactivex.Single
import retrofit2.http.GET
import ru.obretec.mobile.ebs.domain.disclaimer.models.DisclaimerSettingsModel

interface IDisclaimerApi {

    @GET("mob/rs/api/v1/disclaimer/settings")
    fun getDisclaimerSettings(): Single<DisclaimerSettingsModel>
}
