/*
 * Builds and holds the object graph for the adapter-based verification screens. A builder takes
 * three parent components and returns an AdapterVerificationComponentImpl. That object keeps its
 * own verification objects behind lazily created, cached providers and forwards every other
 * request to the parents on each call. A child component, obtained through
 * verificationPresentComponentBuilder, reads those cached providers to assemble presenters and to
 * fill fields of the verification activity and fragments. No verification binding is created when
 * the component is built. The first presenter request walks the provider chain and fills the
 * caches, which later requests from any child of the same parent reuse.
 */
package ru.obretec.mobile.ebs.di.component.verification;

import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.storage.api.IFileManager;
import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IVerificationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IVerificationEventRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider;
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent;
import ru.obretec.ebs.core.oldcore.api.domain.storage.IManagerStorage;
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.IExpanseInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor;
import ru.obretec.ebs.core.ui.base.BaseActivity_MembersInjector;
import ru.obretec.ebs.core.ui.base.BaseCoreFragment_MembersInjector;
import ru.obretec.ebs.core_logging.di.component.MetricsApiComponent;
import ru.obretec.ebs.security.gost_cert.interactor.IServerGostCertificatesInteractor;
import ru.obretec.ebs.security.permission.IPermissionManager;
import ru.obretec.ebs.verification.adapter.api.interactor.IAdapterInteractor;
import ru.obretec.ebs.verification.adapter.base.data.provider.IRemoteAdapterApiProvider;
import ru.obretec.ebs.verification.adapter.base.data.provider.IRemoteEbsSessionProvider;
import ru.obretec.ebs.verification.adapter.base.repository.IAdapterRepository;
import ru.obretec.ebs.verification.ebs.api.interactor.IEbsInteractor;
import ru.obretec.ebs.verification.ebs.api.repository.IEbsRepository;
import ru.obretec.ebs.verification.ebs.base.data.provider.IRemoteEbsApiProvider;
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor;
import ru.obretec.mobile.ebs.di.component.app.AppComponent;
import ru.obretec.mobile.ebs.di.module.verification.AdapterVerificationModule;
import ru.obretec.mobile.ebs.di.module.verification.AdapterVerificationModule_ProvideAdapterInteractorFactory;
import ru.obretec.mobile.ebs.di.module.verification.AdapterVerificationModule_ProvideAdapterRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.verification.AdapterVerificationModule_ProvideRemoteAdapterApiProviderFactory;
import ru.obretec.mobile.ebs.di.module.verification.AdapterVerificationModule_ProvideRemoteEbsSessionProviderFactory;
import ru.obretec.mobile.ebs.di.module.verification.AdapterVerificationModule_ProvideVerificationEventRecorderFactory;
import ru.obretec.mobile.ebs.di.module.verification.AdapterVerificationModule_ProvideVerificationFlowInteractorFactory;
import ru.obretec.mobile.ebs.di.module.verification.AdapterVerificationModule_ProvideVerificationRouterFactory;
import ru.obretec.mobile.ebs.di.module.verification.CoreVerificationModule;
import ru.obretec.mobile.ebs.di.module.verification.CoreVerificationModule_ProvideEbsInMemoryKeyStorageFactory;
import ru.obretec.mobile.ebs.di.module.verification.CoreVerificationModule_ProvideEbsInteractorFactory;
import ru.obretec.mobile.ebs.di.module.verification.CoreVerificationModule_ProvideEbsRepositoryFactory;
import ru.obretec.mobile.ebs.di.module.verification.CoreVerificationModule_ProvideRemoteEbsApiProviderFactory;
import ru.obretec.mobile.ebs.di.module.verification.CoreVerificationModule_ProvideVerificationCategoryProviderFactory;
import ru.obretec.mobile.ebs.di.module.verification.VerificationPresentModule;
import ru.obretec.mobile.ebs.di.module.verification.VerificationPresentModule_ProvideBioSendEbsPresenterFactory;
import ru.obretec.mobile.ebs.di.module.verification.VerificationPresentModule_ProvideBioStartEbsPresenterFactory;
import ru.obretec.mobile.ebs.di.module.verification.VerificationPresentModule_ProvideEbsTwoFactorAuthPhotoPresenterFactory;
import ru.obretec.mobile.ebs.di.module.verification.VerificationPresentModule_ProvideEsiaAuthEbsPresenterFactory;
import ru.obretec.mobile.ebs.di.module.verification.VerificationPresentModule_ProvideStartEbsPresenterFactory;
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IVerificationRouter;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.ebs.BioSendEbsPresenter;
import ru.obretec.mobile.ebs.presentation.ebs.BioStartEbsPresenter;
import ru.obretec.mobile.ebs.data.mfo_verification.handler.MfoVerificationDeepLinkRouting;
import ru.obretec.mobile.ebs.data.mfo_verification.handler.MfoVerificationDeepLinkRouting_Factory;
import ru.obretec.mobile.ebs.di.module.verification.VerificationPresentModule_ProvideAuthEbsPresenterFactory;
import ru.obretec.mobile.ebs.presentation.ebs.AuthEbsPresenter;
import ru.obretec.mobile.ebs.presentation.ebs.BioRecordEbsPresenter;
import ru.obretec.mobile.ebs.di.module.verification.VerificationPresentModule_ProvideBioRecordEbsPresenterFactory;
import ru.obretec.mobile.ebs.ui.ebs.AuthEbsActivity;
import ru.obretec.mobile.ebs.ui.ebs.BioRecordEbsFragment;
import ru.obretec.mobile.ebs.ui.ebs.BioRecordEbsFragment_MembersInjector;
import ru.obretec.mobile.ebs.presentation.ebs.EsiaAuthEbsPresenter;
import ru.obretec.mobile.ebs.presentation.ebs.StartEbsPresenter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoPresenter;
import ru.obretec.mobile.ebs.ui.ebs.BioSendEbsFragment;
import ru.obretec.mobile.ebs.ui.ebs.BioSendEbsFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.ebs.BioStartEbsFragment;
import ru.obretec.mobile.ebs.ui.ebs.BioStartEbsFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.ebs.EsiaAuthEbsFragment;
import ru.obretec.mobile.ebs.ui.ebs.EsiaAuthEbsFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.ebs.StartEbsFragment;
import ru.obretec.mobile.ebs.ui.ebs.StartEbsFragment_MembersInjector;
import ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoFragment;
import ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoFragment_MembersInjector;

