/*
 * Passes calls straight to IParamsCollector without caching, so every call collects the values
 * again.
 */
package ru.obretec.ebs.core.params.base.repository

import android.os.Build
import ru.obretec.ebs.core.params.api.entity.AppVersion
import ru.obretec.ebs.core.params.api.entity.AppVersionLocal
import ru.obretec.ebs.core.params.api.repository.IParamsRepository
import ru.obretec.ebs.core.params.api.system.IParamsCollector

class ParamsRepository(
    private val paramsCollector: IParamsCollector,
) : IParamsRepository {

    override fun getMetaData() = paramsCollector.collectMetaData()

    /**
     * The OS level comes from the build, and the version name is parsed. For example,
     * "2.14.1-debug" gives parts 2, 14, 1, and an empty name gives the single part 0.
     */
    override fun getAppVersionLocal() =
        AppVersionLocal(osVersion = Build.VERSION.SDK_INT, appVersion = AppVersion.fromString(paramsCollector.getAppVersion()))

    /**
     * Collects the whole metadata, location included, only to return the manufacturer-and-model
     * string.
     */
    override fun getDeviceInfo() = getMetaData().mobileDeviceInfo
}
