package ru.obretec.mobile.ebs.model.system

/**
 * Tells whether the Google services the maps need can be used on this device.
 */
interface IGoogleProvider {

    fun isServicesAvailable(): Boolean
}
