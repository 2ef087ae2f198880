/*
 * Wires the developer-tools feature into Dagger, covering repositories, interactors, a
 * Retrofit-backed consent API and the presenters for the developer screens. Dependencies flow
 * upward through the graph: the runtime-command repository feeds its interactor, and the file
 * manager plus many shared app components feed the dev interactor. Most presenters then take the
 * dev interactor, some alongside the router, IResourceManager or the network request log. No
 * provider here carries a scope annotation, so Dagger calls each method anew for every injection
 * point. Declaration order does not matter, because Dagger resolves each parameter by its type.
 */
package ru.obretec.mobile.ebs.di.module.dev

import android.content.Context
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.network.model.NetworkRequests
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.model.api.IConsentApi
import ru.obretec.mobile.ebs.model.interactor.dev.DevFileManager
import ru.obretec.mobile.ebs.model.interactor.dev.DevInteractor
import ru.obretec.mobile.ebs.model.interactor.dev.DevRuntimeCommandInteractor
import ru.obretec.mobile.ebs.model.interactor.dev.IDevFileManager
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor
import ru.obretec.mobile.ebs.model.interactor.dev.IDevRuntimeCommandInteractor
import ru.obretec.mobile.ebs.model.repository.dev.DevConsentRepository
import ru.obretec.mobile.ebs.model.repository.dev.IDevConsentRepository
import ru.obretec.mobile.ebs.model.repository.partners.IPartnersRepository
import ru.obretec.mobile.ebs.model.repository.stories.IStoriesRepository
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.dev.DevAppFilesSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevConsentPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevErrorPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevFileManagerSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevLifetimePresenter
import ru.obretec.mobile.ebs.presentation.dev.DevNetworkLogDetailsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevNetworkLogPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevPinPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevScanPassportSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevSelfRegPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevSkziSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevUserInfoSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevVerificationInterruptedPresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler
import ru.obretec.mobile.ebs.repositories.DevRuntimeCommandRepository
import ru.obretec.mobile.ebs.repositories.IDevRuntimeCommandRepository

/**
 * Because every provider here is unscoped, a request for IDevInteractor runs createDevInteractor
 * again. That builds a new instance together with new copies of the dependencies it takes from
 * this module, such as the file manager.
 */
@Module
class DevModule {

    //region interactors

    @Provides
    fun createDevInteractor(
        partnersRepository: IPartnersRepository,
        storiesRepository: IStoriesRepository,
        appInteractor: IAppInteractor,
        appKeyStorage: IKeyStorage,
        schedulersProvider: ISchedulersProvider,
        devFileManager: IDevFileManager,
        devProcessor: IDevProcessor,
        registrationInteractor: IRegistrationInteractor,
        appStateRepository: IAppStateRepository
    ): IDevInteractor =
        DevInteractor(
            partnersRepository,
            storiesRepository,
            appInteractor,
            appKeyStorage,
            schedulersProvider,
            devFileManager,
            devProcessor,
            registrationInteractor,
            appStateRepository
        )

    /**
     * DevFileManager needs only the Context, which must be bound elsewhere in the component. The
     * resulting IDevFileManager is one of the inputs of createDevInteractor.
     */
    @Provides
    fun createDevFileManager(
        context: Context
    ): IDevFileManager = DevFileManager(context)

    /**
     * Pairs the command repository with the schedulers provider. Since the repository provider is
     * unscoped, each interactor built here receives its own repository rather than a shared one.
     */
    @Provides
    fun createDevRuntimeCommandInteractor(
        devRuntimeCommandRepository: IDevRuntimeCommandRepository,
        schedulersProvider: ISchedulersProvider
    ): IDevRuntimeCommandInteractor = DevRuntimeCommandInteractor(devRuntimeCommandRepository, schedulersProvider)

    /**
     * Takes no parameters, so Dagger can satisfy it without any other binding. Within this module
     * it is consumed by createDevRuntimeCommandInteractor.
     */
    @Provides
    fun createDevRuntimeCommandRepository(): IDevRuntimeCommandRepository = DevRuntimeCommandRepository()

    //endregion

    //region api

    @Provides
    fun createConsentApi(retrofit: Retrofit): IConsentApi = retrofit.create(IConsentApi::class.java)

    //endregion

    @Provides
    fun createDevConsentRepository(
        api: IConsentApi,
        appStateRepository: IAppStateRepository,
        schedulersProvider: ISchedulersProvider
    ): IDevConsentRepository = DevConsentRepository(api, appStateRepository, schedulersProvider)

    //region presenters

    @Provides
    fun createDevConsentPresenter(
        devConsentRepository: DevConsentRepository
    ): DevConsentPresenter = DevConsentPresenter(devConsentRepository)

