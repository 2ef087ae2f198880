/*
 * Supplies Dagger with the presenters and helper objects behind the user-facing screens. Each
 * @Provides method declares its dependencies as parameters, which Dagger resolves by type from the
 * component graph, and hands them to a constructor. Four methods bind an interface to a concrete
 * class: the user validator, the ask-question handler, the contact info validator and the user
 * error handler. Some of those bindings feed other providers here; IUserErrorHandler, for
 * instance, goes into eight presenters. No method carries a scope annotation, so Dagger calls a
 * method again for each injection and each consumer gets a new object.
 */
package ru.obretec.mobile.ebs.di.module.user

import dagger.Lazy
import dagger.Module
import dagger.Provides

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obdafen.headless.pinservice.api.PinServiceFeature
import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.network.INetworkManager
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.IAnalyticsInteractor
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository
import ru.obretec.ebs.core.oldcore.api.event.interactor.IVerificationEventInteractor
import ru.obretec.ebs.core.oldcore.api.person.interactor.IActiveDevicesInteractor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.oldcore.api.registration.repository.IRegistrationRepository
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.security.permission.IPermissionManager
import ru.obretec.mobile.ebs.data.network.IDisclaimerInteractor
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationManager
import ru.obretec.mobile.ebs.domain.esia_agreement.interactor.IAgreementOrganizationsInteractor
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.domain.mfoVerification.intercactor.IMfoVerificationInteractor
import ru.obretec.mobile.ebs.domain.session.ISessionRepository
import ru.obretec.mobile.ebs.model.interactor.about.IAboutInteractor
import ru.obretec.mobile.ebs.model.interactor.bank_service.IBankServicesInteractor
import ru.obretec.mobile.ebs.model.interactor.main.IMainInteractor
import ru.obretec.mobile.ebs.model.interactor.partners.IPartnersInteractor
import ru.obretec.mobile.ebs.model.interactor.random_number_check.IRandomNumberCheckInteractor
import ru.obretec.mobile.ebs.model.interactor.service.IServiceInteractor
import ru.obretec.mobile.ebs.model.interactor.splash.ISplashInteractor
import ru.obretec.mobile.ebs.model.interactor.stories.IStoriesInteractor
import ru.obretec.mobile.ebs.model.interactor.user_not_registered.IUserNotRegisteredInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.model.validation.about.AskQuestionValuesHandler
import ru.obretec.mobile.ebs.model.validation.about.IAskQuestionValuesHandler
import ru.obretec.mobile.ebs.model.validation.contactInfo.ContactInfoValuesValidator
import ru.obretec.mobile.ebs.model.validation.contactInfo.IContactInfoValuesValidator
import ru.obretec.mobile.ebs.model.validation.user_not_registered.IUserNotRegisteredValidator
import ru.obretec.mobile.ebs.model.validation.user_not_registered.UserNotRegisteredValidator
import ru.obretec.mobile.ebs.presentation.about.help.HelpAnswerDetailsPresenter
import ru.obretec.mobile.ebs.presentation.about.help.HelpPresenter
import ru.obretec.mobile.ebs.presentation.active_devices.ActiveDevicesPresenter
import ru.obretec.mobile.ebs.presentation.app_settings.AppSettingsPresenter
import ru.obretec.mobile.ebs.presentation.bank_service.BankServicePresenter
import ru.obretec.mobile.ebs.presentation.bio_status.ProfileBioStatusPresenter
import ru.obretec.mobile.ebs.presentation.bio_status.UpgradeBioStatusPresenter
import ru.obretec.mobile.ebs.presentation.bio_status.no_esia.EsiaStatusWidgetPresenter
import ru.obretec.mobile.ebs.presentation.bottom_sheet.noEsiaGuide.NoEsiaBioStatusBottomSheetPresenter
import ru.obretec.mobile.ebs.presentation.disclaimer.DisclaimerPresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler
import ru.obretec.mobile.ebs.presentation.error.UserErrorHandler
import ru.obretec.mobile.ebs.presentation.integrity_check.IntegrityCheckPresenter
import ru.obretec.mobile.ebs.presentation.integrity_check.files.IntegrityFilesPresenter
import ru.obretec.mobile.ebs.presentation.main.MainActivityPresenter
import ru.obretec.mobile.ebs.presentation.organization_deeplink_checker.OrganizationDeepLinkCheckerPresenter
import ru.obretec.mobile.ebs.presentation.partners.BuildRouteDialogPresenter
import ru.obretec.mobile.ebs.presentation.partners.RegistrationListPresenter
import ru.obretec.mobile.ebs.presentation.partners.RegistrationMapPresenter
import ru.obretec.mobile.ebs.presentation.partners.UserNotRegisteredPresenter
import ru.obretec.mobile.ebs.presentation.person.AgreementOrganizationsPresenter
import ru.obretec.mobile.ebs.presentation.profile.ProfilePresenter
import ru.obretec.mobile.ebs.presentation.random_number_check.RandomNumberCheckPresenter
import ru.obretec.mobile.ebs.presentation.security.VerificationCodeInfoBSPresenter
import ru.obretec.mobile.ebs.presentation.security.VerificationCodeInfoPresenter
import ru.obretec.mobile.ebs.presentation.security.VerificationCodePresenter
import ru.obretec.mobile.ebs.presentation.service_list.ServiceListPresenter
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import ru.obretec.mobile.ebs.presentation.splash.SplashScreenPresenter
import ru.obretec.mobile.ebs.presentation.stories.StoriesPresenter
import ru.obretec.mobile.ebs.presentation.stories.StoriesSectionsPresenter
import ru.obretec.mobile.ebs.presentation.support.ContactSupportPresenter
import ru.obretec.mobile.ebs.utils.InstallReferrer

