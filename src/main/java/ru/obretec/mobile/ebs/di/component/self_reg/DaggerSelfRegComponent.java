/*
 * Builds the self-registration object graph from SelfRegModule, SelfRegPresentModule and the core,
 * metrics and app parent graphs. A caller takes a Builder from builder(), sets all three parents,
 * and build() returns SelfRegComponentImpl. Its getPresentBuilder() yields
 * SelfRegPresentComponentImpl, which reaches parent objects through that outer instance. The outer
 * component memoizes four objects: the photo assistant interactor, the bio self-reg interactor,
 * the bio self-reg repository and the passport interactor. Every presenter that takes one of these
 * gets the shared instance, while each other object, presenters included, is built on every
 * request. Each object taken from a parent graph is null-checked at the point of use.
 */
package ru.obretec.mobile.ebs.di.component.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.jalriza.nfcpassportreader.INfcAdapterWrapper;
import ru.jalriza.nfcpassportreader.INfcManager;
import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.logging.api.domain.recorder.ISelfRegEventRecorder;
import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent;
import ru.obretec.ebs.core.ui.base.BaseActivity_MembersInjector;
import ru.obretec.ebs.core.ui.base.BaseCoreFragment_MembersInjector;
import ru.obretec.ebs.core_logging.di.component.MetricsApiComponent;
import ru.obretec.mobile.ebs.di.component.app.AppComponent;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideAssistantRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideBioSelfRegAudioInteractorFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideBioSelfRegInteractorFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideBioSelfRegPassportInteractorFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideBioSelfRegPhotoInteractorFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideBioSelfRegRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideSelfRegInMemoryKeyStorageFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideMrtWebSocketRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideNfcAdapterWrapperFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideNfcManagerFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvidePassportChipReadingRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvidePhotoAssistantInteractorFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideRemotePassportReadingInteractorFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideRingingInteractorFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideSelfRegBioResponseHandlerFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideSelfRegCategoryProviderFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideSelfRegEventRecorderFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegModule_ProvideTerminateSelfRegInteractorFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideAgreementPresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegActivityPresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegBioEditPassportDataPresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegFullGuidePresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegNfcGuidePresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegBioRecognitionPassportPresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegBioStartScanChipPresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegBioStartTakePassportPresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegBioStartScanPassportFlowPresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegBioStartVoiceRecordingPresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegBioSuccessPresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegBioTakePassportPresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegBioTakePhotoAssistantPresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegBioVoiceRecordingPresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegPhotoRequirementsPresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegSimplifiedStartFlowPresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegStandardBioRegistrationPresenterFactory;
import ru.obretec.mobile.ebs.di.module.self_reg.SelfRegPresentModule_ProvideSelfRegStandardStartFlowPresenterFactory;
import ru.obretec.mobile.ebs.domain.assistant.IPhotoAssistantInteractor;
import ru.obretec.mobile.ebs.domain.esia_agreement.interactor.AgreementInteractor;
import ru.obretec.mobile.ebs.domain.esia_agreement.repository.AgreementRepository;
import ru.obretec.mobile.ebs.domain.logging.categoryProvider.ISelfRegCategoryProvider;
import ru.obretec.mobile.ebs.domain.self_reg.handlers.ISelfRegBioResponseHandler;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegAudioInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPhotoInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IRemotePassportReadingInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.repository.IAssistantRepository;
import ru.obretec.mobile.ebs.domain.self_reg.repository.IBioSelfRegRepository;
import ru.obretec.mobile.ebs.domain.self_reg.repository.IMrtWebSocketRepository;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;
import ru.obretec.mobile.ebs.presentation.person.AgreementPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegActivityPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioEditPassportDataPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioFullGuidePresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioNfcGuidePresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioRecognitionPassportPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartPhotoPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartScanChipPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartTakePassportPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartTakePhotoOfPassportFlowPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartVoiceRecordingPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioSuccessPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePassportPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePhotoAssistantPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePhotoManualPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioVoiceRecordingPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.appbar.WidgetAppbarSelfRegPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.simplified.SelfRegSimplifiedOnboardingPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.standard.SelfRegStandardOnboardingPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.photo_requirements.SelfRegPhotoRequirementsPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.simplified.SelfRegSimplifiedStartFlowPresenter;
import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.standard.SelfRegStandardStartFlowPresenter;
import ru.obretec.mobile.ebs.ui.person.AgreementFragment;
import ru.obretec.mobile.ebs.ui.person.AgreementFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivity;
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivity_MembersInjector;
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartPhotoFragment;
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioStartScanPassportFlowFragment;
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioSuccessFragment;
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioSuccessFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegTakePhotoBaseFragment;
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegTakePhotoBaseFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget;
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget_MembersInjector;
import ru.obretec.mobile.ebs.ui.self_reg.onboarding.SelfRegBaseOnboardingFragment;
import ru.obretec.mobile.ebs.ui.self_reg.onboarding.SelfRegBaseOnboardingFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.self_reg.onboarding.SelfRegSimplifiedOnboardingFragment;
import ru.obretec.mobile.ebs.ui.self_reg.onboarding.SelfRegSimplifiedOnboardingFragment_MembersInjector;

