/*
 * Builds the authentication layer from two linked bindings. AuthRepository is assembled from core
 * API providers, key storages, build configuration and event recorders. AuthInteractor then
 * receives it through the IAuthRepository binding, together with app, registration, logout,
 * app-state and timing collaborators. Neither method has a scope, so every IAuthInteractor
 * injection also builds a new AuthRepository.
 */
package ru.obretec.mobile.ebs.di.module.auth

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.base.registration.interactor.AuthInteractor
import ru.obretec.ebs.core.base.registration.repository.AuthRepository
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IAuthInteractor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.oldcore.api.registration.repository.IAuthRepository

@Module
class GostAuthModule {

    /**
     * Named arguments tie each injected value to one AuthRepository parameter, so the order of
     * this call can differ from the constructor's order, as it does for the two recorders.
     */
    @Provides
    fun provideGostAuthRepository(
        @Named("app_provider") coreApiProvider: ICoreApiProvider,
        @Named("app_provider") otherCoreApiProvider: ICoreApiProvider,
        keyStorage: IKeyStorage,
        otherKeyStorage: IKeyStorage,
        buildConfigProvider: IBuildConfigProvider,
        requestEventsRecorder: IRequestEventsRecorder,
        authEventsRecorder: IAuthEventsRecorder
    ): IAuthRepository = AuthRepository(
        authApiProvider = coreApiProvider,
        completeRegistrationAuthApiProvider = otherCoreApiProvider,
        secKeyStorage = keyStorage,
        inMemoryStorage = otherKeyStorage,
        buildConfigProvider = buildConfigProvider,
        authEventsRecorder = authEventsRecorder,
        requestEventsRecorder = requestEventsRecorder
    )

    /**
     * These arguments are positional, so their order must follow the AuthInteractor constructor.
     * The repository is the one returned by the method above.
     */
    @Provides
    fun provideGostAuthInteractor(
        appInteractor: IAppInteractor,
        authRepository: IAuthRepository,
        schedulersProvider: ISchedulersProvider,
        registrationInteractor: IRegistrationInteractor,
        logoutManager: ILogoutManager,
        appStateRepository: IAppStateRepository,
        timeLogger: ITimeLogger
    ): IAuthInteractor = AuthInteractor(
        appInteractor,
        authRepository,
        schedulersProvider,
        registrationInteractor,
        logoutManager,
        appStateRepository,
        timeLogger
    )
}