/**
 * The module has no fields and no constructor arguments, so Dagger can create it itself, and every
 * binding comes from the provider methods below.
 */
@Module
class UserPresentModule {

    /**
     * Builds the stories-sections presenter from the router, the stories interactor and the
     * IUserErrorHandler produced by provideUserErrorHandler in this module.
     */
    @Provides
    fun provideStoriesSectionsPresenter(
            appRouter: AppRouter,
            storiesInteractor: IStoriesInteractor,
            errorHandler: IUserErrorHandler
    ): StoriesSectionsPresenter {
        return StoriesSectionsPresenter(appRouter, storiesInteractor, errorHandler)
    }

    /**
     * The parameter list is empty, so this presenter needs nothing from the graph and is built
     * with its no-argument constructor.
     */
    @Provides
    fun provideUpgradeBioStatusPresenter(
    ): UpgradeBioStatusPresenter {
        return UpgradeBioStatusPresenter()
    }

    /**
     * Takes six dependencies. The validator is the UserNotRegisteredValidator built by
     * provideUserNotRegisteredValidator just below, and the error handler comes from
     * provideUserErrorHandler.
     */
    @Provides
    fun provideUserNotRegisteredPresenter(
            appRouter: AppRouter,
            errorHandler: IUserErrorHandler,
            validator: IUserNotRegisteredValidator,
            registrationInteractor: IRegistrationInteractor,
            userNotRegisteredInteractor: IUserNotRegisteredInteractor,
            screenRecorder: IScreenRecorder
    ): UserNotRegisteredPresenter {
        // Arguments are passed positionally in the same order as the provider's parameters. If the
        // presenter's constructor changes, this call must be updated to match it.
        return UserNotRegisteredPresenter(
                appRouter,
                errorHandler,
                validator,
                registrationInteractor,
                userNotRegisteredInteractor,
                screenRecorder
        )
    }

    /**
     * Binds IUserNotRegisteredValidator to UserNotRegisteredValidator. Consumers see only the
     * interface, so changing the implementation touches just this method.
     */
    @Provides
    fun provideUserNotRegisteredValidator(
            resourceManager: IResourceManager
    ): IUserNotRegisteredValidator {
        // The resource manager is the validator's only dependency.
        return UserNotRegisteredValidator(resourceManager)
    }

    /**
     * Only the router is injected, so this presenter receives no interactor or repository from the
     * graph.
     */
    @Provides
    fun provideVerificationCodeInfoBSPresenter(
            router: AppRouter
    ): VerificationCodeInfoBSPresenter {
        return VerificationCodeInfoBSPresenter(router)
    }

