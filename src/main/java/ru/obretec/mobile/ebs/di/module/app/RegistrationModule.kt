/*
 * Assembles registration. RegistrationRepository calls the backend through the GOST
 * "gost_app_provider", whose client puts AppApiInterceptor first. AuthIdentityProviderRepository
 * uses the non-GOST "app_provider". Both use the "app_keystorage" key storage, and the
 * registration repository also gets the "secure" storage. RegistrationInteractor combines these
 * two repositories with the person, app, params and security interactors, the security-event
 * recorder and app state, all passed by name.
 */
package ru.obretec.mobile.ebs.di.module.app

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.base.registration.interactor.RegistrationInteractor
import ru.obretec.ebs.core.base.registration.repository.AuthIdentityProviderRepository
import ru.obretec.ebs.core.base.registration.repository.RegistrationRepository
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.ISecurityEventRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.person.repository.IPersonRepository
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.oldcore.api.registration.repository.IAuthIdentityProviderRepository
import ru.obretec.ebs.core.oldcore.api.registration.repository.IRegistrationRepository
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor

@Module
class RegistrationModule {
    /**
     * This nested module interface declares no bindings.
     */
    @Module
    interface Bindings {

    }

    /**
     * All nine dependencies are passed as named arguments. securityRecorder goes to
     * securityEventRecorder, and schedulersProvider is listed in a different position than in the
     * parameter list. The person repository is the one PersonModule binds over "app_provider".
     */
    @Provides
    fun provideRegistrationInteractor(
        registrationRepository: IRegistrationRepository,
        personRepository: IPersonRepository,
        schedulersProvider: ISchedulersProvider,
        appInteractor: IAppInteractor,
        paramsInteractor: IParamsInteractor,
        securityInteractor: ISecurityInteractor,
        authIdentityProviderRepository: IAuthIdentityProviderRepository,
        securityRecorder: ISecurityEventRecorder,
        appStateRepository: IAppStateRepository
    ): IRegistrationInteractor {
        return RegistrationInteractor(
            registrationRepository = registrationRepository,
            personRepository = personRepository,
            appInteractor = appInteractor,
            paramsInteractor = paramsInteractor,
            securityInteractor = securityInteractor,
            schedulersProvider = schedulersProvider,
            authIdentityProviderRepository = authIdentityProviderRepository,
            securityEventRecorder = securityRecorder,
            appStateRepository = appStateRepository
        )
    }

    /**
     * The "secure" storage is passed as prefStorage and the "app_keystorage" one as keyStorage.
     * Swapping the qualifiers would make the repository read and write the other store. The GOST
     * provider used here gets the "other" parameters, built from gostBaseUrl and apiVersion.
     */
    @Provides
    fun provideRegistrationRepository(
        gson: Gson,
        @Named("gost_app_provider") gostApiProvider: ICoreApiProvider,
        @Named("app_keystorage") keyStorage: IKeyStorage,
        @Named("secure") secKeyStorage: IKeyStorage,
        devProcessor: IDevProcessor,
        responseCacher: IUserResponseCacher,
        requestEventRecorder: IRequestEventsRecorder
    ): IRegistrationRepository {
        return RegistrationRepository(
            gson = gson,
            apiProvider = gostApiProvider,
            keyStorage = keyStorage,
            prefStorage = secKeyStorage,
            devProcessor = devProcessor,
            responseCacher = responseCacher,
            requestEventRecorder = requestEventRecorder
        )
    }

    /**
     * Uses the non-GOST provider even though registration itself uses a GOST one. The constructor
     * parameter is spelled nonGostapiProvider, so the named argument has to match that exact
     * spelling.
     */
    @Provides
    fun provideAuthIdentityProviderRepository(
        @Named("app_provider") nonGostApiProvider: ICoreApiProvider,
        @Named("app_keystorage") keyStorage: IKeyStorage,
        gson: Gson,
        requestEventRecorder: IRequestEventsRecorder,
        appRepository: IAppRepository
    ): IAuthIdentityProviderRepository =
        AuthIdentityProviderRepository(
            nonGostapiProvider = nonGostApiProvider,
            keyStorage = keyStorage,
            gson = gson,
            requestEventRecorder = requestEventRecorder,
            appRepository = appRepository
        )
}
