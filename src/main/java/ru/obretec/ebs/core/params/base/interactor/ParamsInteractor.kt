package ru.obretec.ebs.core.params.base.interactor

import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor
import ru.obretec.ebs.core.params.api.repository.IParamsRepository

/**
 * The parameters are read anew on each subscription; the device id is the one the app stores,
 * so it stays the same when the system's changes.
 */
class ParamsInteractor(
    private val paramsRepository: IParamsRepository,
    private val appStateData: IAppStateRepository,
) : IParamsInteractor {

    override fun getMetaData() = Single.fromCallable {
        paramsRepository.getMetaData().let { meta ->
            appStateData.getDeviceId().takeIf { it.isNotEmpty() }?.let { meta.copy(deviceId = it) } ?: meta
        }
    }

    override fun getAppVersionLocal() = Single.fromCallable { paramsRepository.getAppVersionLocal() }

    override fun getDeviceInfo() = Single.fromCallable { paramsRepository.getDeviceInfo() }
}