    /**
     * Has the same single router dependency as the VerificationCodeInfoBSPresenter provider above,
     * and each gets its own presenter instance.
     */
    @Provides
    fun provideVerificationCodeInfoPresenter(
            router: AppRouter
    ): VerificationCodeInfoPresenter {
        return VerificationCodeInfoPresenter(router)
    }

    /**
     * Combines the registration and app repositories with the PIN service feature API. Unlike most
     * presenters here, it gets neither an error handler nor a screen recorder.
     */
    @Provides
    fun provideVerificationCodePresenter(
            router: AppRouter,
            registrationRepository: IRegistrationRepository,
            appRepository: IAppRepository,
            pinServiceFeature: PinServiceFeature
    ): VerificationCodePresenter {
        return VerificationCodePresenter(
                router,
                registrationRepository,
                appRepository,
                pinServiceFeature
        )
    }

    /**
     * Takes IErrorHandlerV2 instead of the IUserErrorHandler bound in this module, alongside the
     * logout manager and the app state repository.
     */
    @Provides
    fun provideActiveDevicesPresenter(
            errorHandler: IErrorHandlerV2,
            activeDevicesInteractor: IActiveDevicesInteractor,
            logoutManager: ILogoutManager,
            appStateRepository: IAppStateRepository,
            screenRecorder: IScreenRecorder
    ): ActiveDevicesPresenter {
        return ActiveDevicesPresenter(
                errorHandler,
                activeDevicesInteractor,
                logoutManager,
                appStateRepository,
                screenRecorder
        )
    }

    /**
     * Takes ten dependencies. The IGostRequestInteractor arrives under the name esiaController,
     * and ISchedulersProvider is requested here and by the splash presenter only.
     */
    @Provides
    fun provideAgreementOrganizationsPresenter(
            router: AppRouter,
            errorHandler: IErrorHandlerV2,
            schedulers: ISchedulersProvider,
            esiaController: IGostRequestInteractor,
            agreementOrganizationsInteractor: IAgreementOrganizationsInteractor,
            externalAgreement: IExternalAgreementInteractor,
            authTwoFactorInteractor: IAuthTwoFactorInteractor,
            screenRecorder: IScreenRecorder,
            delegationManager: IEsiaDelegationManager,
            deeplinkEventRecorder: IDeeplinkEventRecorder
    ): AgreementOrganizationsPresenter {
        // The screen recorder is the eighth provider parameter but is passed last, after the
        // delegation manager and deeplink recorder. Dagger fills provider parameters by type, so
        // their order does not matter, but the argument order here has to follow the constructor.
        return AgreementOrganizationsPresenter(
                router,
                errorHandler,
                schedulers,
                esiaController,
                agreementOrganizationsInteractor,
                externalAgreement,
                authTwoFactorInteractor,
                delegationManager,
                deeplinkEventRecorder,
                screenRecorder
        )
    }

    /**
     * Settings presenter built from the router, the registration interactor and the screen
     * recorder.
     */
    @Provides
    fun provideAppSettingsPresenter(
            router: AppRouter,
            registrationInteractor: IRegistrationInteractor,
            screenRecorder: IScreenRecorder
    ): AppSettingsPresenter {
        return AppSettingsPresenter(router, registrationInteractor, screenRecorder)
    }

    /**
     * Binds IAskQuestionValuesHandler to AskQuestionValuesHandler. provideContactSupportPresenter
     * below consumes this binding under the parameter name validator.
     */
    @Provides
    fun provideAskQuestionValuesHandler(
            resourceManager: IResourceManager
    ): IAskQuestionValuesHandler {
        return AskQuestionValuesHandler(resourceManager)
    }

    /**
     * Gets both the bank services interactor and the registration interactor, plus the user error
     * handler from this module.
     */
    @Provides
    fun provideBankServicePresenter(
            appRouter: AppRouter,
            bankServicesInteractor: IBankServicesInteractor,
            registrationInteractor: IRegistrationInteractor,
            errorHandler: IUserErrorHandler
    ): BankServicePresenter {
        // The arguments keep the provider's parameter order.
        return BankServicePresenter(
                appRouter,
                bankServicesInteractor,
                registrationInteractor,
                errorHandler
        )
    }

