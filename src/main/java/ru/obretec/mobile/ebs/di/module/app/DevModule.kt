package ru.obretec.mobile.ebs.di.module.app

import android.content.Context

import com.google.gson.Gson

import dagger.Lazy
import dagger.Module
import dagger.Provides

import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.oldcore.api.dev.DevProcessorParams
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.mobile.ebs.domain.dev.DevProcessor

/**
 * The dev processor of the app graph. The developer screens have their own module,
 * ru.obretec.mobile.ebs.di.module.dev.DevModule.
 */
@Module
class DevModule {

    /**
     * Mock data is allowed only in a dev flavor.
     */
    @Provides
    fun provideDevProcessorParams(buildConfigProvider: IBuildConfigProvider): DevProcessorParams =
        DevProcessorParams(buildConfigProvider.config.isDev)

    /**
     * The key storage is Lazy, so the encrypted preferences are opened on the first dev setting
     * read, not when the processor is built.
     */
    @Provides
    fun provideDevProcessor(
        gson: Gson,
        lazy: Lazy<IKeyStorage>,
        devProcessorParams: DevProcessorParams,
        context: Context
    ): IDevProcessor = DevProcessor(gson, lazy, devProcessorParams, context)
}
