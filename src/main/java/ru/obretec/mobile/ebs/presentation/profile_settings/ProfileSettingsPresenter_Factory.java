/*
 * Produces ProfileSettingsPresenter instances for Dagger from eight stored providers. The
 * constructor or create records them. get then resolves every provider in declaration order and
 * passes the values to newInstance, the only place that calls the presenter constructor. Nothing
 * is memoized, so each get call yields a separate presenter with freshly requested dependencies.
 */
package ru.obretec.mobile.ebs.presentation.profile_settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileSettingsPresenter_Factory implements Factory<ProfileSettingsPresenter> {
  /**
   * Each provider field maps to one presenter constructor parameter and is set only in the
   * constructor.
   */
  private Provider<AppRouter> routerProvider;

  private Provider<IErrorHandlerV2> errorHandlerProvider;

  /**
   * This is a provider of an ISchedulersProvider. In newInstance the resolved value reuses the
   * name schedulersProvider, so the two are easy to confuse when editing.
   */
  private Provider<ISchedulersProvider> schedulersProvider;

  private Provider<IRegistrationInteractor> registrationInteractorProvider;

  private Provider<IParamsInteractor> paramsInteractorProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  private Provider<IResourceManager> resourceManagerProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  /**
   * Stores the providers unresolved, so building the factory triggers no dependency creation.
   */
  public ProfileSettingsPresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IParamsInteractor> paramsInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulersProvider = schedulersProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.paramsInteractorProvider = paramsInteractorProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  /**
   * Equivalent to the public constructor; the arguments follow the same order as newInstance.
   */
  public static ProfileSettingsPresenter_Factory create(Provider<AppRouter> routerProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IParamsInteractor> paramsInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    return new ProfileSettingsPresenter_Factory(routerProvider, errorHandlerProvider, schedulersProvider, registrationInteractorProvider, paramsInteractorProvider, appStateRepositoryProvider, resourceManagerProvider, screenRecorderProvider);
  }

  /**
   * Resolves the router, error handler, schedulers, registration interactor, params interactor,
   * app state repository, resource manager and screen recorder, left to right. A provider that
   * throws ends the call before later providers run and before any presenter exists.
   */
  @Override
  public ProfileSettingsPresenter get() {
    return newInstance(routerProvider.get(), errorHandlerProvider.get(), schedulersProvider.get(), registrationInteractorProvider.get(), paramsInteractorProvider.get(), appStateRepositoryProvider.get(), resourceManagerProvider.get(), screenRecorderProvider.get());
  }

  /**
   * Accepts already resolved values, so callers can build a presenter without Dagger providers. It
   * forwards them in the same order to the constructor.
   */
  public static ProfileSettingsPresenter newInstance(AppRouter router,
      IErrorHandlerV2 errorHandler, ISchedulersProvider schedulersProvider,
      IRegistrationInteractor registrationInteractor, IParamsInteractor paramsInteractor,
      IAppStateRepository appStateRepository, IResourceManager resourceManager,
      IScreenRecorder screenRecorder) {
    return new ProfileSettingsPresenter(router, errorHandler, schedulersProvider, registrationInteractor, paramsInteractor, appStateRepository, resourceManager, screenRecorder);
  }
}