    /**
     * IPartnersInteractor is also requested by the registration list, registration map and main
     * activity providers.
     */
    @Provides
    fun provideBuildRouteDialogPresenter(
            router: AppRouter,
            partnersInteractor: IPartnersInteractor
    ): BuildRouteDialogPresenter {
        return BuildRouteDialogPresenter(router, partnersInteractor)
    }

    /**
     * Binds IContactInfoValuesValidator to ContactInfoValuesValidator, which, like the other
     * validators here, is built from the resource manager alone.
     */
    @Provides
    fun provideContactInfoValuesValidator(
            resourceManager: IResourceManager
    ): IContactInfoValuesValidator {
        return ContactInfoValuesValidator(resourceManager)
    }

    /**
     * The IAskQuestionValuesHandler bound above arrives here as validator. ISecurityInteractor is
     * requested by this provider and by no other method in the module.
     */
    @Provides
    fun provideContactSupportPresenter(
            router: AppRouter,
            aboutInteractor: IAboutInteractor,
            validator: IAskQuestionValuesHandler,
            errorHandler: IUserErrorHandler,
            securityInteractor: ISecurityInteractor,
            screenRecorder: IScreenRecorder,
            appStateRepository: IAppStateRepository
    ): ContactSupportPresenter {
        // appStateRepository is passed before screenRecorder, the reverse of the provider's
        // parameter list, because this call follows the constructor's order.
        return ContactSupportPresenter(
                router,
                aboutInteractor,
                validator,
                errorHandler,
                securityInteractor,
                appStateRepository,
                screenRecorder
        )
    }

    /**
     * Needs only the router and the screen recorder.
     */
    @Provides
    fun provideDisclaimerPresenter(
            router: AppRouter,
            screenRecorder: IScreenRecorder
    ): DisclaimerPresenter {
        return DisclaimerPresenter(router, screenRecorder)
    }

    /**
     * The one source of IUserErrorHandler in this module, pairing the initialization category
     * provider with the metrics-saving interactor. Because the method is unscoped, each of the
     * eight presenters that request it gets a separate UserErrorHandler.
     */
    @Provides
    fun provideUserErrorHandler(
            initCategoryProvider: IInitializationCategoryProvider,
            savingMetricsInteractor: ISavingMetricsInteractor
    ): IUserErrorHandler {
        return UserErrorHandler(initCategoryProvider, savingMetricsInteractor)
    }

    /**
     * Takes the registration interactor before the router, the reverse of most providers here, and
     * the constructor call keeps that order.
     */
    @Provides
    fun provideEsiaStatusWidgetPresenter(
            registrationInteractor: IRegistrationInteractor,
            router: AppRouter
    ): EsiaStatusWidgetPresenter {
        return EsiaStatusWidgetPresenter(registrationInteractor, router)
    }

    /**
     * Shares IAboutInteractor with HelpPresenter and ContactSupportPresenter, and additionally
     * takes the resource manager.
     */
    @Provides
    fun provideHelpAnswerDetailsPresenter(
            router: AppRouter,
            aboutInteractor: IAboutInteractor,
            resourceManager: IResourceManager,
            screenRecorder: IScreenRecorder
    ): HelpAnswerDetailsPresenter {
        return HelpAnswerDetailsPresenter(router, aboutInteractor, resourceManager, screenRecorder)
    }

    /**
     * Help list presenter built from the router, the about interactor and the screen recorder.
     */
    @Provides
    fun provideHelpPresenter(
            router: AppRouter,
            aboutInteractor: IAboutInteractor,
            screenRecorder: IScreenRecorder
    ): HelpPresenter {
        return HelpPresenter(router, aboutInteractor, screenRecorder)
    }

