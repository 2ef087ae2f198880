package ru.obretec.ebs.core.oldcore.api.person.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.domain.models.ActiveDeviceModel

interface IActiveDevicesRepository {

    /** The user's devices; the one holding [currentDeviceCertificate] is marked as this device. */
    fun getActiveDevices(currentDeviceCertificate: String?): Single<List<ActiveDeviceModel>>

    /** Signs out the device holding the certificate [certIdToDelete]. */
    fun deleteDevice(certIdToDelete: String): Completable
}