    /**
     * Built with no arguments, so this presenter receives no collaborators from the graph.
     */
    @Provides
    fun createDevAppFilesSettingsPresenter(): DevAppFilesSettingsPresenter = DevAppFilesSettingsPresenter()

    /**
     * Receives both a general error handler and a registration error handler, and both must be
     * bound outside this module.
     */
    @Provides
    fun createDevErrorPresenter(
        errorHandler: IErrorHandlerV2,
        registrationHandler: IRegistrationErrorHandler
    ): DevErrorPresenter = DevErrorPresenter(errorHandler, registrationHandler)

    /**
     * Depends on IDevInteractor like most presenters below. Because that provider is unscoped,
     * this presenter gets its own interactor instance.
     */
    @Provides
    fun createDevFileManagerSettingsPresenter(
        devInteractor: IDevInteractor
    ): DevFileManagerSettingsPresenter = DevFileManagerSettingsPresenter(devInteractor)

    /**
     * Same single-dependency shape as the file manager settings presenter, but with a separately
     * created dev interactor.
     */
    @Provides
    fun createDevLifetimePresenter(
        devInteractor: IDevInteractor
    ): DevLifetimePresenter = DevLifetimePresenter(devInteractor)

    /**
     * NetworkRequests is bound outside this module. The details presenter gets only that log,
     * without the router.
     */
    @Provides
    fun createDevNetworkLogDetailsPresenter(
        networkRequests: NetworkRequests
    ): DevNetworkLogDetailsPresenter = DevNetworkLogDetailsPresenter(networkRequests)

    /**
     * Unlike the details presenter, this one also receives AppRouter; it is the only one of the
     * two network-log presenters that does.
     */
    @Provides
    fun createDevNetworkLogPresenter(
        router: AppRouter,
        networkRequests: NetworkRequests
    ): DevNetworkLogPresenter = DevNetworkLogPresenter(router, networkRequests)

    /**
     * Combines the router with the dev interactor; no other dependency is injected.
     */
    @Provides
    fun createDevPresenter(
        router: AppRouter,
        devInteractor: IDevInteractor
    ): DevPresenter = DevPresenter(router, devInteractor)

    /**
     * Another presenter built around a fresh dev interactor and nothing else.
     */
    @Provides
    fun createDevSelfRegPresenter(
        devInteractor: IDevInteractor
    ): DevSelfRegPresenter = DevSelfRegPresenter(devInteractor)

    /**
     * Takes the dev interactor plus IResourceManager. ServiceModule can provide IResourceManager
     * from the Context.
     */
    @Provides
    fun createDevScanPassportSettingsPresenter(
        devInteractor: IDevInteractor,
        resourceManager: IResourceManager
    ): DevScanPassportSettingsPresenter = DevScanPassportSettingsPresenter(devInteractor, resourceManager)

    /**
     * Has the widest set of dependencies among these presenters: the router, the dev and app
     * interactors, and the runtime-command interactor built by createDevRuntimeCommandInteractor.
     */
    @Provides
    fun createDevSettingsPresenter(
        router: AppRouter,
        devInteractor: IDevInteractor,
        appInteractor: IAppInteractor,
        devRuntimeCommandInteractor: IDevRuntimeCommandInteractor
    ): DevSettingsPresenter = DevSettingsPresenter(router, devInteractor, appInteractor, devRuntimeCommandInteractor)

    /**
     * Same dev interactor plus resource manager pair as the passport scanning settings presenter.
     */
    @Provides
    fun createDevSkziSettingsPresenter(
        devInteractor: IDevInteractor,
        resourceManager: IResourceManager
    ): DevSkziSettingsPresenter = DevSkziSettingsPresenter(devInteractor, resourceManager)

    /**
     * Also pairs the dev interactor with IResourceManager, so it shares the construction pattern
     * of the two settings providers above.
     */
    @Provides
    fun createDevUserInfoSettingsPresenter(
        devInteractor: IDevInteractor,
        resourceManager: IResourceManager
    ): DevUserInfoSettingsPresenter = DevUserInfoSettingsPresenter(devInteractor, resourceManager)

    /**
     * The parameter is named interactor rather than devInteractor. Dagger matches by type only, so
     * it still receives the IDevInteractor binding.
     */
    @Provides
    fun provideDevPinPresenter(
        interactor: IDevInteractor
    ): DevPinPresenter = DevPinPresenter(interactor)

    /**
     * Follows the same shape as provideDevPinPresenter: each injection builds a new presenter and
     * a new dev interactor.
     */
    @Provides
    fun provideDevVerificationInterruptedPresenter(
        interactor: IDevInteractor
    ): DevVerificationInterruptedPresenter = DevVerificationInterruptedPresenter(interactor)

    //endregion
}
