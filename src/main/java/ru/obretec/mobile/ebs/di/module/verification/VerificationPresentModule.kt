/*
 * Supplies the presenters of the verification screens. Each is built on the shared
 * IVerificationFlowInteractor binding, and most also use IVerificationRouter. Presenter providers
 * carry no scope, so Dagger constructs a new presenter on every injection, while the user error
 * handler is @Singleton and shared. Constructor calls pass arguments positionally, sometimes in a
 * different order from the parameter list, so the call order is what has to match each
 * constructor.
 */
package ru.obretec.mobile.ebs.di.module.verification

import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IVerificationEventRecorder
import ru.obretec.ebs.core.oldcore.api.event.interactor.IVerificationEventInteractor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor
import ru.obretec.mobile.ebs.data.mfo_verification.handler.MfoVerificationDeepLinkRouting
import ru.obretec.mobile.ebs.data.network.IDisclaimerInteractor
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor
import ru.obretec.mobile.ebs.domain.image_processor.IImageProcessor
import ru.obretec.mobile.ebs.domain.mfoVerification.intercactor.IMfoVerificationInteractor
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IVerificationRouter
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.ebs.AuthEbsPresenter
import ru.obretec.mobile.ebs.presentation.ebs.BioRecordEbsPresenter
import ru.obretec.mobile.ebs.presentation.ebs.BioSendEbsPresenter
import ru.obretec.mobile.ebs.presentation.ebs.BioStartEbsPresenter
import ru.obretec.mobile.ebs.presentation.ebs.EsiaAuthEbsPresenter
import ru.obretec.mobile.ebs.presentation.ebs.StartEbsPresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler
import ru.obretec.mobile.ebs.presentation.error.UserErrorHandler
import ru.obretec.mobile.ebs.presentation.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoPresenter

@Module
internal class VerificationPresentModule {
    /**
     * MfoVerificationDeepLinkRouting arrives wrapped in dagger.Lazy, so it is created only on the
     * first get() and then reused by that Lazy. Every other argument is resolved when the
     * presenter is built.
     */
    @Provides
    fun provideAuthEbsPresenter(
        eventInteractor: IVerificationEventInteractor,
        interactor: IVerificationFlowInteractor,
        router: IVerificationRouter,
        appRouter: AppRouter,
        skziStatusInteractor: ISkziLibStateHolder,
        disclaimerInteractor: IDisclaimerInteractor,
        deeplinkEventRecorder: IDeeplinkEventRecorder,
        mfoVerificationInteractor: IMfoVerificationInteractor,
        mfoVerificationDeepLinkRouting: Lazy<MfoVerificationDeepLinkRouting>,
        verificationEventRecorder: IVerificationEventRecorder
    ): AuthEbsPresenter = AuthEbsPresenter(
        eventInteractor,
        interactor,
        router,
        appRouter,
        skziStatusInteractor,
        disclaimerInteractor,
        deeplinkEventRecorder,
        mfoVerificationInteractor,
        mfoVerificationDeepLinkRouting,
        verificationEventRecorder
    )

    /**
     * router and sendRouter are both the unqualified IVerificationRouter. That binding resolves to
     * one singleton, so the presenter receives the same object twice.
     */
    @Provides
    fun provideBioRecordEbsPresenter(
        interactor: IVerificationFlowInteractor,
        registrationInteractor: IRegistrationInteractor,
        router: IVerificationRouter,
        sendRouter: IVerificationRouter,
        resourceManager: IResourceManager,
        screenRecorder: IScreenRecorder,
        envChecker: EnvCheckerFeature
    ): BioRecordEbsPresenter =
        BioRecordEbsPresenter(
            interactor,
            registrationInteractor,
            router,
            sendRouter,
            resourceManager,
            envChecker,
            screenRecorder
        )

    @Provides
    fun provideBioSendEbsPresenter(
        interactor: IVerificationFlowInteractor,
        registrationInteractor: IRegistrationInteractor,
        router: IVerificationRouter,
        screenRecorder: IScreenRecorder,
        envChecker: EnvCheckerFeature
    ): BioSendEbsPresenter = BioSendEbsPresenter(
        interactor,
        registrationInteractor,
        router,
        envChecker,
        screenRecorder
    )

    @Provides
    fun provideBioStartEbsPresenter(
        interactor: IVerificationFlowInteractor,
        router: IVerificationRouter,
        screenRecorder: IScreenRecorder,
        envChecker: EnvCheckerFeature
    ): BioStartEbsPresenter = BioStartEbsPresenter(
        interactor,
        router,
        envChecker,
        screenRecorder
    )

    /**
     * Unlike the other presenters here, it takes IErrorHandlerV2 and AppRouter directly instead of
     * IVerificationRouter. It also takes the auth events recorder and the initialization category
     * provider.
     */
    @Provides
    fun provideEbsTwoFactorAuthPhotoPresenter(
        interactor: IVerificationFlowInteractor,
        errorHandler: IErrorHandlerV2,
        imageProcessor: IImageProcessor,
        appRouter: AppRouter,
        authEventRecorder: IAuthEventsRecorder,
        screenRecorder: IScreenRecorder,
        initCategoryProvider: IInitializationCategoryProvider
    ): EbsTwoFactorAuthPhotoPresenter = EbsTwoFactorAuthPhotoPresenter(
        interactor,
        errorHandler,
        imageProcessor,
        appRouter,
        authEventRecorder,
        screenRecorder,
        initCategoryProvider
    )

    /**
     * The only scoped binding in this module: one UserErrorHandler per component, bound to
     * IUserErrorHandler and built from the initialization category provider and the metrics
     * interactor.
     */
    @Provides
    @Singleton
    fun provideUserErrorHandler(
        initCategoryProvider: IInitializationCategoryProvider,
        savingMetricsInteractor: ISavingMetricsInteractor
    ): IUserErrorHandler {
        return UserErrorHandler(
            initCategoryProvider, savingMetricsInteractor,
        )
    }

    /**
     * Takes IGostRequestInteractor and IAuthTwoFactorInteractor as well as the flow interactor and
     * router. Here the argument order matches the parameter list.
     */
    @Provides
    fun provideEsiaAuthEbsPresenter(
        interactor: IVerificationFlowInteractor,
        router: IVerificationRouter,
        esiaController: IGostRequestInteractor,
        authTwoFactorInteractor: IAuthTwoFactorInteractor,
        screenRecorder: IScreenRecorder
    ): EsiaAuthEbsPresenter = EsiaAuthEbsPresenter(
        interactor,
        router,
        esiaController,
        authTwoFactorInteractor,
        screenRecorder
    )

    /**
     * Needs only the flow interactor, the router and EnvCheckerFeature, passed in parameter order.
     */
    @Provides
    fun provideStartEbsPresenter(
        interactor: IVerificationFlowInteractor,
        router: IVerificationRouter,
        envChecker: EnvCheckerFeature
    ): StartEbsPresenter = StartEbsPresenter(
        interactor,
        router,
        envChecker
    )
}
