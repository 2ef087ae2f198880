/*
 * Supplies an ActiveDevicesPresenter by calling UserPresentModule.provideActiveDevicesPresenter
 * with an error handler, an active-devices interactor, a logout manager, an app-state repository
 * and a screen recorder. create() builds the factory from the module and five providers. get()
 * resolves them in that order and passes them to the static provideActiveDevicesPresenter method,
 * which shares its name with the module method it wraps and checks the result for null. No
 * presenter is cached in this class.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.base.data.network.ILogoutManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.person.interactor.IActiveDevicesInteractor;
import ru.obretec.mobile.ebs.presentation.active_devices.ActiveDevicesPresenter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideActiveDevicesPresenterFactory implements Factory<ActiveDevicesPresenter> {
  /**
   * Fields are assigned only in the constructor, and nothing in this class reassigns them
   * afterwards.
   */
  private UserPresentModule module;

  private Provider<IErrorHandlerV2> errorHandlerProvider;

  private Provider<IActiveDevicesInteractor> activeDevicesInteractorProvider;

  private Provider<ILogoutManager> logoutManagerProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  private UserPresentModule_ProvideActiveDevicesPresenterFactory(UserPresentModule module,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<IActiveDevicesInteractor> activeDevicesInteractorProvider,
      Provider<ILogoutManager> logoutManagerProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
    this.activeDevicesInteractorProvider = activeDevicesInteractorProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  public static UserPresentModule_ProvideActiveDevicesPresenterFactory create(UserPresentModule module,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<IActiveDevicesInteractor> activeDevicesInteractorProvider,
      Provider<ILogoutManager> logoutManagerProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    return new UserPresentModule_ProvideActiveDevicesPresenterFactory(module, errorHandlerProvider, activeDevicesInteractorProvider, logoutManagerProvider, appStateRepositoryProvider, screenRecorderProvider);
  }

  @Override
  public ActiveDevicesPresenter get() {
    // The five lookups run left to right before the module is called, so the presenter receives
    // dependencies resolved during this call.
    return provideActiveDevicesPresenter(module, errorHandlerProvider.get(), activeDevicesInteractorProvider.get(), logoutManagerProvider.get(), appStateRepositoryProvider.get(), screenRecorderProvider.get());
  }

  public static ActiveDevicesPresenter provideActiveDevicesPresenter(UserPresentModule instance,
      IErrorHandlerV2 errorHandler, IActiveDevicesInteractor activeDevicesInteractor,
      ILogoutManager logoutManager, IAppStateRepository appStateRepository,
      IScreenRecorder screenRecorder) {
    // This static method and the module's instance method have the same name; get() calls the
    // static one, which throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideActiveDevicesPresenter(errorHandler, activeDevicesInteractor, logoutManager, appStateRepository, screenRecorder));
  }
}
