/*
 * Fetches the list of active devices and deletes a device through the active-devices API, turning
 * the raw responses into domain models. Both calls follow the same chain: they get the API
 * asynchronously from the core provider, send the request and record a request event. A response
 * that is not successful then becomes an exception, which reaches the subscriber as an error.
 */
package ru.obretec.ebs.core.base.registration.repository

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import ru.obretec.ebs.core.base.person.data.remote.IActiveDevicesApi
import ru.obretec.ebs.core.exception.EbsExceptionHelper
import ru.obretec.ebs.core.logging.api.domain.RequestEvents
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.extensions.recordRequestEvent
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.domain.models.ActiveDeviceModel
import ru.obretec.ebs.core.oldcore.api.person.entity.ActiveDevicesResponse
import ru.obretec.ebs.core.oldcore.api.person.repository.IActiveDevicesRepository

class ActiveDevicesRepository(
    private val apiProvider: ICoreApiProvider,
    private val requestEventRecorder: IRequestEventsRecorder
) : IActiveDevicesRepository {

    /**
     * Devices are marked current by comparing certId with currentDeviceCertificate, ignoring case.
     * When the argument is null, no device can end up current, because a null certId fails its
     * required-field check first.
     */
    override fun getActiveDevices(
        currentDeviceCertificate: String?
    ): Single<List<ActiveDeviceModel>> =
        apiProvider.getApi(IActiveDevicesApi::class.java)
            .flatMap { it.getActiveDevices() }
            .recordRequestEvent(requestEventRecorder, RequestEvents.ActiveDevicesList)
            .map(::extractDevices)
            .map { devices -> toActiveDeviceModels(currentDeviceCertificate, devices) }

    /**
     * Completes only when the delete request comes back successful. ignoreElement discards the
     * response, so any failure arrives through onError.
     */
    override fun deleteDevice(
        certIdToDelete: String
    ): Completable =
        apiProvider.getApi(IActiveDevicesApi::class.java)
            .flatMap { it.deleteDevice(certIdToDelete) }
            .recordRequestEvent(requestEventRecorder, RequestEvents.DeleteDevice)
            .map(::checkResponse)
            .ignoreElement()

    private fun extractDevices(
        response: Response<List<ActiveDevicesResponse>>
    ): List<ActiveDevicesResponse> {
        // An HTTP status outside the success range becomes an exception built from the response,
        // which fails the Single.
        if (!response.isSuccessful) throw EbsExceptionHelper.fromResponse(response)
        return response.body() as List<ActiveDevicesResponse>
    }

    private fun checkResponse(
        response: Response<*>
    ) {
        if (!response.isSuccessful) throw EbsExceptionHelper.fromResponse(response)
    }

    /**
     * Each device needs all six fields, so one missing value throws IllegalArgumentException and
     * fails the whole list instead of skipping that entry.
     */
    private fun toActiveDeviceModels(
        certId: String?,
        list: List<ActiveDevicesResponse>
    ) = list.map {
        // Arguments are evaluated in order, so the non-null checks run before isCurrentDevice. For
        // example, certId "ABC" compared with current "abc" gives isCurrentDevice = true.
        ActiveDeviceModel(
            certId = requireNotNull(it.certId),
            deviceTitle = requireNotNull(it.deviceTitle),
            type = requireNotNull(it.type),
            model = requireNotNull(it.model),
            version = requireNotNull(it.version),
            lastActionDate = requireNotNull(it.lastActionDate),
            isCurrentDevice = it.certId?.lowercase() == certId?.lowercase()
        )
    }
}
