/*
 * Wires the dependencies of the GOST auth flow. A builder collects three parent components, and
 * the resulting component holds them and creates auth interactor and repository objects. A child
 * subcomponent then uses that component to fill the fields of AuthRegistrationFragment. Callers
 * use builder(), set all three parents, call build(), then call
 * authPresentComponentBuilder().build() and inject(fragment). Nothing is cached: every provide
 * method builds a new object on each call, pulling shared services from the parent components and
 * rejecting any that are null.
 */
package ru.obretec.mobile.ebs.di.component.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor;
import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.base.data.network.ILogoutManager;
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider;
import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IAuthInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.repository.IAuthRepository;
import ru.obretec.ebs.core.ui.base.BaseCoreFragment_MembersInjector;
import ru.obretec.ebs.core_logging.di.component.MetricsApiComponent;
import ru.obretec.ebs.security.permission.IPermissionManager;
import ru.obretec.mobile.ebs.common.web.GostWebClientCreator;
import ru.obretec.mobile.ebs.di.component.app.AppComponent;
import ru.obretec.mobile.ebs.di.module.auth.AuthPresentModule;
import ru.obretec.mobile.ebs.di.module.auth.AuthPresentModule_ProvideRegistrationErrorHandlerFactory;
import ru.obretec.mobile.ebs.di.module.auth.GostAuthModule;
import ru.obretec.mobile.ebs.di.module.auth.GostAuthModule_ProvideGostAuthInteractorFactory;
import ru.obretec.mobile.ebs.di.module.auth.GostAuthModule_ProvideGostAuthRepositoryFactory;
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor;
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationManager;
import ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.interactor.fingerprintDeviceMonitor.IFingerprintDeviceInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler;
import ru.obretec.mobile.ebs.presentation.registration.AuthRegistrationPresenter;
import ru.obretec.mobile.ebs.ui.registration.AuthRegistrationFragment;
import ru.obretec.mobile.ebs.ui.registration.AuthRegistrationFragment_MembersInjector;

@DaggerGenerated
public final class DaggerGostAuthComponent {
  /**
   * Returns a fresh builder with no parents set, so each call starts an independent graph.
   */
  public static GostAuthComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for the parent components; each setter rejects null at once and returns this
   * for chaining.
   */
  private static final class Builder implements GostAuthComponent.Builder {
    private CoreComponent coreComponent;

    private AppComponent appComponent;

    private MetricsApiComponent metricsApiComponent;

    /**
     * All three parents must be set before build, or checkBuilderRequirement throws. A new
     * GostAuthModule is made on every build, so separate components never share module instances.
     */
    @Override
    public GostAuthComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(metricsApiComponent, MetricsApiComponent.class);
      return new GostAuthComponentImpl(new GostAuthModule(), appComponent, coreComponent, metricsApiComponent);
    }

    /**
     * Calling a setter again replaces the earlier value; null throws NullPointerException here
     * rather than at build time.
     */
    @Override
    public Builder appComponent(AppComponent appComponent) {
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
  }

  /**
   * Holds only the parents and the module, so every object it hands out is built on demand.
   */
  private static final class GostAuthComponentImpl implements GostAuthComponent {
    private final AppComponent appComponent;

    /**
     * Self-reference passed to child builders so subcomponents can reach this instance's provide
     * methods and its parents.
     */
    private final GostAuthComponentImpl gostAuthComponentImpl = this;

    private final CoreComponent coreComponent;

    private final MetricsApiComponent metricsApiComponent;

    private final GostAuthModule gostAuthModule;

    GostAuthComponentImpl(GostAuthModule gostAuthModuleParam, AppComponent appComponentParam, CoreComponent coreComponentParam, MetricsApiComponent metricsApiComponentParam) {
      this.appComponent = appComponentParam;
      this.metricsApiComponent = metricsApiComponentParam;
      this.gostAuthModule = gostAuthModuleParam;
      this.coreComponent = coreComponentParam;
    }

    /**
     * Each call yields a new child builder tied to this component; children share its parents but
     * get their own module.
     */
    @Override
    public AuthPresentComponent.Builder authPresentComponentBuilder() {
      return new AuthPresentComponentBuilder(gostAuthComponentImpl);
    }

    /**
     * Builds a new auth interactor on each call, including a freshly built repository from
     * provideGostAuthRepository. The app interactor, registration interactor, logout manager and
     * time logger come from the app component, while schedulers and app state come from the core
     * component. checkNotNullFromComponent throws NullPointerException if a parent returns null.
     */
    IAuthInteractor provideGostAuthInteractor() {
      return GostAuthModule_ProvideGostAuthInteractorFactory.provideGostAuthInteractor(gostAuthModule, Preconditions.checkNotNullFromComponent(appComponent.appInteractor()), provideGostAuthRepository(), Preconditions.checkNotNullFromComponent(coreComponent.schedulersProvider()), Preconditions.checkNotNullFromComponent(appComponent.registrationInteractor()), Preconditions.checkNotNullFromComponent(appComponent.logoutManager()), Preconditions.checkNotNullFromComponent(coreComponent.appStateRepository()), Preconditions.checkNotNullFromComponent(appComponent.timeLogger()));
    }

