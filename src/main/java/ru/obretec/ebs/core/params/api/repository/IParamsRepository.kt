/*
 * Synchronous source of the parameters. ParamsInteractor wraps each call in a Single, and
 * ParamsRepository reads straight from the collector.
 */
package ru.obretec.ebs.core.params.api.repository

import ru.obretec.ebs.core.params.api.entity.AppVersionLocal
import ru.obretec.ebs.core.params.api.entity.MetaData

interface IParamsRepository {

    fun getMetaData(): MetaData

    fun getAppVersionLocal(): AppVersionLocal

    fun getDeviceInfo(): String
}
