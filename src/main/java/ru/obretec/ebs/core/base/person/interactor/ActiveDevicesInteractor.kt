/*
 * Passes the active-device calls straight to the repository and adds nothing but the schedulers,
 * through singleOnIo and completableOnIo with the injected schedulers provider.
 */
package ru.obretec.ebs.core.base.person.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.completableOnIo
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.core.oldcore.api.domain.models.ActiveDeviceModel
import ru.obretec.ebs.core.oldcore.api.person.interactor.IActiveDevicesInteractor
import ru.obretec.ebs.core.oldcore.api.person.repository.IActiveDevicesRepository

class ActiveDevicesInteractor(
    private val repository: IActiveDevicesRepository,
    private val schedulersProvider: ISchedulersProvider,
) : IActiveDevicesInteractor {

    /**
     * The current device's certificate may be null and reaches the repository unchanged.
     */
    override fun getActiveDevices(currentDeviceCertificate: String?): Single<List<ActiveDeviceModel>> =
        repository.getActiveDevices(currentDeviceCertificate).singleOnIo(schedulersProvider)

    override fun deleteDevice(certId: String): Completable =
        repository.deleteDevice(certId).completableOnIo(schedulersProvider)
}