    /**
     * Builds a new repository on each call from the app component's API provider, build config and
     * event recorders, plus both key storages from the core component.
     */
    IAuthRepository provideGostAuthRepository() {
      return GostAuthModule_ProvideGostAuthRepositoryFactory.provideGostAuthRepository(gostAuthModule, Preconditions.checkNotNullFromComponent(appComponent.coreApiProvider()), Preconditions.checkNotNullFromComponent(appComponent.coreApiProvider()), Preconditions.checkNotNullFromComponent(coreComponent.keyStorage()), Preconditions.checkNotNullFromComponent(coreComponent.secondaryKeyStorage()), Preconditions.checkNotNullFromComponent(appComponent.buildConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.requestEventsRecorder()), Preconditions.checkNotNullFromComponent(appComponent.authEventsRecorder()));
    }
  }

  /**
   * The parent component is its only state, and each build creates a new AuthPresentModule.
   */
  private static final class AuthPresentComponentBuilder implements AuthPresentComponent.Builder {
    private final GostAuthComponentImpl gostAuthComponentImpl;

    private AuthPresentComponentBuilder(GostAuthComponentImpl gostAuthComponentImplParam) {
      this.gostAuthComponentImpl = gostAuthComponentImplParam;
    }

    @Override
    public AuthPresentComponent build() {
      return new AuthPresentComponentImpl(gostAuthComponentImpl, new AuthPresentModule());
    }
  }

  /**
   * Presentation-level subcomponent. It reaches the parent components through
   * gostAuthComponentImpl instead of holding them directly.
   */
  private static final class AuthPresentComponentImpl implements AuthPresentComponent {
    private final AuthPresentComponentImpl authPresentComponentImpl = this;

    private final GostAuthComponentImpl gostAuthComponentImpl;

    private final AuthPresentModule authPresentModule;

    AuthPresentComponentImpl(GostAuthComponentImpl gostAuthComponentImplParam, AuthPresentModule authPresentModuleParam) {
      this.gostAuthComponentImpl = gostAuthComponentImplParam;
      this.authPresentModule = authPresentModuleParam;
    }

    /**
     * Public injection point; it delegates so that the order in which fields are set lives in one
     * place.
     */
    @Override
    public void inject(AuthRegistrationFragment fragment) {
      injectAuthRegistrationFragment(fragment);
    }

    /**
     * Sets the base-class permission manager first, then the fragment's own web client creator,
     * time logger and presenter. A new presenter is created on every injection, so injecting the
     * same fragment twice replaces its presenter.
     */
    private AuthRegistrationFragment injectAuthRegistrationFragment(AuthRegistrationFragment instance) {
      BaseCoreFragment_MembersInjector.injectPermissionManager(instance, Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.permissionManager()));
      AuthRegistrationFragment_MembersInjector.injectGostWebClientCreator(instance, Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.gostWebClientCreator()));
      AuthRegistrationFragment_MembersInjector.injectTimeLogger(instance, Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.timeLogger()));
      AuthRegistrationFragment_MembersInjector.injectPresenter(instance, provideRegistrationPresenter());
      return instance;
    }

    /**
     * Assembles the presenter from eighteen arguments. Most come from the app component, the
     * screen recorder comes from the metrics component and app state from the core component. The
     * error handler and auth interactor are built fresh here, so each presenter gets its own
     * instances.
     */
    AuthRegistrationPresenter provideRegistrationPresenter() {
      return new AuthRegistrationPresenter(Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.router()), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.appInteractor()), provideRegistrationErrorHandler(), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.gostRequestInteractor()), gostAuthComponentImpl.provideGostAuthInteractor(), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.fingerprintDeviceInteractor()), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.resourceManager()), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.authTwoFactorInteractor()), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.authEventsRecorder()), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.metricsApiComponent.screenRecorder()), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.coreComponent.appStateRepository()), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.permissionManager()), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.esiaDelegationManager()), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.deeplinkEventRecorder()), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.timeLogger()), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.logoutManager()), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.envCheckerFeature()), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.provideInitializationCategoryProvider()));
    }

    /**
     * Creates the error handler through this subcomponent's module, combining the app component's
     * initialization category provider with the metrics component's saving-metrics interactor.
     */
    IRegistrationErrorHandler provideRegistrationErrorHandler() {
      return AuthPresentModule_ProvideRegistrationErrorHandlerFactory.provideRegistrationErrorHandler(authPresentModule, Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.appComponent.provideInitializationCategoryProvider()), Preconditions.checkNotNullFromComponent(gostAuthComponentImpl.metricsApiComponent.savingMetricsInteractor()));
    }
  }
}
