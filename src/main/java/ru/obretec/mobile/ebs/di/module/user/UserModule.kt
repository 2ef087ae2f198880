/*
 * Wires the user-component graph. Most repositories wrap IUserApi together with key storage, Gson
 * or cache inputs, and the interactors take those repositories plus an ISchedulersProvider.
 * Several chains run through it: IStoriesRepository feeds both story interactors,
 * IPartnersRepository and IServiceRepository combine in ProviderPartnersRepository for
 * PartnersInteractor, and IAboutRepository serves both AboutInteractor and
 * UserNotRegisteredInteractor. Every @Provides method on the class is unscoped, so Dagger calls it
 * again for each request, and two consumers receive separate repository objects. Only
 * IMainInteractor carries a scope, through the nested Bindings interface.
 */
package ru.obretec.mobile.ebs.di.module.user

import android.content.Context

import com.google.gson.Gson

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.obdafen.core.di.scope.user.UserScope
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.ICache
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.domain.storage.IManagerStorage
import ru.obretec.ebs.core.oldcore.api.domain.storage.StorageType
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.IExpanseInteractor
import ru.obretec.ebs.core.oldcore.api.person.interactor.IPersonInteractor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.model.data.server.user.IUserApi
import ru.obretec.mobile.ebs.model.interactor.about.AboutInteractor
import ru.obretec.mobile.ebs.model.interactor.about.IAboutInteractor
import ru.obretec.mobile.ebs.model.interactor.bank_service.BankServicesInteractor
import ru.obretec.mobile.ebs.model.interactor.bank_service.IBankServicesInteractor
import ru.obretec.mobile.ebs.model.interactor.error.IErrorInteractor
import ru.obretec.mobile.ebs.model.interactor.main.IMainInteractor
import ru.obretec.mobile.ebs.model.interactor.main.MainInteractor
import ru.obretec.mobile.ebs.model.interactor.mainStories.IMainStoriesInteractor
import ru.obretec.mobile.ebs.model.interactor.mainStories.MainStoriesInteractor
import ru.obretec.mobile.ebs.model.interactor.notification.INotificationsInteractor
import ru.obretec.mobile.ebs.model.interactor.notification.NotificationsInteractor
import ru.obretec.mobile.ebs.model.interactor.partners.IPartnersInteractor
import ru.obretec.mobile.ebs.model.interactor.partners.PartnersInteractor
import ru.obretec.mobile.ebs.model.interactor.person.IPersonAgreementInteractor
import ru.obretec.mobile.ebs.model.interactor.person.PersonAgreementInteractor
import ru.obretec.mobile.ebs.model.interactor.random_number_check.IRandomNumberCheckInteractor
import ru.obretec.mobile.ebs.model.interactor.random_number_check.RandomNumberCheckInteractor
import ru.obretec.mobile.ebs.model.interactor.service.IServiceInteractor
import ru.obretec.mobile.ebs.model.interactor.service.ServiceInteractor
import ru.obretec.mobile.ebs.model.interactor.splash.ISplashInteractor
import ru.obretec.mobile.ebs.model.interactor.splash.SplashInteractor
import ru.obretec.mobile.ebs.model.interactor.stories.IStoriesInteractor
import ru.obretec.mobile.ebs.model.interactor.stories.StoriesInteractor
import ru.obretec.mobile.ebs.model.interactor.user_not_registered.IUserNotRegisteredInteractor
import ru.obretec.mobile.ebs.model.interactor.user_not_registered.UserNotRegisteredInteractor
import ru.obretec.mobile.ebs.model.repository.IProviderPartnersRepository
import ru.obretec.mobile.ebs.model.repository.ProviderPartnersRepository
import ru.obretec.mobile.ebs.model.repository.about.AboutRepository
import ru.obretec.mobile.ebs.model.repository.about.IAboutRepository
import ru.obretec.mobile.ebs.model.repository.bank_service.BankServicesRepository
import ru.obretec.mobile.ebs.model.repository.bank_service.IBankServicesRepository
import ru.obretec.mobile.ebs.model.repository.partners.IPartnersRepository
import ru.obretec.mobile.ebs.model.repository.partners.PartnersRepository
import ru.obretec.mobile.ebs.model.repository.service.IServiceRepository
import ru.obretec.mobile.ebs.model.repository.service.ServiceRepository
import ru.obretec.mobile.ebs.model.repository.stories.IStoriesRepository
import ru.obretec.mobile.ebs.model.repository.stories.StoriesRepository
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler
import ru.obretec.mobile.ebs.presentation.error.RegistrationErrorHandler

