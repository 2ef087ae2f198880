/*
 * Describes one device entry: its name, OS, certificate id and whether it is the current device.
 * As a plain class, it overrides equals, hashCode and toString itself, each covering the same five
 * fields, the inherited deviceId included.
 */
package ru.obretec.mobile.ebs.model.entity.active_devices

class DeviceInfo(
		deviceId: String,
		val deviceName: String,
		val os: String,
		val certId: String,
		val isCurrentDevice: Boolean) : ActiveDevicesItem(deviceId = deviceId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The !is check rejects null and any other ActiveDevicesItem subclass, even one with the
        // same deviceId.
        if (other !is DeviceInfo) return false
        if (deviceId != other.deviceId) return false
        if (deviceName != other.deviceName) return false
        if (os != other.os) return false
        if (certId != other.certId) return false
        if (isCurrentDevice != other.isCurrentDevice) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same five fields equals compares, so equal objects give equal hashes.
        var result = deviceId.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + os.hashCode()
        result = 31 * result + certId.hashCode()
        result = 31 * result + isCurrentDevice.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceInfo(deviceId=$deviceId, deviceName=$deviceName, os=$os, certId=$certId, isCurrentDevice=$isCurrentDevice)"
    }
}
