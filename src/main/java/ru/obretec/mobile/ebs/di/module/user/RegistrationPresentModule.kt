/*
 * Dagger module that builds the error handler, contact-info validator and presenters used by the
 * registration screens. Each provider method receives its dependencies from the component's graph
 * and passes them into a constructor. The one cross-link inside the module is
 * IRegistrationErrorHandler: it is built here and is then injected into the certificate,
 * personal-data, agreement and PIN-code presenters. Several presenters also take a dagger.Lazy
 * deep-link router, so that router is only created when a presenter first asks for it.
 */
package ru.obretec.mobile.ebs.di.module.user

import dagger.Module
import dagger.Provides
import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.feature.push.interactor.IPushHandler
import ru.obretec.ebs.security.permission.IPermissionManager
import ru.obretec.ebs.security.skzi.api.RngProvider
import ru.obretec.mobile.ebs.data.ext_agreement.handler.IStartSelfRegDeepLinkRouting
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.model.interactor.person.IPersonAgreementInteractor
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.model.validation.contactInfo.ContactInfoValuesValidator
import ru.obretec.mobile.ebs.model.validation.contactInfo.IContactInfoValuesValidator
import ru.obretec.mobile.ebs.presentation.certificate.CertificatePresenter
import ru.obretec.mobile.ebs.presentation.certificates.CertificatesPresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler
import ru.obretec.mobile.ebs.presentation.error.RegistrationErrorHandler
import ru.obretec.mobile.ebs.presentation.person.PersonalDataAgreementPresenter
import ru.obretec.mobile.ebs.presentation.person.PersonalDataPresenter
import ru.obretec.mobile.ebs.presentation.pin.PinCodeInputPresenter
import ru.obretec.mobile.ebs.presentation.registration.PhonePermissionWarningPresenter
import ru.obretec.mobile.ebs.presentation.registration.StartRngBioRegistrationPresenter
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import ru.obretec.mobile.ebs.presentation.skzi.SetupSkziPresenter

/**
 * Neither the class nor any method carries a scope annotation, so Dagger calls a provider every
 * time its type is requested. Each injection site therefore gets a new presenter, and each
 * presenter gets its own IRegistrationErrorHandler instance.
 */
@Module
class RegistrationPresentModule {

    /**
     * Binds the IRegistrationErrorHandler interface to RegistrationErrorHandler. Without this
     * binding, the four presenters below that declare an IRegistrationErrorHandler parameter could
     * not be resolved.
     */
    @Provides
    fun provideRegistrationErrorHandler(
        initCategoryProvider: IInitializationCategoryProvider,
        savingMetricsInteractor: ISavingMetricsInteractor
    ): IRegistrationErrorHandler {
        return RegistrationErrorHandler(
            initCategoryProvider,
            savingMetricsInteractor
        )
    }

    @Provides
    fun provideCertificatePresenter(
        router: AppRouter,
        interactor: IRegistrationInteractor,
        errorHandler: IRegistrationErrorHandler,
        screenRecorder: IScreenRecorder
    ): CertificatePresenter {
        // Arguments are passed by position in the same order as the parameters. Any change to the
        // presenter's constructor must keep this call matching it.
        return CertificatePresenter(
            router,
            interactor,
            errorHandler,
            screenRecorder
        )
    }

    /**
     * Takes IResourceManager instead of an error handler. Unlike CertificatePresenter, it gets no
     * IRegistrationErrorHandler from this module.
     */
    @Provides
    fun provideCertificatesPresenter(
        router: AppRouter,
        registrationInteractor: IRegistrationInteractor,
        resourceManager: IResourceManager,
        screenRecorder: IScreenRecorder
    ): CertificatesPresenter {
        return CertificatesPresenter(
            router,
            registrationInteractor,
            resourceManager,
            screenRecorder
        )
    }

    /**
     * Binds IContactInfoValuesValidator to ContactInfoValuesValidator, built from the resource
     * manager. None of the presenters in this module take it as a parameter, so it is only
     * supplied where other code injects the interface.
     */
    @Provides
    fun provideContactInfoValuesValidator(resourceManager: IResourceManager): IContactInfoValuesValidator {
        return ContactInfoValuesValidator(
            resourceManager
        )
    }

    /**
     * startSelfRegDeepLinkRouting is a dagger.Lazy. The routing object is not built when this
     * presenter is built. It is created on the first get() call, and later calls on the same Lazy
     * return that same instance.
     */
    @Provides
    fun providePersonalDataAgreementPresenter(
        personalAgreementInteractor: IPersonAgreementInteractor,
        router: AppRouter,
        registrationInteractor: IRegistrationInteractor,
        errorHandler: IRegistrationErrorHandler,
        appStateRepository: IAppStateRepository,
        extAgreementInteractor: IExternalAgreementInteractor,
        startSelfRegDeepLinkRouting: dagger.Lazy<IStartSelfRegDeepLinkRouting>,
        authEventsInteractor: IAuthEventsRecorder,
        screenRecorder: IScreenRecorder,
        logoutManager: ILogoutManager,
        envChecker: EnvCheckerFeature,
    ): PersonalDataAgreementPresenter {
        // Arguments follow the parameter list one to one. That includes the trailing envChecker,
        // which the other personal-data presenter also receives.
        return PersonalDataAgreementPresenter(
            personalAgreementInteractor,
            router,
            registrationInteractor,
            errorHandler,
            appStateRepository,
            extAgreementInteractor,
            startSelfRegDeepLinkRouting,
            authEventsInteractor,
            screenRecorder,
            logoutManager,
            envChecker,
        )
    }