/**
 * The interactors and repositories of a signed-in user's screens.
 */
@Module(includes = [UserModule.Bindings::class])
class UserModule {

    /**
     * Builds a RegistrationErrorHandler from the same two inputs as AuthPresentModule, with a new
     * handler for each injection point.
     */
    @Provides
    fun provideRegistrationErrorHandler(
        initializationCategoryProvider: IInitializationCategoryProvider,
        savingMetricsInteractor: ISavingMetricsInteractor
    ): IRegistrationErrorHandler = RegistrationErrorHandler(initializationCategoryProvider, savingMetricsInteractor)

    /**
     * This ICoreApiProvider is the one qualified "gost_alt", not the "gost_app_provider" one that
     * AboutRepository uses. Changing or dropping the qualifier changes which binding is injected,
     * and Dagger fails at compile time if no binding has the new name. The arguments go into the
     * ServiceRepository constructor by position.
     */
    @Provides
    fun provideServicesRepository(
        userApi: IUserApi,
        keyStorage: IKeyStorage,
        gson: Gson,
        @Named("gost_alt") coreApiProvider: ICoreApiProvider,
        userResponseCacher: IUserResponseCacher,
        requestEventsRecorder: IRequestEventsRecorder
    ): IServiceRepository = ServiceRepository(
        userApi,
        keyStorage,
        gson,
        coreApiProvider,
        userResponseCacher,
        requestEventsRecorder
    )

    /**
     * Takes the IServiceRepository built by the method above. ProviderPartnersRepository also
     * consumes that binding, but receives its own instance.
     */
    @Provides
    fun provideServicesInteractor(
        serviceRepository: IServiceRepository,
        schedulersProvider: ISchedulersProvider,
        appStateRepository: IAppStateRepository
    ): IServiceInteractor = ServiceInteractor(serviceRepository, schedulersProvider, appStateRepository)

    /**
     * Reads the same IUserApi, unqualified IKeyStorage, Gson and IUserResponseCacher as
     * ServiceRepository, without the core API provider or the request recorder.
     */
    @Provides
    fun provideStoriesRepository(
        userApi: IUserApi,
        keyStorage: IKeyStorage,
        gson: Gson,
        userResponseCacher: IUserResponseCacher
    ): IStoriesRepository = StoriesRepository(userApi, keyStorage, gson, userResponseCacher)

    /**
     * Each StoriesInteractor gets its own IStoriesRepository from the method above.
     */
    @Provides
    fun provideStoriesInteractor(
        storiesRepository: IStoriesRepository,
        schedulersProvider: ISchedulersProvider
    ): IStoriesInteractor = StoriesInteractor(storiesRepository, schedulersProvider)

    /**
     * Takes the same inputs as StoriesInteractor, so a change to the IStoriesRepository contract
     * affects both interactors.
     */
    @Provides
    fun provideMainStoriesInteractor(
        storiesRepository: IStoriesRepository,
        schedulersProvider: ISchedulersProvider
    ): IMainStoriesInteractor = MainStoriesInteractor(storiesRepository, schedulersProvider)

    /**
     * Depends on IPersonInteractor rather than on any repository built in this module.
     */
    @Provides
    fun provideNotificationsInteractor(
        personInteractor: IPersonInteractor,
        schedulersProvider: ISchedulersProvider
    ): INotificationsInteractor = NotificationsInteractor(personInteractor, schedulersProvider)

    /**
     * The partners' map data is kept in a preferences file of its own.
     */
    @Provides
    @Named("maps")
    fun provideMapsKeyStorage(context: Context, managerStorage: IManagerStorage): IKeyStorage =
        managerStorage.createKeyStorage(StorageType.PREFS, "obretec_ebs_maps", context)

    /**
     * The "maps" qualifier selects the preferences-backed storage from provideMapsKeyStorage
     * instead of the unqualified IKeyStorage the other repositories get. That method is unscoped,
     * so each PartnersRepository triggers a new createKeyStorage call with the same storage type,
     * name and context.
     */
    @Provides
    fun providePartnersRepository(
        userApi: IUserApi,
        cache: ICache,
        @Named("maps") keyStorage: IKeyStorage,
        gson: Gson
    ): IPartnersRepository = PartnersRepository(userApi, cache, keyStorage, gson)

