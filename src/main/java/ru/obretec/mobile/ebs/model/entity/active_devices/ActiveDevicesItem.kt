/*
 * Sealed base for active-device entries; it holds only deviceId, and its subclasses, such as
 * DeviceInfo, must share this package.
 */
package ru.obretec.mobile.ebs.model.entity.active_devices

sealed class ActiveDevicesItem(
	val deviceId: String
)
