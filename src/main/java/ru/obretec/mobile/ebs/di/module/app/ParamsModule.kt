/*
 * Builds the device-parameters chain. ParamsCollectorConfigurator wraps the dev processor and
 * configures a ParamsCollector, which also gets the Android Context and the permission manager.
 * ParamsRepository wraps the collector, and ParamsInteractor combines that repository with the app
 * state repository.
 */
package ru.obretec.mobile.ebs.di.module.app

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor
import ru.obretec.ebs.core.params.api.repository.IParamsRepository
import ru.obretec.ebs.core.params.api.system.IParamsCollector
import ru.obretec.ebs.core.params.base.interactor.ParamsInteractor
import ru.obretec.ebs.core.params.base.repository.ParamsRepository
import ru.obretec.ebs.core.params.base.system.IParamsCollectorConfigurator
import ru.obretec.ebs.core.params.base.system.ParamsCollector
import ru.obretec.ebs.security.permission.IPermissionManager
import ru.obretec.mobile.ebs.domain.params.ParamsCollectorConfigurator

@Module
class ParamsModule {
    /**
     * The collector gets its configuration from provideParamsCollectorConfigurator, plus Context
     * and permissions.
     */
    @Provides
    fun provideParamsCollector(
        context: Context,
        permissionManager: IPermissionManager,
        paramsCollectorConfigurator: IParamsCollectorConfigurator
    ): IParamsCollector = ParamsCollector(
        context,
        permissionManager,
        paramsCollectorConfigurator,
    )

    /**
     * The configurator's only input is the dev processor.
     */
    @Provides
    fun provideParamsCollectorConfigurator(
        devProcessor: IDevProcessor
    ): IParamsCollectorConfigurator {
        return ParamsCollectorConfigurator(devProcessor)
    }

    /**
     * The repository reads from the unqualified IParamsCollector bound above.
     */
    @Provides
    fun provideParamsRepository(
        paramsCollector: IParamsCollector
    ): IParamsRepository {
        return ParamsRepository(paramsCollector)
    }

    /**
     * The interactor joins the collected parameters with IAppStateRepository. The registration
     * interactor in RegistrationModule consumes it.
     */
    @Provides
    fun provideParamsInteractor(
        paramsRepository: IParamsRepository,
        appStateData: IAppStateRepository
    ): IParamsInteractor {
        return ParamsInteractor(paramsRepository, appStateData)
    }
}
