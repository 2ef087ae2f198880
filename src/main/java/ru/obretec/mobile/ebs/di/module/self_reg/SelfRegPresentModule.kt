/*
 * Wires the presenters of the self-registration screens, and the AgreementPresenter, into a Dagger
 * graph. Each provider method declares the collaborators it needs, Dagger supplies them from other
 * bindings, and the method passes them by position to the presenter's constructor. The module
 * keeps no state, and no provider calls another. Because no provider carries a scope annotation,
 * Dagger builds a fresh presenter on every request rather than sharing one. Many screens receive
 * the same router, error handler, terminate and ringing interactors, but the module does not
 * decide whether those instances are shared.
 */
package ru.obretec.mobile.ebs.di.module.self_reg

import dagger.Module
import dagger.Provides
import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.logging.api.domain.recorder.ICoreEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.ISelfRegEventRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.mobile.ebs.data.network.IDisclaimerInteractor
import ru.obretec.mobile.ebs.domain.assistant.IPhotoAssistantInteractor
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationManager
import ru.obretec.mobile.ebs.domain.esia_agreement.interactor.IAgreementInteractor
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.domain.logging.categoryProvider.ISelfRegCategoryProvider
import ru.obretec.mobile.ebs.domain.self_reg.handlers.ISelfRegBioResponseHandler
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegAudioInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPhotoInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IRemotePassportReadingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.domain.session.ISessionRepository
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.person.AgreementPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegActivityPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioEditPassportDataPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioFullGuidePresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioNfcGuidePresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioRecognitionPassportPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartScanChipPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartTakePassportPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartTakePhotoOfPassportFlowPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartVoiceRecordingPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioSuccessPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePassportPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePhotoAssistantPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioVoiceRecordingPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.standard.SelfRegStandardOnboardingPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.photo_requirements.SelfRegPhotoRequirementsPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.simplified.SelfRegSimplifiedStartFlowPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.standard.SelfRegStandardStartFlowPresenter
import ru.jalriza.nfcpassportreader.INfcManager

/**
 * These bindings take effect only in a component that includes this module; a second binding for
 * any of these presenter types in the same graph would make Dagger report a duplicate binding at
 * compile time.
 */
@Module
class SelfRegPresentModule {
  /**
   * Dagger resolves provider parameters by type, not by the order listed here, so this parameter
   * list can be reordered freely. The constructor call cannot: its arguments are positional, and
   * appStateRepository, tenth here, goes sixth, while ringingInteractor and bioSelfRegInteractor
   * move to the last two slots. Thirteen values go in.
   */
  @Provides
  fun provideAgreementPresenter(
    agreementInteractor: IAgreementInteractor,
    appRouter: AppRouter,
    errorHandler: IErrorHandlerV2,
    requestInteractor: IGostRequestInteractor,
    schedulersProvider: ISchedulersProvider,
    authTwoFactorInteractor: IAuthTwoFactorInteractor,
    delegationManager: IEsiaDelegationManager,
    ringingInteractor: IRingingInteractor,
    bioSelfRegInteractor: IBioSelfRegInteractor,
    appStateRepository: IAppStateRepository,
    deeplinkEventRecorder: IDeeplinkEventRecorder,
    screenRecorder: IScreenRecorder,
    categoryProvider: ISelfRegCategoryProvider
  ): AgreementPresenter = AgreementPresenter(
    agreementInteractor,
    appRouter,
    errorHandler,
    requestInteractor,
    schedulersProvider,
    appStateRepository,
    authTwoFactorInteractor,
    delegationManager,
    categoryProvider,
    deeplinkEventRecorder,
    screenRecorder,
    ringingInteractor,
    bioSelfRegInteractor
  )

  /**
   * Passes all thirteen collaborators in the constructor's order, not the parameter order. The
   * first ten line up, but the last three are reversed: terminateSelfRegInteractor goes eleventh
   * and coreEventsRecorder thirteenth. Unlike the other providers here, this one gets INfcManager,
   * the logout manager and the session repository, and no ringing interactor.
   */
  @Provides
  fun provideSelfRegActivityPresenter(
    appRouter: AppRouter,
    selfRegInteractor: IBioSelfRegInteractor,
    appInteractor: IAppInteractor,
    nfcManager: INfcManager,
    sessionRepository: ISessionRepository,
    logoutManager: ILogoutManager,
    disclaimerInteractor: IDisclaimerInteractor,
    appStateRepository: IAppStateRepository,
    selfRegEventRecorder: ISelfRegEventRecorder,
    photoAssistant: IPhotoAssistantInteractor,
    coreEventsRecorder: ICoreEventsRecorder,
    extAgreementInteractor: IExternalAgreementInteractor,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor
  ): SelfRegActivityPresenter = SelfRegActivityPresenter(
    appRouter,
    selfRegInteractor,
    appInteractor,
    nfcManager,
    sessionRepository,
    logoutManager,
    disclaimerInteractor,
    appStateRepository,
    selfRegEventRecorder,
    photoAssistant,
    terminateSelfRegInteractor,
    extAgreementInteractor,
    coreEventsRecorder
  )

