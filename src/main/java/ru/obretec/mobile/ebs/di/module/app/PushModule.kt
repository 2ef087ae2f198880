/*
 * Builds the push feature. PushRepository talks to the backend through the non-GOST "app_provider"
 * and keeps data in the unqualified IKeyStorage. PushInteractor combines that repository with app
 * state and Rx schedulers.
 */
package ru.obretec.mobile.ebs.di.module.app

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.feature.push.interactor.IPushInteractor
import ru.obretec.ebs.feature.push.interactor.PushInteractor
import ru.obretec.ebs.feature.push.repository.IPushRepository
import ru.obretec.ebs.feature.push.repository.PushRepository

@Module
class PushModule {

    /**
     * Named arguments are passed, so the order differs from the parameter list without changing
     * the wiring.
     */
    @Provides
    fun providePushInteractor(
        pushRepository: IPushRepository,
        appStateRepository: IAppStateRepository,
        schedulers: ISchedulersProvider
    ): IPushInteractor {
        return PushInteractor(
            pushRepository = pushRepository,
            schedulers = schedulers,
            appStateRepository = appStateRepository
        )
    }

    /**
     * Unlike RegistrationModule, which uses named "app_keystorage" and "secure" storages, this one
     * takes the unqualified IKeyStorage.
     */
    @Provides
    fun providePushRepository(
        @Named("app_provider") apiProvider: ICoreApiProvider,
        keyStorage: IKeyStorage
    ): IPushRepository {
        return PushRepository(
            apiProvider = apiProvider,
            keyStorage = keyStorage
        )
    }
}
