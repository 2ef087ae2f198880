/*
 * Dagger module that wires the PIN feature. It builds a PinServiceRepository from the core API
 * provider, Gson and the preferences storage, exposes it as PinServiceRepositoryApi, and passes it
 * to PinServiceFeatureImpl. Neither provider has a scope annotation, so Dagger builds a new
 * instance on each injection.
 */
package ru.obdafen.headless.pinservice.impl.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import ru.obdafen.core.data.database.api.preferences.PreferencesStorage
import ru.obdafen.headless.pinservice.api.PinServiceFeature
import ru.obdafen.headless.pinservice.impl.PinServiceFeatureImpl
import ru.obdafen.headless.pinservice.impl.data.datasource.PinServiceRepository
import ru.obdafen.headless.pinservice.impl.domain.PinServiceRepositoryApi
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider

@Module
internal class PinServiceModule {

    @Provides
    fun providePinServiceFeature(
        repository: PinServiceRepositoryApi,
    ): PinServiceFeature {
        return PinServiceFeatureImpl(
            pinServiceRepository = repository
        )
    }

    @Provides
    fun providePinServiceRepositoryApi(
        apiProvider: ICoreApiProvider,
        gson: Gson,
        cacheStorage: PreferencesStorage
    ): PinServiceRepositoryApi {
        return PinServiceRepository(
            apiProvider = apiProvider,
            gson = gson,
            cacheStorage = cacheStorage
        )
    }

}