  /**
   * The constructor takes the general self-reg interactor third, before the error handler, even
   * though it is listed sixth here. Compare the recognition presenter below, where the same two
   * interactors sit in different slots, so copying one call to the other would misplace arguments.
   */
  @Provides
  fun provideSelfRegBioEditPassportDataPresenter(
    appRouter: AppRouter,
    bioSelfRegPassportInteractor: IBioSelfRegPassportInteractor,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    selfRegInteractor: IBioSelfRegInteractor,
    screenRecorder: IScreenRecorder
  ): SelfRegBioEditPassportDataPresenter = SelfRegBioEditPassportDataPresenter(
    appRouter,
    bioSelfRegPassportInteractor,
    selfRegInteractor,
    errorHandler,
    terminateSelfRegInteractor,
    ringingInteractor,
    screenRecorder
  )

  /**
   * Like the edit-passport provider, but the error handler comes third and the general self-reg
   * interactor fourth. Keep this order separate from the edit-passport one when either constructor
   * changes.
   */
  @Provides
  fun provideSelfRegBioRecognitionPassportPresenter(
    appRouter: AppRouter,
    selfRegPassportInteractor: IBioSelfRegPassportInteractor,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    selfRegInteractor: IBioSelfRegInteractor,
    screenRecorder: IScreenRecorder
  ): SelfRegBioRecognitionPassportPresenter = SelfRegBioRecognitionPassportPresenter(
    appRouter,
    selfRegPassportInteractor,
    errorHandler,
    selfRegInteractor,
    terminateSelfRegInteractor,
    ringingInteractor,
    screenRecorder
  )

  /**
   * The parameter named bioSelfRegInteractor is the passport interactor, and it goes third, after
   * the general selfRegInteractor. Ringing comes before terminate here, the reverse of the
   * photo-of-passport provider below, so the two calls are not interchangeable.
   */
  @Provides
  fun provideSelfRegBioStartScanChipPresenter(
    appRouter: AppRouter,
    bioSelfRegInteractor: IBioSelfRegPassportInteractor,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    selfRegInteractor: IBioSelfRegInteractor,
    screenRecorder: IScreenRecorder
  ): SelfRegBioStartScanChipPresenter = SelfRegBioStartScanChipPresenter(
    appRouter,
    selfRegInteractor,
    bioSelfRegInteractor,
    errorHandler,
    ringingInteractor,
    terminateSelfRegInteractor,
    screenRecorder
  )

  /**
   * Same seven values as the scan-chip provider, in the same leading order: router, general
   * interactor, passport interactor, error handler. The difference is that terminate precedes
   * ringing before the screen recorder.
   */
  @Provides
  fun provideSelfRegBioStartTakePhotoOfPassportFlowPresenter(
    appRouter: AppRouter,
    bioSelfRegInteractor: IBioSelfRegPassportInteractor,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    errorHandler: IErrorHandlerV2,
    ringingInteractor: IRingingInteractor,
    selfRegInteractor: IBioSelfRegInteractor,
    screenRecorder: IScreenRecorder
  ): SelfRegBioStartTakePhotoOfPassportFlowPresenter = SelfRegBioStartTakePhotoOfPassportFlowPresenter(
    appRouter,
    selfRegInteractor,
    bioSelfRegInteractor,
    errorHandler,
    terminateSelfRegInteractor,
    ringingInteractor,
    screenRecorder
  )

  /**
   * Adds INfcManager as the second constructor argument, ahead of both interactors. After the
   * error handler, ringing precedes terminate, as in the scan-chip provider. Eight arguments in
   * total.
   */
  @Provides
  fun provideSelfRegBioStartTakePassportPresenter(
    appRouter: AppRouter,
    nfcManager: INfcManager,
    errorHandler: IErrorHandlerV2,
    bioSelfRegInteractor: IBioSelfRegPassportInteractor,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    selfRegInteractor: IBioSelfRegInteractor,
    screenRecorder: IScreenRecorder
  ): SelfRegBioStartTakePassportPresenter = SelfRegBioStartTakePassportPresenter(
    appRouter,
    nfcManager,
    selfRegInteractor,
    bioSelfRegInteractor,
    errorHandler,
    ringingInteractor,
    terminateSelfRegInteractor,
    screenRecorder
  )