/**
 * Holds no state; the private constructor leaves builder() as the only way in.
 */
@DaggerGenerated
public final class DaggerSelfRegComponent {
  private DaggerSelfRegComponent() {
  }

  /**
   * Returns a new, empty Builder each time, so two callers assemble two separate graphs, each with
   * its own four memoized objects.
   */
  public static SelfRegComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three parents. Setters may come in any order, a repeated call replaces the
   * earlier value, and completeness is checked only in build().
   */
  private static final class Builder implements SelfRegComponent.Builder {
    private CoreComponent coreComponent;

    private MetricsApiComponent metricsApiComponent;

    private AppComponent appComponent;

    @Override
    public Builder setCoreComponent(CoreComponent coreComponent) {
      // checkNotNull rejects null at once with NullPointerException, so a null parent is reported
      // at the setter rather than later inside some provider.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder setMetricsApiComponent(MetricsApiComponent metricsApiComponent) {
      this.metricsApiComponent = Preconditions.checkNotNull(metricsApiComponent);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SelfRegComponent build() {
      // All three parents are required. If a setter was skipped, checkBuilderRequirement throws
      // IllegalStateException naming the missing class, and no component is created.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(metricsApiComponent, MetricsApiComponent.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The builder has no setter for SelfRegModule, so one is created here for each built
      // component. Every module factory call below receives this same module object.
      return new SelfRegComponentImpl(new SelfRegModule(), coreComponent, metricsApiComponent, appComponent);
    }
  }

  /**
   * Builds present components for one outer component. It keeps only a reference to that outer
   * instance.
   */
  private static final class SelfRegPresentComponentBuilder implements SelfRegPresentComponent.Builder {
    private final SelfRegComponentImpl selfRegComponentImpl;

    private SelfRegPresentComponentBuilder(SelfRegComponentImpl selfRegComponentImpl) {
      this.selfRegComponentImpl = selfRegComponentImpl;
    }

    @Override
    public SelfRegPresentComponent build() {
      // Each build() makes a new SelfRegPresentModule and a new present component. Two present
      // components built from one outer component still share that component's four memoized
      // objects.
      return new SelfRegPresentComponentImpl(selfRegComponentImpl, new SelfRegPresentModule());
    }
  }

  /**
   * Builds the self-registration presenters and fills the fragments and the app bar widget.
   * Nothing is cached at this level, so each getter call returns a new presenter. The four shared
   * objects come from the outer component, and every other input is requested again on each call.
   */
  private static final class SelfRegPresentComponentImpl implements SelfRegPresentComponent {
    private final SelfRegPresentModule selfRegPresentModule;

    private final SelfRegComponentImpl selfRegComponentImpl;

    private final SelfRegPresentComponentImpl selfRegPresentComponentImpl = this;

    SelfRegPresentComponentImpl(SelfRegComponentImpl selfRegComponentImpl,
        SelfRegPresentModule selfRegPresentModuleParam) {
      this.selfRegComponentImpl = selfRegComponentImpl;
      this.selfRegPresentModule = selfRegPresentModuleParam;

    }

    /**
     * Built by constructor rather than through SelfRegPresentModule. It is reached only from the
     * simplified onboarding fragment injector.
     */
    SelfRegSimplifiedOnboardingPresenter selfRegSimplifiedOnboardingPresenter() {
      return new SelfRegSimplifiedOnboardingPresenter(Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), selfRegComponentImpl.iRingingInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()));
    }