    /**
     * The ISkziLibStateHolder parameter is named initSkziInteractor here, while
     * MainActivityPresenter requests the same type as skziLibStateHolder.
     */
    @Provides
    fun provideIntegrityCheckPresenter(
            router: AppRouter,
            appInteractor: IAppInteractor,
            initSkziInteractor: ISkziLibStateHolder,
            errorHandler: IErrorHandlerV2,
            screenRecorder: IScreenRecorder
    ): IntegrityCheckPresenter {
        // The arguments keep the provider's parameter order.
        return IntegrityCheckPresenter(
                router,
                appInteractor,
                initSkziInteractor,
                errorHandler,
                screenRecorder
        )
    }

    /**
     * The screen recorder is the only injected dependency.
     */
    @Provides
    fun provideIntegrityFilesPresenter(
            screenRecorder: IScreenRecorder
    ): IntegrityFilesPresenter {
        return IntegrityFilesPresenter(screenRecorder)
    }

    /**
     * The largest provider, with 22 dependencies spanning app state, registration, partners,
     * session, logout, analytics, deeplinks, the PIN service, permissions, EnvCheckerFeature and
     * IMfoVerificationInteractor. InstallReferrer is wrapped in dagger.Lazy, so it is not created
     * along with the presenter. The first get() builds it, and later get() calls on that same Lazy
     * return the same object.
     */
    @Provides
    fun provideMainActivityPresenter(
            appInteractor: IAppInteractor,
            registrationInteractor: IRegistrationInteractor,
            partnersInteractor: IPartnersInteractor,
            verificationEventInteractor: IVerificationEventInteractor,
            router: AppRouter,
            sessionRepository: ISessionRepository,
            errorHandler: IErrorHandlerV2,
            externalAgreement: IExternalAgreementInteractor,
            installReferrer: Lazy<InstallReferrer>,
            logoutManager: ILogoutManager,
            infotecsInitLauncher: IInfotecsInitLauncher,
            disclaimerInteractor: IDisclaimerInteractor,
            analyticsInteractor: IAnalyticsInteractor,
            appStateRepository: IAppStateRepository,
            skziLibStateHolder: ISkziLibStateHolder,
            deeplinkEventRecorder: IDeeplinkEventRecorder,
            pinServiceFeature: PinServiceFeature,
            registrationRepository: IRegistrationRepository,
            appRepository: IAppRepository,
            permissionManager: IPermissionManager,
            envChecker: EnvCheckerFeature,
            mfoVerificationInteractor: IMfoVerificationInteractor,
    ): MainActivityPresenter {
        // All 22 arguments follow the provider's parameter order one for one. The trailing comma
        // after the last argument, like the one after the last parameter, is valid Kotlin and
        // changes nothing.
        return MainActivityPresenter(
                appInteractor,
                registrationInteractor,
                partnersInteractor,
                verificationEventInteractor,
                router,
                sessionRepository,
                errorHandler,
                externalAgreement,
                installReferrer,
                logoutManager,
                infotecsInitLauncher,
                disclaimerInteractor,
                analyticsInteractor,
                appStateRepository,
                skziLibStateHolder,
                deeplinkEventRecorder,
                pinServiceFeature,
                registrationRepository,
                appRepository,
                permissionManager,
                envChecker,
                mfoVerificationInteractor,
        )
    }

    /**
     * Bottom sheet presenter built from the router, the resource manager and the screen recorder.
     */
    @Provides
    fun provideNoEsiaBioStatusBottomSheetPresenter(
            router: AppRouter,
            resourceManager: IResourceManager,
            screenRecorder: IScreenRecorder
    ): NoEsiaBioStatusBottomSheetPresenter {
        return NoEsiaBioStatusBottomSheetPresenter(router, resourceManager, screenRecorder)
    }

    /**
     * Shares IExternalAgreementInteractor with the agreement organizations and main activity
     * providers.
     */
    @Provides
    fun provideOrganizationDeepLinkCheckerPresenter(
            router: AppRouter,
            externalAgreement: IExternalAgreementInteractor,
            screenRecorder: IScreenRecorder
    ): OrganizationDeepLinkCheckerPresenter {
        return OrganizationDeepLinkCheckerPresenter(router, externalAgreement, screenRecorder)
    }