  /**
   * The only bio-step provider whose constructor takes the response handler third, right after the
   * general interactor and ahead of the error handler. The category provider goes last, after the
   * screen recorder.
   */
  @Provides
  fun provideSelfRegBioStartVoiceRecordingPresenter(
    appRouter: AppRouter,
    errorHandler: IErrorHandlerV2,
    selfRegInteractor: IBioSelfRegInteractor,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    screenRecorder: IScreenRecorder,
    categoryProvider: ISelfRegCategoryProvider,
    selfRegBioResponseHandler: ISelfRegBioResponseHandler
  ): SelfRegBioStartVoiceRecordingPresenter = SelfRegBioStartVoiceRecordingPresenter(
    appRouter,
    selfRegInteractor,
    selfRegBioResponseHandler,
    errorHandler,
    ringingInteractor,
    terminateSelfRegInteractor,
    screenRecorder,
    categoryProvider
  )

  /**
   * Here the constructor order matches the parameter order exactly, with selfRegInteractor first
   * rather than the router. The trailing comma after categoryProvider is allowed by Kotlin and has
   * no effect.
   */
  @Provides
  fun provideSelfRegBioSuccessPresenter(
    selfRegInteractor: IBioSelfRegInteractor,
    appRouter: AppRouter,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    extAgreementInteractor: IExternalAgreementInteractor,
    screenRecorder: IScreenRecorder,
    categoryProvider: ISelfRegCategoryProvider
  ): SelfRegBioSuccessPresenter = SelfRegBioSuccessPresenter(
    selfRegInteractor,
    appRouter,
    errorHandler,
    terminateSelfRegInteractor,
    ringingInteractor,
    extAgreementInteractor,
    screenRecorder,
    categoryProvider,
  )

  /**
   * The largest passport step, with eleven arguments. The passport interactor goes second,
   * followed by the NFC manager, dev processor, remote reading interactor and resource manager.
   * The general self-reg interactor goes seventh, and the error handler, terminate, ringing and
   * screen recorder follow. The error handler is listed second here but lands eighth in the call.
   */
  @Provides
  fun provideSelfRegBioTakePassportPresenter(
    appRouter: AppRouter,
    errorHandler: IErrorHandlerV2,
    bioSelfRegInteractor: IBioSelfRegPassportInteractor,
    nfcManager: INfcManager,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    devProcessor: IDevProcessor,
    remotePassportReadingInteractor: IRemotePassportReadingInteractor,
    resourceManager: IResourceManager,
    selfRegInteractor: IBioSelfRegInteractor,
    screenRecorder: IScreenRecorder
  ): SelfRegBioTakePassportPresenter = SelfRegBioTakePassportPresenter(
    appRouter,
    bioSelfRegInteractor,
    nfcManager,
    devProcessor,
    remotePassportReadingInteractor,
    resourceManager,
    selfRegInteractor,
    errorHandler,
    terminateSelfRegInteractor,
    ringingInteractor,
    screenRecorder
  )

  /**
   * Fourteen arguments, the most in this module. The photo interactor goes second, the error
   * handler third, and the general self-reg interactor (named bioSelfRegInteractor here) fourth.
   * Schedulers sit between the photo assistant and ringing, while the time logger and response
   * handler close the list. Ringing precedes terminate in the call.
   */
  @Provides
  fun provideSelfRegBioTakePhotoAssistantPresenter(
    appRouter: AppRouter,
    bioSelfRegPhotoInteractor: IBioSelfRegPhotoInteractor,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    bioSelfRegInteractor: IBioSelfRegInteractor,
    resourceManager: IResourceManager,
    photoAssistantInteractor: IPhotoAssistantInteractor,
    schedulers: ISchedulersProvider,
    devProcessor: IDevProcessor,
    screenRecorder: IScreenRecorder,
    categoryProvider: ISelfRegCategoryProvider,
    timeLogger: ITimeLogger,
    selfRegBioResponseHandler: ISelfRegBioResponseHandler
  ): SelfRegBioTakePhotoAssistantPresenter = SelfRegBioTakePhotoAssistantPresenter(
    appRouter,
    bioSelfRegPhotoInteractor,
    errorHandler,
    bioSelfRegInteractor,
    resourceManager,
    photoAssistantInteractor,
    schedulers,
    ringingInteractor,
    terminateSelfRegInteractor,
    devProcessor,
    screenRecorder,
    categoryProvider,
    timeLogger,
    selfRegBioResponseHandler
  )