    /**
     * Puts the partners and service repositories behind IProviderPartnersRepository. Building it
     * pulls a new PartnersRepository and a new ServiceRepository from the methods above.
     */
    @Provides
    fun provideProviderPartnersRepository(
        partnersRepository: IPartnersRepository,
        serviceRepository: IServiceRepository
    ): IProviderPartnersRepository = ProviderPartnersRepository(partnersRepository, serviceRepository)

    @Provides
    fun providePartnersInteractor(
        schedulersProvider: ISchedulersProvider,
        providerPartnersRepository: IProviderPartnersRepository,
        context: Context
    ): IPartnersInteractor = PartnersInteractor(context, schedulersProvider, providerPartnersRepository)

    /**
     * Uses the "gost_app_provider" ICoreApiProvider, unlike ServiceRepository.
     * UserNotRegisteredInteractor reuses this repository binding as well.
     */
    @Provides
    fun provideAboutRepository(
        @Named("gost_app_provider") coreApiProvider: ICoreApiProvider,
        userApi: IUserApi,
        cache: ICache,
        requestEventsRecorder: IRequestEventsRecorder
    ): IAboutRepository = AboutRepository(coreApiProvider, userApi, cache, requestEventsRecorder)

    /**
     * Joins AboutRepository with app state, registration and IErrorInteractor; the
     * IErrorInteractor binding is not declared in this module.
     */
    @Provides
    fun provideAboutInteractor(
        schedulersProvider: ISchedulersProvider,
        aboutRepository: IAboutRepository,
        appStateRepository: IAppStateRepository,
        registrationInteractor: IRegistrationInteractor,
        errorInteractor: IErrorInteractor
    ): IAboutInteractor = AboutInteractor(
        schedulersProvider,
        aboutRepository,
        appStateRepository,
        registrationInteractor,
        errorInteractor
    )

    /**
     * Needs only IExpanseInteractor and the schedulers, none of the repositories built here.
     */
    @Provides
    fun provideSplashInteractor(
        expanseInteractor: IExpanseInteractor,
        schedulersProvider: ISchedulersProvider
    ): ISplashInteractor = SplashInteractor(expanseInteractor, schedulersProvider)

    /**
     * The only repository here built from IUserApi alone, with no storage, Gson or cache.
     */
    @Provides
    fun provideBankServicesRepository(userApi: IUserApi): IBankServicesRepository = BankServicesRepository(userApi)

    /**
     * Takes the BankServicesRepository from the method above, plus the schedulers.
     */
    @Provides
    fun provideBankServicesInteractor(
        bankServicesRepository: IBankServicesRepository,
        schedulersProvider: ISchedulersProvider
    ): IBankServicesInteractor = BankServicesInteractor(bankServicesRepository, schedulersProvider)

    /**
     * Reuses IAboutRepository just as AboutInteractor does, and adds IResourceManager; each
     * interactor gets its own repository object.
     */
    @Provides
    fun provideUserNotRegisteredInteractor(
        schedulersProvider: ISchedulersProvider,
        aboutRepository: IAboutRepository,
        appStateRepository: IAppStateRepository,
        resourceManager: IResourceManager
    ): IUserNotRegisteredInteractor = UserNotRegisteredInteractor(
        schedulersProvider,
        aboutRepository,
        appStateRepository,
        resourceManager
    )

    /**
     * Receives IDevProcessor alongside the app interactor and the schedulers.
     */
    @Provides
    fun provideRandomNumberCheckInteractor(
        appInteractor: IAppInteractor,
        schedulersProvider: ISchedulersProvider,
        devProcessor: IDevProcessor
    ): IRandomNumberCheckInteractor = RandomNumberCheckInteractor(appInteractor, schedulersProvider, devProcessor)

    /**
     * Takes no schedulers, only the registration interactor and IResourceManager.
     */
    @Provides
    fun providePersonAgreementInteractor(
        registrationInteractor: IRegistrationInteractor,
        resourceManager: IResourceManager
    ): IPersonAgreementInteractor = PersonAgreementInteractor(registrationInteractor, resourceManager)

    /**
     * MainInteractor is built from its injected constructor, once per user component.
     */
    @Module
    interface Bindings {
        // @Binds methods must be abstract, so this one lives in an interface that UserModule
        // includes, while the @Provides methods stay on the class. The @UserScope annotation
        // requires that any component using this module carries that scope.
        @UserScope
        @Binds
        fun bindIMainInteractor(interactor: MainInteractor): IMainInteractor
    }
}
