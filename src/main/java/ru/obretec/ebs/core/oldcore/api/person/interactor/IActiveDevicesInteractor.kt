package ru.obretec.ebs.core.oldcore.api.person.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.domain.models.ActiveDeviceModel

/**
 * The devices the user is signed in on.
 */
interface IActiveDevicesInteractor {

    fun getActiveDevices(): Single<List<ActiveDeviceModel>>

    fun deleteDevice(certId: String): Completable
}