/**
 * Holds only the static builder() entry point; the component implementations are private nested
 * types that can be reached only through it.
 */
@DaggerGenerated
public final class DaggerAdapterVerificationComponent {
  /**
   * Private, so the type is never instantiated; callers go through builder().
   */
  private DaggerAdapterVerificationComponent() {
  }

  public static AdapterVerificationComponent.Builder builder() {
    // Returns a fresh builder on each call and builders share no state, so two separate builder
    // chains produce two components with separate provider caches.
    return new Builder();
  }

  /**
   * Collects the three parent components, all of which must be supplied before build. Calling a
   * setter again replaces the earlier value, and the same builder can be built more than once.
   */
  private static final class Builder implements AdapterVerificationComponent.Builder {
    /**
     * These three fields stay null until the matching setter runs; build checks all three.
     */
    private AppComponent appComponent;

    private CoreComponent coreComponent;

    private MetricsApiComponent metricsApiComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with a NullPointerException, so a null parent is reported here rather
      // than when a provider first reaches into it; the other two setters behave the same way.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder metricsApiComponent(MetricsApiComponent metricsApiComponent) {
      this.metricsApiComponent = Preconditions.checkNotNull(metricsApiComponent);
      return this;
    }

    @Override
    public AdapterVerificationComponent build() {
      // Each requirement check throws IllegalStateException naming the missing type. The checks
      // run in the order app, core, metrics, so when several parents are missing only the first
      // one in that order is reported.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(metricsApiComponent, MetricsApiComponent.class);
      // New module instances on every build give each component its own module objects and its own
      // provider caches. Two components built from the same builder share the parents but not the
      // cached adapter, repository or interactor objects.
      return new AdapterVerificationComponentImpl(new AdapterVerificationModule(), new CoreVerificationModule(), appComponent, coreComponent, metricsApiComponent);
    }
  }

  /**
   * Builder for the child graph; it keeps a reference to the parent implementation so the child
   * can read the parent's cached providers and parent components directly.
   */
  private static final class VerificationPresentComponentBuilder implements VerificationPresentComponent.Builder {
    private final AdapterVerificationComponentImpl adapterVerificationComponentImpl;

    private VerificationPresentComponentBuilder(
        AdapterVerificationComponentImpl adapterVerificationComponentImpl) {
      this.adapterVerificationComponentImpl = adapterVerificationComponentImpl;
    }

    @Override
    public VerificationPresentComponent build() {
      // Each build creates a new child with a new VerificationPresentModule. Every child from the
      // same parent still shares that parent's cached flow interactor, verification router and
      // event recorder.
      return new VerificationPresentComponentImpl(adapterVerificationComponentImpl, new VerificationPresentModule());
    }
  }

  /**
   * Child graph that turns parent bindings into presenters and member injections. It caches
   * nothing of its own: every presenter method calls the module factory again. Each injection or
   * getAuthEbsPresenter call therefore yields a separately built presenter around the same shared
   * parent objects.
   */
  private static final class VerificationPresentComponentImpl implements VerificationPresentComponent {
    /**
     * Passed as the first argument to every presenter factory call; there is one instance per
     * child.
     */
    private final VerificationPresentModule verificationPresentModule;

    private final AdapterVerificationComponentImpl adapterVerificationComponentImpl;

    private final VerificationPresentComponentImpl verificationPresentComponentImpl = this;

    VerificationPresentComponentImpl(
        AdapterVerificationComponentImpl adapterVerificationComponentImpl,
        VerificationPresentModule verificationPresentModuleParam) {
      this.adapterVerificationComponentImpl = adapterVerificationComponentImpl;
      this.verificationPresentModule = verificationPresentModuleParam;

    }

    /**
     * Arguments follow the factory's parameter order: the cached flow interactor and verification
     * router from the parent, then the environment checker read from the app component on this
     * call. The get on the cached flow interactor provider builds the whole verification chain the
     * first time any presenter is requested.
     */
    StartEbsPresenter startEbsPresenter() {
      return VerificationPresentModule_ProvideStartEbsPresenterFactory.provideStartEbsPresenter(verificationPresentModule, adapterVerificationComponentImpl.provideVerificationFlowInteractorProvider.get(), adapterVerificationComponentImpl.provideVerificationRouterProvider.get(), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.envCheckerFeature()));
    }

    /**
     * Besides the shared flow interactor and router, pulls the GOST request and two-factor
     * interactors from the app component and the screen recorder from the metrics component.
     * Arguments are evaluated left to right, so the first null among them throws
     * NullPointerException before the presenter is created.
     */
    EsiaAuthEbsPresenter esiaAuthEbsPresenter() {
      return VerificationPresentModule_ProvideEsiaAuthEbsPresenterFactory.provideEsiaAuthEbsPresenter(verificationPresentModule, adapterVerificationComponentImpl.provideVerificationFlowInteractorProvider.get(), adapterVerificationComponentImpl.provideVerificationRouterProvider.get(), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.gostRequestInteractor()), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.authTwoFactorInteractor()), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.metricsApiComponent.screenRecorder()));
    }

    /**
     * Uses the same shared flow interactor and router as the other presenters, plus a screen
     * recorder and an environment checker looked up anew on this call.
     */
    BioStartEbsPresenter bioStartEbsPresenter() {
      return VerificationPresentModule_ProvideBioStartEbsPresenterFactory.provideBioStartEbsPresenter(verificationPresentModule, adapterVerificationComponentImpl.provideVerificationFlowInteractorProvider.get(), adapterVerificationComponentImpl.provideVerificationRouterProvider.get(), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.metricsApiComponent.screenRecorder()), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.envCheckerFeature()));
    }

    /**
     * The argument order differs from bioStartEbsPresenter: the registration interactor sits
     * between the flow interactor and the router, matching this factory's parameter list.
     */
    BioSendEbsPresenter bioSendEbsPresenter() {
      return VerificationPresentModule_ProvideBioSendEbsPresenterFactory.provideBioSendEbsPresenter(verificationPresentModule, adapterVerificationComponentImpl.provideVerificationFlowInteractorProvider.get(), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.registrationInteractor()), adapterVerificationComponentImpl.provideVerificationRouterProvider.get(), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.metricsApiComponent.screenRecorder()), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.envCheckerFeature()));
    }

    /**
     * Takes no verification router. Navigation here uses the app-wide router from the app
     * component, along with its error handler, image processor, auth event recorder and
     * initialization category provider, plus the metrics screen recorder.
     */
    EbsTwoFactorAuthPhotoPresenter ebsTwoFactorAuthPhotoPresenter() {
      return VerificationPresentModule_ProvideEbsTwoFactorAuthPhotoPresenterFactory.provideEbsTwoFactorAuthPhotoPresenter(verificationPresentModule, adapterVerificationComponentImpl.provideVerificationFlowInteractorProvider.get(), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.errorHandlerV2()), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.imageProcessor()), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.router()), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.authEventsRecorder()), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.metricsApiComponent.screenRecorder()), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.provideInitializationCategoryProvider()));
    }

    /**
     * Has the most arguments of the child's presenters, and it is the only one that also takes the
     * parent's cached verification event recorder and a core component value. The deep-link
     * routing object is wrapped in DoubleCheck.lazy. It is built only when the presenter first
     * calls get, from the interactor the app component returns at that moment, and that presenter
     * then reuses it. Each call here makes a new Lazy.
     */
    AuthEbsPresenter authEbsPresenter() {
      return VerificationPresentModule_ProvideAuthEbsPresenterFactory.provideAuthEbsPresenter(verificationPresentModule, Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.verificationEventInteractor()), adapterVerificationComponentImpl.provideVerificationFlowInteractorProvider.get(), adapterVerificationComponentImpl.provideVerificationRouterProvider.get(), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.router()), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.coreComponent.skziLibStateHolder()), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.disclaimerInteractor()), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.deeplinkEventRecorder()), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.iMfoVerificationInteractor()), DoubleCheck.lazy((javax.inject.Provider<MfoVerificationDeepLinkRouting>) () -> MfoVerificationDeepLinkRouting_Factory.newInstance(adapterVerificationComponentImpl.appComponent.iMfoVerificationInteractor())), adapterVerificationComponentImpl.provideVerificationEventRecorderProvider.get());
    }

    /**
     * The cached router provider is read twice, once for each of two parameters; because that
     * provider caches, both parameters receive the same router instance.
     */
    BioRecordEbsPresenter bioRecordEbsPresenter() {
      return VerificationPresentModule_ProvideBioRecordEbsPresenterFactory.provideBioRecordEbsPresenter(verificationPresentModule, adapterVerificationComponentImpl.provideVerificationFlowInteractorProvider.get(), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.registrationInteractor()), adapterVerificationComponentImpl.provideVerificationRouterProvider.get(), adapterVerificationComponentImpl.provideVerificationRouterProvider.get(), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.resourceManager()), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.metricsApiComponent.screenRecorder()), Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.envCheckerFeature()));
    }

    /**
     * Entry point for the biometric record screen. It delegates to the private injector, whose
     * returned instance is not used here.
     */
    @Override
    public void inject(BioRecordEbsFragment fragment) {
      injectBioRecordEbsFragment(fragment);
    }

    /**
     * Sets the base-class member first and the subclass presenter second, as every fragment
     * injector here does. A null permission manager throws before the presenter is built.
     */
    private BioRecordEbsFragment injectBioRecordEbsFragment(BioRecordEbsFragment instance6) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance6, Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.permissionManager()));
      // Builds a new presenter on each injection. Injecting the same fragment twice replaces its
      // presenter with a fresh one bound to the same shared flow interactor.
      BioRecordEbsFragment_MembersInjector.injectPresenter(instance6, bioRecordEbsPresenter());
      return instance6;
    }

    @Override
    public AuthEbsPresenter getAuthEbsPresenter() {
      // Builds a new AuthEbsPresenter on every call. The activity injector below sets no
      // presenter, so within this graph an AuthEbsPresenter is handed out only by this getter.
      return authEbsPresenter();
    }

    @Override
    public void inject(AuthEbsActivity activity) {
      // Fills only the base-activity members; see injectAuthEbsActivity.
      injectAuthEbsActivity(activity);
    }

    /**
     * The remaining inject overloads each forward to their own private injector; Java picks the
     * overload from the argument's static type at compile time.
     */
    @Override
    public void inject(StartEbsFragment fragment) {
      injectStartEbsFragment(fragment);
    }

    @Override
    public void inject(EsiaAuthEbsFragment fragment) {
      injectEsiaAuthEbsFragment(fragment);
    }

    @Override
    public void inject(BioStartEbsFragment fragment) {
      injectBioStartEbsFragment(fragment);
    }

    @Override
    public void inject(BioSendEbsFragment fragment) {
      injectBioSendEbsFragment(fragment);
    }

    @Override
    public void inject(EbsTwoFactorAuthPhotoFragment fragment) {
      injectEbsTwoFactorAuthPhotoFragment(fragment);
    }
    /**
     * Sets the app interactor, navigator holder, permission manager and volume-down listener, each
     * fetched from the app component on this call. Nothing from the verification graph itself is
     * used.
     */
    private AuthEbsActivity injectAuthEbsActivity(AuthEbsActivity instance) {
      BaseActivity_MembersInjector.injectAppInteractor(instance, Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.appInteractor()));
      BaseActivity_MembersInjector.injectNavigatorHolder(instance, Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.navigatorHolder()));
      BaseActivity_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.permissionManager()));
      BaseActivity_MembersInjector.injectVolumeDownPressedListener(instance, Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.volumeDownPressedListener()));
      return instance;
    }
    /**
     * Follows the same two-step pattern: the permission manager comes from the app component, then
     * a new start presenter is set.
     */
    private StartEbsFragment injectStartEbsFragment(StartEbsFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.permissionManager()));
      StartEbsFragment_MembersInjector.injectPresenter(instance, startEbsPresenter());
      return instance;
    }
    private EsiaAuthEbsFragment injectEsiaAuthEbsFragment(EsiaAuthEbsFragment instance2) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance2, Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.permissionManager()));
      // Only this fragment also receives a GOST web client, taken from the app component's creator
      // and injected before its presenter.
      EsiaAuthEbsFragment_MembersInjector.injectGostEsiaAuthWebClient(instance2, Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.gostWebClientCreator()));
      EsiaAuthEbsFragment_MembersInjector.injectPresenter(instance2, esiaAuthEbsPresenter());
      return instance2;
    }
    private BioStartEbsFragment injectBioStartEbsFragment(BioStartEbsFragment instance3) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance3, Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.permissionManager()));
      BioStartEbsFragment_MembersInjector.injectPresenter(instance3, bioStartEbsPresenter());
      return instance3;
    }
    private BioSendEbsFragment injectBioSendEbsFragment(BioSendEbsFragment instance4) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance4, Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.permissionManager()));
      BioSendEbsFragment_MembersInjector.injectPresenter(instance4, bioSendEbsPresenter());
      return instance4;
    }
    /**
     * Uses the same two-step order; the presenter it sets does not depend on the verification
     * router.
     */
    private EbsTwoFactorAuthPhotoFragment injectEbsTwoFactorAuthPhotoFragment(
        EbsTwoFactorAuthPhotoFragment instance5) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance5, Preconditions.checkNotNullFromComponent(adapterVerificationComponentImpl.appComponent.permissionManager()));
      EbsTwoFactorAuthPhotoFragment_MembersInjector.injectPresenter(instance5, ebsTwoFactorAuthPhotoPresenter());
      return instance5;
    }
  }

  /**
   * Parent graph. Objects from its own modules sit behind DoubleCheck providers, so each one is
   * created on first use and then shared by every caller of this instance. Objects owned by the
   * parent components sit behind small pass-through providers that ask the parent on every get,
   * which leaves their lifetime to the parent. The fields are package-private so the child can
   * read them directly. They are not final because the two initialize methods assign them.
   */
  private static final class AdapterVerificationComponentImpl implements AdapterVerificationComponent {
    /**
     * Kept so the child can call parent component methods directly, bypassing the pass-through
     * providers.
     */
    private final AppComponent appComponent;

    private final MetricsApiComponent metricsApiComponent;

    private final CoreComponent coreComponent;

    /**
     * Self reference handed to each child builder.
     */
    private final AdapterVerificationComponentImpl adapterVerificationComponentImpl = this;

    /**
     * Pass-through provider. The app interactor it returns feeds the remote adapter API, remote
     * EBS session, remote EBS API, EBS interactor and flow interactor factories.
     */
    Provider<IAppInteractor> appInteractorProvider;

    Provider<IRegistrationInteractor> registrationInteractorProvider;

    Provider<IOkHttpClientProvider> coreOkHttpClientWithEndpointTransformationProvider;

    Provider<Gson> gsonProvider;

    /**
     * Cached: the first get builds the remote adapter API provider from the HTTP client provider,
     * Gson and the app interactor, and every later get returns that same object.
     */
    Provider<IRemoteAdapterApiProvider> provideRemoteAdapterApiProvider;

    Provider<IRemoteEbsSessionProvider> provideRemoteEbsSessionProvider;

    Provider<IManagerStorage> managerStorageProvider;

    /**
     * Cached key storage shared by the adapter repository and the EBS repository, so both work
     * with the one in-memory store built from the core manager storage.
     */
    Provider<IKeyStorage> provideEbsInMemoryKeyStorageProvider;

    Provider<IRequestEventsRecorder> requestEventsRecorderProvider;

    Provider<IAppStateRepository> appStateRepositoryProvider;

    /**
     * Cached category provider used by the adapter repository, the verification event recorder and
     * the EBS repository.
     */
    Provider<IVerificationCategoryProvider> provideVerificationCategoryProvider;

    Provider<IAdapterRepository> provideAdapterRepositoryProvider;

    Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider;

    /**
     * Cached recorder reached both by the adapter interactor and, through the child, by the auth
     * presenter, so both record through one instance.
     */
    Provider<IVerificationEventRecorder> provideVerificationEventRecorderProvider;

    Provider<IAdapterInteractor> provideAdapterInteractorProvider;

    Provider<IRemoteEbsApiProvider> provideRemoteEbsApiProvider;

    Provider<IFileManager> iFileManagerProvider;

    Provider<IDevProcessor> devProcessorProvider;

    Provider<IBuildConfigProvider> buildConfigProvider;

    Provider<IEbsRepository> provideEbsRepositoryProvider;

    Provider<IParamsInteractor> paramsInteractorProvider;

    Provider<ISchedulersProvider> schedulersProvider;

    Provider<EnvCheckerFeature> envCheckerFeatureProvider;

    Provider<IEbsInteractor> provideEbsInteractorProvider;

    Provider<IExpanseInteractor> expanseInteractorProvider;

    Provider<IPermissionManager> permissionManagerProvider;

    Provider<IServerGostCertificatesInteractor> iServerGostCertificatesInteractorProvider;

    /**
     * Cached flow interactor read by all seven presenter methods in the child, so every presenter
     * built from this parent shares one flow interactor instance.
     */
    Provider<IVerificationFlowInteractor> provideVerificationFlowInteractorProvider;

    Provider<AppRouter> routerProvider;

    Provider<IErrorHandlerV2> errorHandlerV2Provider;

    /**
     * Cached verification router built from the app router and error handler; six of the seven
     * presenter methods read it.
     */
    Provider<IVerificationRouter> provideVerificationRouterProvider;

    /**
     * Stores the parent components for the child's direct use, then wires providers in two passes.
     * The pass-through providers do not touch their parent until get, and DoubleCheck defers each
     * wrapped factory until its first get.
     */
    AdapterVerificationComponentImpl(AdapterVerificationModule adapterVerificationModuleParam,
        CoreVerificationModule coreVerificationModuleParam, AppComponent appComponentParam,
        CoreComponent coreComponentParam, MetricsApiComponent metricsApiComponentParam) {
      this.appComponent = appComponentParam;
      this.metricsApiComponent = metricsApiComponentParam;
      this.coreComponent = coreComponentParam;
      initialize(adapterVerificationModuleParam, coreVerificationModuleParam, appComponentParam, coreComponentParam, metricsApiComponentParam);
      // Must run after initialize. The flow interactor factory takes providers that initialize
      // assigns, and a field still unassigned at that point would be passed in as null.
      initialize2(adapterVerificationModuleParam, coreVerificationModuleParam, appComponentParam, coreComponentParam, metricsApiComponentParam);

    }

    /**
     * The assignment order follows dependencies: each DoubleCheck factory receives provider fields
     * assigned above it. Moving a line above one of its inputs would hand that factory a null
     * reference instead of a provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AdapterVerificationModule adapterVerificationModuleParam,
        final CoreVerificationModule coreVerificationModuleParam,
        final AppComponent appComponentParam, final CoreComponent coreComponentParam,
        final MetricsApiComponent metricsApiComponentParam) {
      this.appInteractorProvider = new AppInteractorProvider(appComponentParam);
      this.registrationInteractorProvider = new RegistrationInteractorProvider(appComponentParam);
      this.coreOkHttpClientWithEndpointTransformationProvider = new CoreOkHttpClientWithEndpointTransformationProviderProvider(appComponentParam);
      this.gsonProvider = new GsonProvider(appComponentParam);
      // Both remote providers take the same HTTP client provider. It is a pass-through, so each of
      // them asks the app component again when it is first built.
      this.provideRemoteAdapterApiProvider = DoubleCheck.provider(AdapterVerificationModule_ProvideRemoteAdapterApiProviderFactory.create(adapterVerificationModuleParam, coreOkHttpClientWithEndpointTransformationProvider, gsonProvider, appInteractorProvider));
      this.provideRemoteEbsSessionProvider = DoubleCheck.provider(AdapterVerificationModule_ProvideRemoteEbsSessionProviderFactory.create(adapterVerificationModuleParam, appInteractorProvider, coreOkHttpClientWithEndpointTransformationProvider));
      this.managerStorageProvider = new ManagerStorageProvider(coreComponentParam);
      this.provideEbsInMemoryKeyStorageProvider = DoubleCheck.provider(CoreVerificationModule_ProvideEbsInMemoryKeyStorageFactory.create(coreVerificationModuleParam, managerStorageProvider));
      this.requestEventsRecorderProvider = new RequestEventsRecorderProvider(appComponentParam);
      this.appStateRepositoryProvider = new AppStateRepositoryProvider(coreComponentParam);
      // The category provider is built from the core app state repository. It must be assigned
      // before the adapter repository, event recorder and EBS repository factories that take it.
      this.provideVerificationCategoryProvider = DoubleCheck.provider(CoreVerificationModule_ProvideVerificationCategoryProviderFactory.create(coreVerificationModuleParam, appStateRepositoryProvider));
      // The adapter repository takes five inputs, four of them cached here. It therefore reuses
      // the same API provider, session provider, key storage and category provider objects as any
      // other binding here that takes them.
      this.provideAdapterRepositoryProvider = DoubleCheck.provider(AdapterVerificationModule_ProvideAdapterRepositoryFactory.create(adapterVerificationModuleParam, provideRemoteAdapterApiProvider, provideRemoteEbsSessionProvider, provideEbsInMemoryKeyStorageProvider, requestEventsRecorderProvider, provideVerificationCategoryProvider));
      this.savingMetricsInteractorProvider = new SavingMetricsInteractorProvider(metricsApiComponentParam);
      this.provideVerificationEventRecorderProvider = DoubleCheck.provider(AdapterVerificationModule_ProvideVerificationEventRecorderFactory.create(adapterVerificationModuleParam, savingMetricsInteractorProvider, provideVerificationCategoryProvider));
      // The adapter interactor combines the cached adapter repository and the cached verification
      // event recorder; in turn it is an input of the flow interactor.
      this.provideAdapterInteractorProvider = DoubleCheck.provider(AdapterVerificationModule_ProvideAdapterInteractorFactory.create(adapterVerificationModuleParam, provideAdapterRepositoryProvider, provideVerificationEventRecorderProvider));
      // Takes the same three inputs as the remote adapter API provider but is a separate cached
      // object, and it feeds only the EBS repository.
      this.provideRemoteEbsApiProvider = DoubleCheck.provider(CoreVerificationModule_ProvideRemoteEbsApiProviderFactory.create(coreVerificationModuleParam, appInteractorProvider, coreOkHttpClientWithEndpointTransformationProvider, gsonProvider));
      this.iFileManagerProvider = new IFileManagerProvider(appComponentParam);
      this.devProcessorProvider = new DevProcessorProvider(appComponentParam);
      this.buildConfigProvider = new BuildConfigProviderProvider(appComponentParam);
      // The EBS repository takes seven inputs. The file manager, dev processor, build config and
      // request recorder are read from the app component when the repository is first built; the
      // other three are cached here.
      this.provideEbsRepositoryProvider = DoubleCheck.provider(CoreVerificationModule_ProvideEbsRepositoryFactory.create(coreVerificationModuleParam, provideRemoteEbsApiProvider, provideEbsInMemoryKeyStorageProvider, iFileManagerProvider, devProcessorProvider, buildConfigProvider, requestEventsRecorderProvider, provideVerificationCategoryProvider));
      this.paramsInteractorProvider = new ParamsInteractorProvider(appComponentParam);
      this.schedulersProvider = new SchedulersProviderProvider(coreComponentParam);
      this.envCheckerFeatureProvider = new EnvCheckerFeatureProvider(appComponentParam);
      // The EBS interactor is created from the cached EBS repository plus four pass-through values
      // from the app and core components.
      this.provideEbsInteractorProvider = DoubleCheck.provider(CoreVerificationModule_ProvideEbsInteractorFactory.create(coreVerificationModuleParam, provideEbsRepositoryProvider, appInteractorProvider, paramsInteractorProvider, schedulersProvider, envCheckerFeatureProvider));
      // Last assignment of the first pass; the flow interactor factory in initialize2 is its only
      // consumer.
      this.expanseInteractorProvider = new ExpanseInteractorProvider(appComponentParam);
    }

    /**
     * Second wiring pass. It relies on the app interactor, registration interactor, adapter
     * interactor, EBS interactor, expanse interactor, schedulers and app state repository
     * providers that initialize has already assigned.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AdapterVerificationModule adapterVerificationModuleParam,
        final CoreVerificationModule coreVerificationModuleParam,
        final AppComponent appComponentParam, final CoreComponent coreComponentParam,
        final MetricsApiComponent metricsApiComponentParam) {
      this.permissionManagerProvider = new PermissionManagerProvider(appComponentParam);
      this.iServerGostCertificatesInteractorProvider = new IServerGostCertificatesInteractorProvider(appComponentParam);
      // The flow interactor sits at the top of the chain. Its first get obtains the cached adapter
      // and EBS interactors, and through them both repositories and the remote providers, plus
      // seven values passed through from the parent components.
      this.provideVerificationFlowInteractorProvider = DoubleCheck.provider(AdapterVerificationModule_ProvideVerificationFlowInteractorFactory.create(adapterVerificationModuleParam, appInteractorProvider, registrationInteractorProvider, provideAdapterInteractorProvider, provideEbsInteractorProvider, expanseInteractorProvider, permissionManagerProvider, schedulersProvider, iServerGostCertificatesInteractorProvider, appStateRepositoryProvider));
      this.routerProvider = new RouterProvider(appComponentParam);
      this.errorHandlerV2Provider = new ErrorHandlerV2Provider(appComponentParam);
      // The verification router is cached once per component from the app router and error
      // handler. The two-factor photo presenter fetches those same two values directly from the
      // app component, without this wrapper.
      this.provideVerificationRouterProvider = DoubleCheck.provider(AdapterVerificationModule_ProvideVerificationRouterFactory.create(adapterVerificationModuleParam, routerProvider, errorHandlerV2Provider));
    }

    @Override
    public VerificationPresentComponent.Builder verificationPresentComponentBuilder() {
      // Passes this component itself rather than a copy, so every child built from it reads the
      // same provider fields and caches.
      return new VerificationPresentComponentBuilder(adapterVerificationComponentImpl);
    }

    /**
     * Pass-through provider: every get calls the app component again and caches nothing, so the
     * lifetime and identity of the result are decided by the app component. The providers that
     * follow all work the same way.
     */
    private static final class AppInteractorProvider implements Provider<IAppInteractor> {
      private final AppComponent appComponent;

      AppInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IAppInteractor get() {
        // Throws NullPointerException if the app component returns null. The failure shows at the
        // first get rather than at build time.
        return Preconditions.checkNotNullFromComponent(appComponent.appInteractor());
      }
    }

    /**
     * The registration interactor is read only by the flow interactor factory.
     */
    private static final class RegistrationInteractorProvider implements Provider<IRegistrationInteractor> {
      private final AppComponent appComponent;

      RegistrationInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IRegistrationInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.registrationInteractor());
      }
    }

    /**
     * Supplies the HTTP client provider to the remote adapter API, remote EBS session and remote
     * EBS API factories.
     */
    private static final class CoreOkHttpClientWithEndpointTransformationProviderProvider implements Provider<IOkHttpClientProvider> {
      private final AppComponent appComponent;

      CoreOkHttpClientWithEndpointTransformationProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IOkHttpClientProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.coreOkHttpClientWithEndpointTransformationProvider());
      }
    }

    /**
     * Supplies Gson to the two remote API provider factories.
     */
    private static final class GsonProvider implements Provider<Gson> {
      private final AppComponent appComponent;

      GsonProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(appComponent.gson());
      }
    }

    /**
     * The only source of manager storage here; it backs the cached in-memory key storage.
     */
    private static final class ManagerStorageProvider implements Provider<IManagerStorage> {
      private final CoreComponent coreComponent;

      ManagerStorageProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public IManagerStorage get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.managerStorage());
      }
    }

    /**
     * Supplies the request event recorder to both the adapter and EBS repository factories. Each
     * repository gets whatever the app component returns when that repository is built.
     */
    private static final class RequestEventsRecorderProvider implements Provider<IRequestEventsRecorder> {
      private final AppComponent appComponent;

      RequestEventsRecorderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IRequestEventsRecorder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.requestEventsRecorder());
      }
    }

    /**
     * Reads from the core component, not the app component; it feeds the category provider and the
     * flow interactor.
     */
    private static final class AppStateRepositoryProvider implements Provider<IAppStateRepository> {
      private final CoreComponent coreComponent;

      AppStateRepositoryProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public IAppStateRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.appStateRepository());
      }
    }

    /**
     * The only pass-through provider backed by the metrics component; only the verification event
     * recorder factory uses it.
     */
    private static final class SavingMetricsInteractorProvider implements Provider<ISavingMetricsInteractor> {
      private final MetricsApiComponent metricsApiComponent;

      SavingMetricsInteractorProvider(MetricsApiComponent metricsApiComponent) {
        this.metricsApiComponent = metricsApiComponent;
      }

      @Override
      public ISavingMetricsInteractor get() {
        return Preconditions.checkNotNullFromComponent(metricsApiComponent.savingMetricsInteractor());
      }
    }

    /**
     * The file manager, dev processor and build config providers each feed only the EBS repository
     * factory.
     */
    private static final class IFileManagerProvider implements Provider<IFileManager> {
      private final AppComponent appComponent;

      IFileManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IFileManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.iFileManager());
      }
    }

    private static final class DevProcessorProvider implements Provider<IDevProcessor> {
      private final AppComponent appComponent;

      DevProcessorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IDevProcessor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.devProcessor());
      }
    }

    private static final class BuildConfigProviderProvider implements Provider<IBuildConfigProvider> {
      private final AppComponent appComponent;

      BuildConfigProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IBuildConfigProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.buildConfigProvider());
      }
    }

    /**
     * Supplies the params interactor to the EBS interactor factory only.
     */
    private static final class ParamsInteractorProvider implements Provider<IParamsInteractor> {
      private final AppComponent appComponent;

      ParamsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IParamsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.paramsInteractor());
      }
    }

    /**
     * Schedulers come from the core component and are used by both the EBS interactor and the flow
     * interactor.
     */
    private static final class SchedulersProviderProvider implements Provider<ISchedulersProvider> {
      private final CoreComponent coreComponent;

      SchedulersProviderProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ISchedulersProvider get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.schedulersProvider());
      }
    }

    /**
     * Feeds the EBS interactor factory, while presenters in the child call envCheckerFeature on
     * the app component directly.
     */
    private static final class EnvCheckerFeatureProvider implements Provider<EnvCheckerFeature> {
      private final AppComponent appComponent;

      EnvCheckerFeatureProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EnvCheckerFeature get() {
        return Preconditions.checkNotNullFromComponent(appComponent.envCheckerFeature());
      }
    }

    /**
     * The expanse interactor, permission manager and GOST certificates interactor providers each
     * feed the flow interactor factory.
     */
    private static final class ExpanseInteractorProvider implements Provider<IExpanseInteractor> {
      private final AppComponent appComponent;

      ExpanseInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IExpanseInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.expanseInteractor());
      }
    }

    /**
     * The fragment and activity injectors call permissionManager on the app component directly
     * instead of going through this provider.
     */
    private static final class PermissionManagerProvider implements Provider<IPermissionManager> {
      private final AppComponent appComponent;

      PermissionManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IPermissionManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.permissionManager());
      }
    }

    private static final class IServerGostCertificatesInteractorProvider implements Provider<IServerGostCertificatesInteractor> {
      private final AppComponent appComponent;

      IServerGostCertificatesInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IServerGostCertificatesInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.iServerGostCertificatesInteractor());
      }
    }

    /**
     * The app router and error handler providers both feed the cached verification router.
     */
    private static final class RouterProvider implements Provider<AppRouter> {
      private final AppComponent appComponent;

      RouterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppRouter get() {
        return Preconditions.checkNotNullFromComponent(appComponent.router());
      }
    }

    private static final class ErrorHandlerV2Provider implements Provider<IErrorHandlerV2> {
      private final AppComponent appComponent;

      ErrorHandlerV2Provider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IErrorHandlerV2 get() {
        return Preconditions.checkNotNullFromComponent(appComponent.errorHandlerV2());
      }
    }
  }
}
