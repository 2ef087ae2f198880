/*
 * Loads the user's active devices when the first view attaches, and again after each successful
 * deletion of another device, with a loader around every request. Deletion takes two steps:
 * onDeleteClick asks the view to confirm, and onDeleteConfirmed calls the interactor. Failures
 * stop the loader and show an error screen; only the load error offers a retry.
 */
package ru.obretec.mobile.ebs.presentation.active_devices

import moxy.InjectViewState
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.domain.models.ActiveDeviceModel
import ru.obretec.ebs.core.oldcore.api.person.interactor.IActiveDevicesInteractor
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.active_devices.DeviceInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2

/**
 * The devices that hold a certificate of the user. Removing a device revokes its certificate;
 * removing this device signs the user out.
 */
@InjectViewState
class ActiveDevicesPresenter(
    private val errorHandler: IErrorHandlerV2,
    private val activeDevicesInteractor: IActiveDevicesInteractor,
    private val logoutManager: ILogoutManager,
    private val appStateRepository: IAppStateRepository,
    private val screenRecorder: IScreenRecorder
) : BasePresenter<ActiveDevicesView>(), IScreenRecorder by screenRecorder {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadDevices()
    }

    fun loadDevices() {
        viewState.startLoad()
        // This device's certificate id is read from app state each time the list loads.
        activeDevicesInteractor.getActiveDevices(appStateRepository.getDeviceCertId())
            .subscribe(
                { devices ->
                    viewState.stopLoad()
                    viewState.updateList(devices.map(::toDeviceInfo))
                },
                {
                    viewState.stopLoad()
                    // The retry action reruns loadDevices, which starts the loader again.
                    viewState.showErrorInfo(errorHandler.getErrorInfo(it), it.toExceptionLog(), action = ::loadDevices)
                }
            )
            .disposeOnFinishByKey(LOAD_KEY)
    }

    fun onDeleteClick(device: DeviceInfo) {
        viewState.showDeviceDeletionDialog(device)
    }

    fun onDeleteConfirmed(device: DeviceInfo) {
        viewState.startLoad()
        // Deleting this device logs out without stopping the loader; deleting another device
        // reloads the list, whose callbacks stop it. Deletion subscriptions are not keyed, so two
        // quick confirmations both run.
        activeDevicesInteractor.deleteDevice(device.certId)
            .subscribe(
                { if (device.isCurrentDevice) logoutManager.logout() else loadDevices() },
                {
                    viewState.stopLoad()
                    // A fixed deletion error with no retry action; the caught throwable is passed
                    // only as the exception log.
                    viewState.showErrorInfo(ErrorInfo.createDeleteDeviceError(), it.toExceptionLog())
                }
            )
            .disposeOnFinish()
    }

    /**
     * deviceId and certId both take the certificate id, and the model's version fills the os
     * field.
     */
    private fun toDeviceInfo(device: ActiveDeviceModel) = DeviceInfo(
        deviceId = device.certId,
        deviceName = device.deviceTitle,
        os = device.version,
        certId = device.certId,
        isCurrentDevice = device.isCurrentDevice
    )

    private companion object {
        // Key for the load subscription: a new load disposes an earlier one still in flight, so
        // only the newest result reaches the view.
        const val LOAD_KEY = "active_devices_key"
    }
}