    /**
     * Uses almost the same dependencies as the agreement presenter. It drops the personal
     * agreement interactor and adds the initialization category provider, and screenRecorder comes
     * before authEventsInteractor here.
     */
    @Provides
    fun providePersonalDataPresenter(
        router: AppRouter,
        registrationInteractor: IRegistrationInteractor,
        errorHandler: IRegistrationErrorHandler,
        appStateRepository: IAppStateRepository,
        extAgreementInteractor: IExternalAgreementInteractor,
        startSelfRegDeepLinkRouting: dagger.Lazy<IStartSelfRegDeepLinkRouting>,
        screenRecorder: IScreenRecorder,
        authEventsInteractor: IAuthEventsRecorder,
        logoutManager: ILogoutManager,
        initCategoryProvider: IInitializationCategoryProvider,
        envChecker: EnvCheckerFeature
    ): PersonalDataPresenter {
        return PersonalDataPresenter(
            router,
            registrationInteractor,
            errorHandler,
            appStateRepository,
            extAgreementInteractor,
            startSelfRegDeepLinkRouting,
            screenRecorder,
            authEventsInteractor,
            logoutManager,
            initCategoryProvider,
            envChecker
        )
    }

    /**
     * Needs no registration interactor or error handler. It works only through the permission
     * manager, navigation and screen and category recording.
     */
    @Provides
    fun providePhonePermissionWarningPresenter(
        router: AppRouter,
        permissionManager: IPermissionManager,
        screenRecorder: IScreenRecorder,
        initCategoryProvider: IInitializationCategoryProvider
    ): PhonePermissionWarningPresenter {
        return PhonePermissionWarningPresenter(
            router,
            permissionManager,
            screenRecorder,
            initCategoryProvider
        )
    }

    /**
     * This provider has the widest dependency set in the module, combining PIN authentication,
     * push handling, SKZI library state and timing. pioInteractor is the value passed as the
     * presenter's PIN interactor.
     */
    @Provides
    fun providePinCodeInputPresenter(
        router: AppRouter,
        pioInteractor: IPinAuthInteractor,
        errorHandler: IRegistrationErrorHandler,
        pushHandler: IPushHandler,
        appStateRepository: IAppStateRepository,
        registrationInteractor: IRegistrationInteractor,
        extAgreementInteractor: IExternalAgreementInteractor,
        startSelfRegDeepLinkRouting: dagger.Lazy<IStartSelfRegDeepLinkRouting>,
        logoutManager: ILogoutManager,
        authEventsInteractor: IAuthEventsRecorder,
        skziLibStateHolder: ISkziLibStateHolder,
        screenRecorder: IScreenRecorder,
        initCategoryProvider: IInitializationCategoryProvider,
        timeLogger: ITimeLogger,
    ): PinCodeInputPresenter {
        // The call order is not the parameter order: timeLogger is passed before screenRecorder
        // and initCategoryProvider. Because the binding is positional, reordering either list must
        // keep this call in step with the constructor.
        return PinCodeInputPresenter(
            router,
            pioInteractor,
            errorHandler,
            pushHandler,
            appStateRepository,
            registrationInteractor,
            extAgreementInteractor,
            startSelfRegDeepLinkRouting,
            logoutManager,
            authEventsInteractor,
            skziLibStateHolder,
            timeLogger,
            screenRecorder,
            initCategoryProvider,
        )
    }

    /**
     * Takes IErrorHandlerV2 rather than the registration error handler built above. That type is
     * resolved from another binding in the component, not from this module.
     */
    @Provides
    fun provideSetupSkziPresenter(
        router: AppRouter,
        appInteractor: IAppInteractor,
        errorHandler: IErrorHandlerV2,
        externalAgreementInteractor: IExternalAgreementInteractor,
        startSelfRegDeepLinkRouting: dagger.Lazy<IStartSelfRegDeepLinkRouting>,
        logoutManager: ILogoutManager,
        infotecsInitLauncher: IInfotecsInitLauncher,
        initSkziLibStatusInteractor: ISkziLibStateHolder,
        appStateRepository: IAppStateRepository,
        screenRecorder: IScreenRecorder,
        initCategoryProvider: IInitializationCategoryProvider,
        timeLogger: ITimeLogger,
    ): SetupSkziPresenter {
        // The call swaps two pairs relative to the parameter list. errorHandler comes before
        // appInteractor, and timeLogger comes before screenRecorder. Keep this positional order in
        // step with the presenter's constructor.
        return SetupSkziPresenter(
            router,
            errorHandler,
            appInteractor,
            externalAgreementInteractor,
            startSelfRegDeepLinkRouting,
            logoutManager,
            infotecsInitLauncher,
            initSkziLibStatusInteractor,
            appStateRepository,
            timeLogger,
            screenRecorder,
            initCategoryProvider,
        )
    }

    /**
     * This is the only presenter here that receives RngProvider and ISchedulersProvider. The
     * module passes both straight through without configuring them.
     */
    @Provides
    fun provideStartRngBioRegistrationPresenter(
        router: AppRouter,
        interactor: IRegistrationInteractor,
        rngProvider: RngProvider,
        schedulersProvider: ISchedulersProvider,
        authEventsRecorder: IAuthEventsRecorder,
        screenRecorder: IScreenRecorder,
        initCategoryProvider: IInitializationCategoryProvider
    ): StartRngBioRegistrationPresenter {
        // Arguments are passed in the same order as the parameters, so the constructor's signature
        // must keep this order.
        return StartRngBioRegistrationPresenter(
            router,
            interactor,
            rngProvider,
            schedulersProvider,
            authEventsRecorder,
            screenRecorder,
            initCategoryProvider
        )
    }
}
