package ru.obretec.ebs.core.params.base.system

/**
 * Lets the app's developer settings change what is collected.
 */
interface IParamsCollectorConfigurator {

    /** False while developer mode is on; the device location is then not read. */
    fun isNotDevMode(): Boolean
}