    /**
     * A new presenter for each widget injection. All of them hold the same memoized bio self-reg
     * interactor.
     */
    WidgetAppbarSelfRegPresenter widgetAppbarSelfRegPresenter() {
      return new WidgetAppbarSelfRegPresenter(selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.resourceManager()));
    }

    @Override
    public SelfRegStandardStartFlowPresenter getStandardStartFlowPresenter() {
      // The terminate interactor is asked of SelfRegModule on every call and is not cached here,
      // unlike the shared bio self-reg interactor. The remote passport reading interactor is
      // rebuilt too, with a new MRT web socket repository each time.
      return SelfRegPresentModule_ProvideSelfRegStandardStartFlowPresenterFactory.proxyProvideStandardStartFlowPresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), selfRegComponentImpl.iRingingInteractor(), selfRegComponentImpl.iRemotePassportReadingInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.envCheckerFeature()));
    }

    @Override
    public SelfRegSimplifiedStartFlowPresenter getSimplifiedStartFlowPresenter() {
      // Same inputs as the standard start flow except the remote passport reading interactor,
      // which this presenter does not take.
      return SelfRegPresentModule_ProvideSelfRegSimplifiedStartFlowPresenterFactory.proxyProvideSimplifiedStartFlowPresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), selfRegComponentImpl.iRingingInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.envCheckerFeature()));
    }

    @Override
    public void injectSimplifiedOnboardingFragment(SelfRegSimplifiedOnboardingFragment self) {
      // Sets the permission manager and a new onboarding presenter; call it before the fragment
      // reads either field.
      injectSelfRegSimplifiedOnboardingFragment(self);
    }

    @Override
    public SelfRegPhotoRequirementsPresenter getPhotoRequirementsPresenter() {
      // The only presenter built here that takes no bio self-reg interactor: only navigation,
      // error handling, termination and ringing.
      return SelfRegPresentModule_ProvideSelfRegPhotoRequirementsPresenterFactory.proxyProvidePhotoRequirementsPresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), selfRegComponentImpl.iRingingInteractor());
    }

    @Override
    public AgreementPresenter getAgreementPresenter() {
      // Widest tree here. Each call builds a new AgreementInteractor over a new
      // AgreementRepository, whose key storage is requested afresh. The GOST request, two-factor
      // and delegation objects come from the app graph. The bio self-reg interactor, and the one
      // inside the new category provider, is the shared instance.
      return SelfRegPresentModule_ProvideAgreementPresenterFactory.provideAgreementPresenter(selfRegPresentModule, selfRegComponentImpl.agreementInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.gostRequestInteractor()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.coreComponent.schedulersProvider()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.authTwoFactorInteractor()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.esiaDelegationManager()), selfRegComponentImpl.iRingingInteractor(), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.coreComponent.appStateRepository()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.deeplinkEventRecorder()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()), selfRegComponentImpl.iSelfRegCategoryProvider());
    }

    @Override
    public SelfRegStandardOnboardingPresenter getStandardOnboardingPresenter() {
      // Backed by the module's standard bio registration factory; each call yields a new
      // onboarding presenter over the shared bio self-reg interactor.
      return SelfRegPresentModule_ProvideSelfRegStandardBioRegistrationPresenterFactory.proxyProvideStandardBioRegistrationPresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), selfRegComponentImpl.iRingingInteractor(), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()));
    }

    @Override
    public void injectBaseOnboardingFragment(
        SelfRegBaseOnboardingFragment<?> fragment) {
      // Fills only the base onboarding fields, the permission manager and time logger, so it
      // serves any type argument.
      injectSelfRegBaseOnboardingFragment(fragment);
    }

    @Override
    public void injectAppbarSelfRegWidget(AppbarSelfRegWidget view) {
      // The widget gets only a presenter; no permission manager is set on it.
      injectAppbarSelfRegWidget2(view);
    }

    @Override
    public void injectTakePhotoBaseFragment(
        SelfRegTakePhotoBaseFragment<?> fragment) {
      // Like the onboarding base, only base-class fields are set, whatever the type argument.
      injectSelfRegTakePhotoBaseFragment(fragment);
    }

    @Override
    public SelfRegBioSuccessPresenter getBioSuccessPresenter() {
      // Besides the shared bio self-reg interactor, takes the external agreement interactor and a
      // new category provider that wraps that same shared interactor.
      return SelfRegPresentModule_ProvideSelfRegBioSuccessPresenterFactory.createBioSuccessPresenter(selfRegPresentModule, selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), selfRegComponentImpl.iRingingInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.externalAgreementInteractor()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()), selfRegComponentImpl.iSelfRegCategoryProvider());
    }

    @Override
    public void injectBioSuccessFragment(SelfRegBioSuccessFragment fragment) {
      // The success fragment gets a permission manager and time logger but no presenter; it
      // fetches one through getBioSuccessPresenter.
      injectSelfRegBioSuccessFragment(fragment);
    }

    @Override
    public void injectStartPhotoFragment(SelfRegBioStartPhotoFragment fragment) {
      // The start photo fragment gets only the permission manager.
      injectSelfRegBioStartPhotoFragment(fragment);
    }

    @Override
    public void injectStartScanPassportFlowFragment(
        SelfRegBioStartScanPassportFlowFragment fragment) {
      // The scan-passport-flow fragment gets only the permission manager.
      injectSelfRegBioStartScanPassportFlowFragment(fragment);
    }

    @Override
    public SelfRegActivityPresenter getActivityPresenter() {
      // Only this presenter takes the session, logout and disclaimer objects. Its NFC manager sits
      // on a new adapter wrapper made from the core context. The photo assistant interactor it
      // receives is the memoized one, the same instance the bio self-reg interactor was built
      // with.
      return SelfRegPresentModule_ProvideSelfRegActivityPresenterFactory.provideSelfRegActivityPresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.appInteractor()), selfRegComponentImpl.iNfcManager(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.sessionRepository()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.logoutManager()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.disclaimerInteractor()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.coreComponent.appStateRepository()), selfRegComponentImpl.iSelfRegEventRecorder(), selfRegComponentImpl.iPhotoAssistantInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.coreEventsRecorder()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.externalAgreementInteractor()), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule));
    }

    @Override
    public void injectAgreementFragment(AgreementFragment fragment) {
      // Sets the permission manager, web client creator and time logger; the agreement presenter
      // is fetched separately through getAgreementPresenter.
      injectAgreementFragment2(fragment);
    }

    @Override
    public SelfRegBioFullGuidePresenter getBioFullGuidePresenter() {
      // Takes both memoized interactors, passport and bio self-reg, so every passport screen here
      // works on the same pair of objects.
      return SelfRegPresentModule_ProvideSelfRegFullGuidePresenterFactory.proxyProvideFullGuidePresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), selfRegComponentImpl.iBioSelfRegPassportInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), selfRegComponentImpl.iRingingInteractor(), selfRegComponentImpl.iBioSelfRegInteractor());
    }

    @Override
    public SelfRegBioStartTakePhotoOfPassportFlowPresenter getBioStartTakePhotoOfPassportFlowPresenter(
        ) {
      // Built by the scan passport flow factory; a new presenter on each call over the shared
      // passport and bio self-reg interactors.
      return SelfRegPresentModule_ProvideSelfRegBioStartScanPassportFlowPresenterFactory.createBioStartScanPassportFlowPresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), selfRegComponentImpl.iBioSelfRegPassportInteractor(), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), selfRegComponentImpl.iRingingInteractor(), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()));
    }

    @Override
    public SelfRegBioTakePhotoManualPresenter getBioTakePhotoManualPresenter() {
      // Built by constructor. The photo interactor is created anew on each call over the shared
      // bio self-reg repository. The response handler is also new, wrapping the router and the
      // shared bio self-reg interactor.
      return new SelfRegBioTakePhotoManualPresenter(Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), selfRegComponentImpl.iBioSelfRegPhotoInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.resourceManager()), selfRegComponentImpl.iRingingInteractor(), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()), selfRegComponentImpl.iSelfRegCategoryProvider(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.timeLogger()), selfRegComponentImpl.iSelfRegBioResponseHandler());
    }

    @Override
    public SelfRegBioTakePhotoAssistantPresenter getBioTakePhotoAssistantPresenter() {
      // Receives the memoized photo assistant interactor, so this presenter and the bio self-reg
      // interactor hold the same photo assistant instance. The photo interactor and response
      // handler are new per call.
      return SelfRegPresentModule_ProvideSelfRegBioTakePhotoAssistantPresenterFactory.createBioTakePhotoAssistantPresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), selfRegComponentImpl.iBioSelfRegPhotoInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), selfRegComponentImpl.iRingingInteractor(), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.resourceManager()), selfRegComponentImpl.iPhotoAssistantInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.coreComponent.schedulersProvider()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.devProcessor()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()), selfRegComponentImpl.iSelfRegCategoryProvider(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.timeLogger()), selfRegComponentImpl.iSelfRegBioResponseHandler());
    }

    @Override
    public SelfRegBioStartPhotoPresenter getBioStartPhotoPresenter() {
      // Built by constructor, taking the shared photo assistant interactor but no photo
      // interactor.
      return new SelfRegBioStartPhotoPresenter(Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), selfRegComponentImpl.iRingingInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()), selfRegComponentImpl.iPhotoAssistantInteractor());
    }

    @Override
    public SelfRegBioEditPassportDataPresenter getBioEditPassportDataPresenter() {
      // The passport and bio self-reg interactors are the shared ones, so edits made through this
      // presenter reach the same objects that later screens read.
      return SelfRegPresentModule_ProvideSelfRegBioEditPassportDataPresenterFactory.provideSelfRegBioEditPassportDataPresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), selfRegComponentImpl.iBioSelfRegPassportInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), selfRegComponentImpl.iRingingInteractor(), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()));
    }

    @Override
    public SelfRegBioStartTakePassportPresenter getBioStartTakePassportPresenter() {
      // Each call builds a new NFC manager over a new adapter wrapper.
      return SelfRegPresentModule_ProvideSelfRegBioStartTakePassportPresenterFactory.createBioStartTakePassportPresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), selfRegComponentImpl.iNfcManager(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), selfRegComponentImpl.iBioSelfRegPassportInteractor(), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), selfRegComponentImpl.iRingingInteractor(), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()));
    }

    @Override
    public SelfRegBioTakePassportPresenter getBioTakePassportPresenter() {
      // The heaviest passport tree: a new NFC manager and a new remote passport reading interactor
      // per call, both over the shared passport interactor and bio self-reg repository.
      return SelfRegPresentModule_ProvideSelfRegBioTakePassportPresenterFactory.createBioTakePassportPresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), selfRegComponentImpl.iBioSelfRegPassportInteractor(), selfRegComponentImpl.iNfcManager(), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), selfRegComponentImpl.iRingingInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.devProcessor()), selfRegComponentImpl.iRemotePassportReadingInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.resourceManager()), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()));
    }

    @Override
    public SelfRegBioNfcGuidePresenter getBioNfcGuidePresenter() {
      // A new presenter over the two shared interactors, without a screen recorder.
      return SelfRegPresentModule_ProvideSelfRegNfcGuidePresenterFactory.proxyProvideNfcGuidePresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), selfRegComponentImpl.iBioSelfRegPassportInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), selfRegComponentImpl.iRingingInteractor(), selfRegComponentImpl.iBioSelfRegInteractor());
    }

    @Override
    public SelfRegBioStartScanChipPresenter getBioStartScanChipPresenter() {
      // Same inputs as the recognition and start take-passport presenters except the NFC manager,
      // which only those take.
      return SelfRegPresentModule_ProvideSelfRegBioStartScanChipPresenterFactory.createBioStartScanChipPresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), selfRegComponentImpl.iBioSelfRegPassportInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), selfRegComponentImpl.iRingingInteractor(), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()));
    }

    @Override
    public SelfRegBioRecognitionPassportPresenter getBioRecognitionPassportPresenter() {
      // A new presenter per call over the shared passport and bio self-reg interactors.
      return SelfRegPresentModule_ProvideSelfRegBioRecognitionPassportPresenterFactory.createBioRecognitionPassportPresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), selfRegComponentImpl.iBioSelfRegPassportInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), selfRegComponentImpl.iRingingInteractor(), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()));
    }

    @Override
    public SelfRegBioStartVoiceRecordingPresenter getBioStartVoiceRecordingPresenter() {
      // Takes a new response handler and category provider, both wrapping the shared bio self-reg
      // interactor.
      return SelfRegPresentModule_ProvideSelfRegBioStartVoiceRecordingPresenterFactory.createBioStartVoiceRecordingPresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), selfRegComponentImpl.iBioSelfRegInteractor(), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), selfRegComponentImpl.iRingingInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()), selfRegComponentImpl.iSelfRegCategoryProvider(), selfRegComponentImpl.iSelfRegBioResponseHandler());
    }

    @Override
    public SelfRegBioVoiceRecordingPresenter getBioVoiceRecordingPresenter() {
      // The audio interactor is made anew on each call over the shared bio self-reg repository.
      return SelfRegPresentModule_ProvideSelfRegBioVoiceRecordingPresenterFactory.proxyProvideBioVoiceRecordingPresenter(selfRegPresentModule, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.router()), selfRegComponentImpl.iBioSelfRegAudioInteractor(), selfRegComponentImpl.iBioSelfRegInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.errorHandlerV2()), SelfRegModule_ProvideTerminateSelfRegInteractorFactory.provideTerminateSelfRegInteractor(selfRegComponentImpl.selfRegModule), selfRegComponentImpl.iRingingInteractor(), Preconditions.checkNotNullFromComponent(selfRegComponentImpl.metricsApiComponent.screenRecorder()), selfRegComponentImpl.iSelfRegCategoryProvider(), selfRegComponentImpl.iSelfRegBioResponseHandler());
    }
    /**
     * Sets the base permission manager first, then the fragment's presenter. Each injection
     * installs a new presenter, so injecting the same fragment twice replaces the first one.
     */
    private SelfRegSimplifiedOnboardingFragment injectSelfRegSimplifiedOnboardingFragment(
        SelfRegSimplifiedOnboardingFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.permissionManager()));
      SelfRegSimplifiedOnboardingFragment_MembersInjector.injectPresenter(instance, selfRegSimplifiedOnboardingPresenter());
      return instance;
    }
    /**
     * Reads both values from the app graph at call time, null-checking each.
     */
    private SelfRegBaseOnboardingFragment<?> injectSelfRegBaseOnboardingFragment(
        SelfRegBaseOnboardingFragment<?> instance2) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance2, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.permissionManager()));
      SelfRegBaseOnboardingFragment_MembersInjector.injectTimeLogger(instance2, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.timeLogger()));
      return instance2;
    }
    /**
     * Each injection gives the widget a new presenter.
     */
    private AppbarSelfRegWidget injectAppbarSelfRegWidget2(AppbarSelfRegWidget instance3) {
      AppbarSelfRegWidget_MembersInjector.injectPresenter(instance3, widgetAppbarSelfRegPresenter());
      return instance3;
    }
    /**
     * Same two base-class fields as the onboarding injector.
     */
    private SelfRegTakePhotoBaseFragment<?> injectSelfRegTakePhotoBaseFragment(
        SelfRegTakePhotoBaseFragment<?> instance4) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance4, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.permissionManager()));
      SelfRegTakePhotoBaseFragment_MembersInjector.injectTimeLogger(instance4, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.timeLogger()));
      return instance4;
    }
    /**
     * The permission manager and time logger only.
     */
    private SelfRegBioSuccessFragment injectSelfRegBioSuccessFragment(
        SelfRegBioSuccessFragment instance5) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance5, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.permissionManager()));
      SelfRegBioSuccessFragment_MembersInjector.injectTimeLogger(instance5, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.timeLogger()));
      return instance5;
    }
    /**
     * Only the permission manager.
     */
    private SelfRegBioStartPhotoFragment injectSelfRegBioStartPhotoFragment(
        SelfRegBioStartPhotoFragment instance7) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance7, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.permissionManager()));
      return instance7;
    }
    /**
     * Only the permission manager.
     */
    private SelfRegBioStartScanPassportFlowFragment injectSelfRegBioStartScanPassportFlowFragment(
        SelfRegBioStartScanPassportFlowFragment instance8) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance8, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.permissionManager()));
      return instance8;
    }
    /**
     * The creator lands in the fragment's GOST web client field, alongside the permission manager
     * and time logger.
     */
    private AgreementFragment injectAgreementFragment2(AgreementFragment instance6) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance6, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.permissionManager()));
      AgreementFragment_MembersInjector.injectGostEsiaWebClient(instance6, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.gostUserAgreementWebClientCreator()));
      AgreementFragment_MembersInjector.injectTimeLogger(instance6, Preconditions.checkNotNullFromComponent(selfRegComponentImpl.appComponent.timeLogger()));
      return instance6;
    }
  }

  /**
   * Holds the three parents, the module and the four memoized providers. Each other binding method
   * here builds its object on every call.
   */
  private static final class SelfRegComponentImpl implements SelfRegComponent {
    private final AppComponent appComponent;

    private final SelfRegModule selfRegModule;

    private final CoreComponent coreComponent;

    private final MetricsApiComponent metricsApiComponent;

    private final SelfRegComponentImpl selfRegComponentImpl = this;

    /**
     * DoubleCheck.provider runs the lambda on the first get() and caches the result behind
     * locking, so each of these four is built once per component even when resolved from several
     * threads.
     */
    private Provider<IPhotoAssistantInteractor> photoAssistantInteractorProvider;

    private Provider<IBioSelfRegInteractor> bioSelfRegInteractorProvider;

    private Provider<IBioSelfRegRepository> bioSelfRegRepositoryProvider;

    private Provider<IBioSelfRegPassportInteractor> bioSelfRegPassportInteractorProvider;

    SelfRegComponentImpl(SelfRegModule selfRegModuleParam, CoreComponent coreComponentParam,
        MetricsApiComponent metricsApiComponentParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.selfRegModule = selfRegModuleParam;
      this.coreComponent = coreComponentParam;
      this.metricsApiComponent = metricsApiComponentParam;
      // These lambdas capture this and run only at the first get(), so they may call providers
      // assigned on later lines. That holds as long as no get() happens before the constructor
      // returns, since an unassigned provider field would still be null.
      this.photoAssistantInteractorProvider = DoubleCheck.provider(() -> SelfRegModule_ProvidePhotoAssistantInteractorFactory.proxyProvidePhotoAssistantInteractor(selfRegModule, Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.iFileManager()), Preconditions.checkNotNullFromComponent(appComponent.gson()), Preconditions.checkNotNullFromComponent(coreComponent.schedulersProvider()), iAssistantRepository(), iSelfRegEventRecorder(), Preconditions.checkNotNullFromComponent(appComponent.devProcessor()), Preconditions.checkNotNullFromComponent(appComponent.timeLogger())));
      // Its first get() resolves the repository and photo assistant interactor through their own
      // memoized providers, so all three stay single per component.
      this.bioSelfRegInteractorProvider = DoubleCheck.provider(() -> SelfRegModule_ProvideBioSelfRegInteractorFactory.proxyProvideBioSelfRegInteractor(selfRegModule, iBioSelfRegRepository(), Preconditions.checkNotNullFromComponent(appComponent.registrationInteractor()), Preconditions.checkNotNullFromComponent(coreComponent.schedulersProvider()), Preconditions.checkNotNullFromComponent(coreComponent.appStateRepository()), iPhotoAssistantInteractor()));
      // The repository keeps the key storage and API provider it receives here for its whole life.
      this.bioSelfRegRepositoryProvider = DoubleCheck.provider(() -> SelfRegModule_ProvideBioSelfRegRepositoryFactory.provideBioSelfRegRepository(selfRegModule, Preconditions.checkNotNullFromComponent(coreComponent.appStateRepository()), Preconditions.checkNotNullFromComponent(appComponent.paramsInteractor()), Preconditions.checkNotNullFromComponent(appComponent.fingerprintDeviceInteractor()), Preconditions.checkNotNullFromComponent(appComponent.iBioSelfRegDeleteInteractor()), Preconditions.checkNotNullFromComponent(appComponent.iFileManager()), iKeyStorage(), Preconditions.checkNotNullFromComponent(appComponent.gson()), Preconditions.checkNotNullFromComponent(appComponent.devProcessor()), Preconditions.checkNotNullFromComponent(appComponent.selfRegApiProvider()), Preconditions.checkNotNullFromComponent(appComponent.requestEventsRecorder())));
      // Depends only on the app registration interactor and schedulers, none of the other memoized
      // objects.
      this.bioSelfRegPassportInteractorProvider = DoubleCheck.provider(() -> SelfRegModule_ProvideBioSelfRegPassportInteractorFactory.proxyProvideBioSelfRegPassportInteractor(selfRegModule, Preconditions.checkNotNullFromComponent(appComponent.registrationInteractor()), Preconditions.checkNotNullFromComponent(coreComponent.schedulersProvider())));

    }

    /**
     * Not cached here. Each call asks SelfRegModule again for in-memory key storage over the core
     * manager storage. The memoized repository keeps what it got first, while each
     * agreementRepository() call makes its own request.
     */
    IKeyStorage iKeyStorage() {
      return SelfRegModule_ProvideSelfRegInMemoryKeyStorageFactory.provideSelfRegInMemoryKeyStorage(selfRegModule, Preconditions.checkNotNullFromComponent(coreComponent.managerStorage()));
    }

    /**
     * Returns the one repository of this component, building it on first call.
     */
    IBioSelfRegRepository iBioSelfRegRepository() {
      return bioSelfRegRepositoryProvider.get();
    }

    /**
     * Called only from the photo assistant provider's lambda, so in practice it is built once per
     * component.
     */
    IAssistantRepository iAssistantRepository() {
      return SelfRegModule_ProvideAssistantRepositoryFactory.proxyProvideAssistantRepository(selfRegModule, Preconditions.checkNotNullFromComponent(appComponent.selfRegApiProvider()), Preconditions.checkNotNullFromComponent(appComponent.gson()));
    }

    /**
     * A new recorder per call over the metrics graph's saving interactor; used by the photo
     * assistant interactor and the activity presenter.
     */
    ISelfRegEventRecorder iSelfRegEventRecorder() {
      return SelfRegModule_ProvideSelfRegEventRecorderFactory.provideSelfRegEventRecorder(selfRegModule, Preconditions.checkNotNullFromComponent(metricsApiComponent.savingMetricsInteractor()));
    }

    IPhotoAssistantInteractor iPhotoAssistantInteractor() {
      return photoAssistantInteractorProvider.get();
    }

    IBioSelfRegInteractor iBioSelfRegInteractor() {
      return bioSelfRegInteractorProvider.get();
    }

    /**
     * Built on each call from the core context and schedulers. Every presenter except the activity
     * and app bar ones receives its own.
     */
    IRingingInteractor iRingingInteractor() {
      return SelfRegModule_ProvideRingingInteractorFactory.provideRingingInteractor(selfRegModule, Preconditions.checkNotNullFromComponent(coreComponent.context()), Preconditions.checkNotNullFromComponent(coreComponent.schedulersProvider()));
    }

    /**
     * Uses the endpoint-transforming OkHttp provider; reached only through the remote passport
     * reading interactor.
     */
    IMrtWebSocketRepository iMrtWebSocketRepository() {
      return SelfRegModule_ProvideMrtWebSocketRepositoryFactory.proxyProvideMrtWebSocketRepository(selfRegModule, Preconditions.checkNotNullFromComponent(appComponent.coreOkHttpClientWithEndpointTransformationProvider()), Preconditions.checkNotNullFromComponent(appComponent.appInteractor()));
    }

    IBioSelfRegPassportInteractor iBioSelfRegPassportInteractor() {
      return bioSelfRegPassportInteractorProvider.get();
    }

    IRemotePassportReadingInteractor iRemotePassportReadingInteractor() {
      // Rebuilt on every call with a new web socket repository and a new chip reading repository,
      // but over the shared bio self-reg repository and passport interactor.
      return SelfRegModule_ProvideRemotePassportReadingInteractorFactory.provideRemotePassportReadingInteractor(selfRegModule, iMrtWebSocketRepository(), iBioSelfRegRepository(), Preconditions.checkNotNullFromComponent(coreComponent.schedulersProvider()), SelfRegModule_ProvidePassportChipReadingRepositoryFactory.proxyProvidePassportChipReadingRepository(selfRegModule), iBioSelfRegPassportInteractor(), Preconditions.checkNotNullFromComponent(appComponent.paramsCollector()), Preconditions.checkNotNullFromComponent(appComponent.gson()));
    }

    AgreementRepository agreementRepository() {
      // Talks to the server through the app graph's gost_other API provider, the same one the bio
      // self-reg repository uses.
      return new AgreementRepository(Preconditions.checkNotNullFromComponent(appComponent.selfRegApiProvider()), iKeyStorage(), Preconditions.checkNotNullFromComponent(appComponent.requestEventsRecorder()));
    }

    AgreementInteractor agreementInteractor() {
      // A new interactor over a new repository for every agreement presenter.
      return new AgreementInteractor(agreementRepository(), Preconditions.checkNotNullFromComponent(coreComponent.schedulersProvider()), Preconditions.checkNotNullFromComponent(coreComponent.appStateRepository()));
    }

    ISelfRegCategoryProvider iSelfRegCategoryProvider() {
      // A new provider per call, each wrapping the same shared bio self-reg interactor.
      return SelfRegModule_ProvideSelfRegCategoryProviderFactory.provideSelfRegCategoryProvider(selfRegModule, iBioSelfRegInteractor());
    }

    INfcAdapterWrapper iNfcAdapterWrapper() {
      // A new wrapper per call from the core context.
      return SelfRegModule_ProvideNfcAdapterWrapperFactory.proxyProvideNfcAdapterWrapper(selfRegModule, Preconditions.checkNotNullFromComponent(coreComponent.context()));
    }

    INfcManager iNfcManager() {
      // Each NFC manager gets its own adapter wrapper.
      return SelfRegModule_ProvideNfcManagerFactory.proxyProvideNfcManager(selfRegModule, iNfcAdapterWrapper());
    }

    IBioSelfRegPhotoInteractor iBioSelfRegPhotoInteractor() {
      // Rebuilt on every call, yet it always sits on the memoized repository.
      return SelfRegModule_ProvideBioSelfRegPhotoInteractorFactory.proxyProvideBioSelfRegPhotoInteractor(selfRegModule, iBioSelfRegRepository(), Preconditions.checkNotNullFromComponent(appComponent.registrationInteractor()), Preconditions.checkNotNullFromComponent(coreComponent.schedulersProvider()));
    }

    ISelfRegBioResponseHandler iSelfRegBioResponseHandler() {
      // A new handler per call, combining the app router with the shared bio self-reg interactor.
      return SelfRegModule_ProvideSelfRegBioResponseHandlerFactory.provideSelfRegBioResponseHandler(selfRegModule, Preconditions.checkNotNullFromComponent(appComponent.router()), iBioSelfRegInteractor());
    }

    IBioSelfRegAudioInteractor iBioSelfRegAudioInteractor() {
      // Like the photo interactor: new per call, over the shared repository.
      return SelfRegModule_ProvideBioSelfRegAudioInteractorFactory.proxyProvideBioSelfRegAudioInteractor(selfRegModule, iBioSelfRegRepository(), Preconditions.checkNotNullFromComponent(appComponent.registrationInteractor()), Preconditions.checkNotNullFromComponent(coreComponent.schedulersProvider()));
    }

    @Override
    public void injectActivity(SelfRegActivity activity) {
      // The activity is filled by the outer component, not a present one, so no
      // SelfRegPresentModule is involved.
      injectSelfRegActivity(activity);
    }

    @Override
    public SelfRegPresentComponent.Builder getPresentBuilder() {
      // Passes this outer instance, so present components from any number of builders share its
      // four memoized objects.
      return new SelfRegPresentComponentBuilder(selfRegComponentImpl);
    }
    /**
     * Sets BaseActivity's four fields first, then the activity's own time logger. Each value is
     * read from the app graph at injection time and null-checked.
     */
    private SelfRegActivity injectSelfRegActivity(SelfRegActivity instance) {
      BaseActivity_MembersInjector.injectAppInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.appInteractor()));
      BaseActivity_MembersInjector.injectNavigatorHolder(instance, Preconditions.checkNotNullFromComponent(appComponent.navigatorHolder()));
      BaseActivity_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.permissionManager()));
      BaseActivity_MembersInjector.injectVolumeDownPressedListener(instance, Preconditions.checkNotNullFromComponent(appComponent.volumeDownPressedListener()));
      SelfRegActivity_MembersInjector.injectTimeLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.timeLogger()));
      return instance;
    }
  }
}
