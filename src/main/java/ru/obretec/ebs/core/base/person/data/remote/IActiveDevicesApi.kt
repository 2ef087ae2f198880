/*
 * Retrofit endpoints for the user's devices: a GET returns the active devices, and a DELETE
 * removes one by the certificate id placed in the path.
 */
package ru.obretec.ebs.core.base.person.data.remote

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import ru.obretec.ebs.core.oldcore.api.person.entity.ActiveDevicesResponse

interface IActiveDevicesApi {

    @GET("mob/rs/api/v1/devices")
    fun getActiveDevices(): Single<Response<List<ActiveDevicesResponse>>>

    /** Revokes the certificate [certId] and so signs its device out. */
    @DELETE("mob/rs/api/v1/devices/{certId}")
    fun deleteDevice(@Path("certId") certId: String): Single<Response<Unit>>
}
