package ru.obretec.ebs.core.oldcore.api.person.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.domain.models.ActiveDeviceModel

/**
 * The devices the user is signed in on.
 */
interface IActiveDevicesInteractor {

    /** The user's devices; the one holding [currentDeviceCertificate] is marked as this device. */
    fun getActiveDevices(currentDeviceCertificate: String?): Single<List<ActiveDeviceModel>>

    fun deleteDevice(certId: String): Completable
}
