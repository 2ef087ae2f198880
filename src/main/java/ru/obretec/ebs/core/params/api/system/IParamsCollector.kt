package ru.obretec.ebs.core.params.api.system

import ru.obretec.ebs.core.params.api.entity.MetaData

/**
 * Reads the device and app parameters from the system.
 */
interface IParamsCollector {

    /** The client type sent to the passport reading service. */
    val type: String

    /** The distribution channel of the app. */
    val channel: String

    fun getPlatform(): String

    fun getOs(): String

    fun getAppVersion(): String

    fun getAppVersionCode(): String

    fun getAndroidVersion(): String

    fun getDeviceModel(): String

    fun getDeviceId(): String

    fun getClientId(): String

    fun collectMetaData(): MetaData
}
