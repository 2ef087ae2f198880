/*
 * Serves the device parameters as Singles. ParamsInteractor reads them anew on each subscription
 * and may replace the device id with the stored one.
 */
package ru.obretec.ebs.core.params.api.interactor

import io.reactivex.Single
import ru.obretec.ebs.core.params.api.entity.AppVersionLocal
import ru.obretec.ebs.core.params.api.entity.MetaData

interface IParamsInteractor {

    fun getMetaData(): Single<MetaData>

    fun getAppVersionLocal(): Single<AppVersionLocal>

    fun getDeviceInfo(): Single<String>
}