  /**
   * The router is named router here but is the same AppRouter binding. The constructor takes the
   * audio interactor second, the error handler third, then the general interactor and response
   * handler, before ringing, terminate, the screen recorder and the category provider.
   */
  @Provides
  fun provideSelfRegBioVoiceRecordingPresenter(
    router: AppRouter,
    bioSelfRegAudioInteractor: IBioSelfRegAudioInteractor,
    selfRegInteractor: IBioSelfRegInteractor,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    screenRecorder: IScreenRecorder,
    categoryProvider: ISelfRegCategoryProvider,
    selfRegBioResponseHandler: ISelfRegBioResponseHandler

  ): SelfRegBioVoiceRecordingPresenter = SelfRegBioVoiceRecordingPresenter(
    router,
    bioSelfRegAudioInteractor,
    errorHandler,
    selfRegInteractor,
    selfRegBioResponseHandler,
    ringingInteractor,
    terminateSelfRegInteractor,
    screenRecorder,
    categoryProvider
  )

  /**
   * Takes six arguments and no screen recorder. The general interactor precedes the passport
   * interactor, and terminate precedes ringing. The NFC guide provider below has an identical
   * argument list and order.
   */
  @Provides
  fun provideSelfRegBioFullGuidePresenter(
    appRouter: AppRouter,
    bioSelfRegInteractor: IBioSelfRegPassportInteractor,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    selfRegInteractor: IBioSelfRegInteractor
  ): SelfRegBioFullGuidePresenter = SelfRegBioFullGuidePresenter(
    appRouter,
    selfRegInteractor,
    bioSelfRegInteractor,
    errorHandler,
    terminateSelfRegInteractor,
    ringingInteractor
  )

  /**
   * Mirrors the full-guide provider argument for argument. If one of the two constructors changes,
   * check whether the other needs the same change.
   */
  @Provides
  fun provideSelfRegBioNfcGuidePresenter(
    appRouter: AppRouter,
    bioSelfRegInteractor: IBioSelfRegPassportInteractor,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    selfRegInteractor: IBioSelfRegInteractor
  ): SelfRegBioNfcGuidePresenter = SelfRegBioNfcGuidePresenter(
    appRouter,
    selfRegInteractor,
    bioSelfRegInteractor,
    errorHandler,
    terminateSelfRegInteractor,
    ringingInteractor
  )

  /**
   * The smallest provider, passing four values in the listed order. It receives no self-reg
   * interactor and no screen recorder.
   */
  @Provides
  fun provideSelfRegPhotoRequirementsPresenter(
    appRouter: AppRouter,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor
  ): SelfRegPhotoRequirementsPresenter = SelfRegPhotoRequirementsPresenter(
    appRouter,
    errorHandler,
    terminateSelfRegInteractor,
    ringingInteractor
  )

  /**
   * Passes EnvCheckerFeature last; it and the standard start-flow provider are the only two here
   * that receive it. Ringing precedes terminate in the constructor call.
   */
  @Provides
  fun provideSelfRegSimplifiedStartFlowPresenter(
    appRouter: AppRouter,
    selfRegInteractor: IBioSelfRegInteractor,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    screenRecorder: IScreenRecorder,
    envChecker: EnvCheckerFeature
  ): SelfRegSimplifiedStartFlowPresenter = SelfRegSimplifiedStartFlowPresenter(
    appRouter,
    selfRegInteractor,
    errorHandler,
    ringingInteractor,
    terminateSelfRegInteractor,
    screenRecorder,
    envChecker
  )

  /**
   * Five arguments, with no terminate interactor, which only this provider and the agreement
   * provider lack. The self-reg interactor moves from fourth in the parameter list to second in
   * the call.
   */
  @Provides
  fun provideSelfRegStandardOnboardingPresenter(
    appRouter: AppRouter,
    errorHandler: IErrorHandlerV2,
    ringingInteractor: IRingingInteractor,
    bioSelfRegInteractor: IBioSelfRegInteractor,
    screenRecorder: IScreenRecorder
  ): SelfRegStandardOnboardingPresenter = SelfRegStandardOnboardingPresenter(
    appRouter,
    bioSelfRegInteractor,
    errorHandler,
    ringingInteractor,
    screenRecorder
  )

  /**
   * The same order as the simplified start flow, except that the remote passport reading
   * interactor goes fourth, after the error handler. That shifts ringing, terminate, the screen
   * recorder and EnvCheckerFeature one slot later, giving eight arguments.
   */
  @Provides
  fun provideSelfRegStandardStartFlowPresenter(
    appRouter: AppRouter,
    selfRegInteractor: IBioSelfRegInteractor,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    remotePassportReadingInteractor: IRemotePassportReadingInteractor,
    screenRecorder: IScreenRecorder,
    envChecker: EnvCheckerFeature
  ): SelfRegStandardStartFlowPresenter = SelfRegStandardStartFlowPresenter(
    appRouter,
    selfRegInteractor,
    errorHandler,
    remotePassportReadingInteractor,
    ringingInteractor,
    terminateSelfRegInteractor,
    screenRecorder,
    envChecker
  )
}
