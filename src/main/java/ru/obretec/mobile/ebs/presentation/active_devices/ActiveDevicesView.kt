/*
 * Declares the list, loading and deletion-dialog calls a presenter can drive on the active-devices
 * screen. AddToEndSingleStrategy is the default replay strategy for these methods.
 */
package ru.obretec.mobile.ebs.presentation.active_devices

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.active_devices.DeviceInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface ActiveDevicesView : BaseView {
    fun updateList(list: List<Any>?)
    fun startLoad()
    fun stopLoad()
    fun showDeviceDeletionDialog(device: DeviceInfo?)
}