    /**
     * No router is injected, so this presenter receives no navigation dependency. It gets the
     * registration interactor, the resource manager and the app state repository.
     */
    @Provides
    fun provideProfileBioStatusPresenter(
            registrationInteractor: IRegistrationInteractor,
            resourceManager: IResourceManager,
            appStateRepository: IAppStateRepository
    ): ProfileBioStatusPresenter {
        return ProfileBioStatusPresenter(registrationInteractor, resourceManager, appStateRepository)
    }

    /**
     * Pairs the logout manager and the app state repository with the user error handler from this
     * module.
     */
    @Provides
    fun provideProfilePresenter(
            router: AppRouter,
            errorHandler: IUserErrorHandler,
            appStateRepository: IAppStateRepository,
            logoutManager: ILogoutManager,
            screenRecorder: IScreenRecorder
    ): ProfilePresenter {
        return ProfilePresenter(
                router,
                errorHandler,
                appStateRepository,
                logoutManager,
                screenRecorder
        )
    }

    /**
     * Takes no router, and the user error handler comes from provideUserErrorHandler.
     */
    @Provides
    fun provideRandomNumberCheckPresenter(
            randomNumberCheckInteractor: IRandomNumberCheckInteractor,
            errorHandler: IUserErrorHandler,
            screenRecorder: IScreenRecorder
    ): RandomNumberCheckPresenter {
        return RandomNumberCheckPresenter(
                randomNumberCheckInteractor,
                errorHandler,
                screenRecorder
        )
    }

    /**
     * Takes IErrorHandlerV2, whereas the registration map provider below takes no error handler at
     * all.
     */
    @Provides
    fun provideRegistrationListPresenter(
            router: AppRouter,
            partnersInteractor: IPartnersInteractor,
            errorHandler: IErrorHandlerV2
    ): RegistrationListPresenter {
        return RegistrationListPresenter(router, partnersInteractor, errorHandler)
    }

    /**
     * Combines the partners and registration interactors with the router and the screen recorder.
     */
    @Provides
    fun provideRegistrationMapPresenter(
            router: AppRouter,
            partnersInteractor: IPartnersInteractor,
            registrationInteractor: IRegistrationInteractor,
            screenRecorder: IScreenRecorder
    ): RegistrationMapPresenter {
        return RegistrationMapPresenter(
                router,
                partnersInteractor,
                registrationInteractor,
                screenRecorder
        )
    }

    /**
     * Pairs the service interactor with IMainInteractor, which no other provider in this module
     * requests.
     */
    @Provides
    fun provideServiceListPresenter(
            appRouter: AppRouter,
            serviceInteractor: IServiceInteractor,
            mainInteractor: IMainInteractor,
            screenRecorder: IScreenRecorder
    ): ServiceListPresenter {
        return ServiceListPresenter(
                appRouter,
                serviceInteractor,
                mainInteractor,
                screenRecorder
        )
    }

    /**
     * INetworkManager is requested only here. IInitializationCategoryProvider is requested both
     * here and by provideUserErrorHandler, so the splash presenter and its error handler each
     * receive it through a separate injection.
     */
    @Provides
    fun provideSplashScreenPresenter(
            splashInteractor: ISplashInteractor,
            router: AppRouter,
            schedulersProvider: ISchedulersProvider,
            errorHandler: IUserErrorHandler,
            networkManager: INetworkManager,
            screenRecorder: IScreenRecorder,
            initCategoryProvider: IInitializationCategoryProvider
    ): SplashScreenPresenter {
        // errorHandler is passed before schedulersProvider, the reverse of the parameter list, so
        // that the call follows the constructor's order.
        return SplashScreenPresenter(
                splashInteractor,
                router,
                errorHandler,
                schedulersProvider,
                networkManager,
                screenRecorder,
                initCategoryProvider
        )
    }

    /**
     * Has the same dependencies as the stories-sections presenter plus the registration
     * interactor.
     */
    @Provides
    fun provideStoriesPresenter(
            appRouter: AppRouter,
            storiesInteractor: IStoriesInteractor,
            errorHandler: IUserErrorHandler,
            registrationInteractor: IRegistrationInteractor
    ): StoriesPresenter {
        return StoriesPresenter(appRouter, storiesInteractor, errorHandler, registrationInteractor)
    }
}
