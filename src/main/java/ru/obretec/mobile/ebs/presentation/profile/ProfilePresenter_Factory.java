/*
 * Supplies ProfilePresenter objects to Dagger. The constructor or create captures five providers,
 * and each get call resolves all of them and builds a fresh presenter through newInstance. The
 * static newInstance mirrors the presenter constructor, so code holding plain values can build the
 * presenter without any providers.
 */
package ru.obretec.mobile.ebs.presentation.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.base.data.network.ILogoutManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  /**
   * One provider per presenter dependency; these fields are assigned only in the constructor.
   */
  private Provider<AppRouter> routerProvider;

  private Provider<IUserErrorHandler> userErrorHandlerProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  private Provider<ILogoutManager> logoutManagerProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  /**
   * Keeps the providers unresolved, so dependency creation is deferred to get.
   */
  public ProfilePresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<IUserErrorHandler> userErrorHandlerProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ILogoutManager> logoutManagerProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    this.routerProvider = routerProvider;
    this.userErrorHandlerProvider = userErrorHandlerProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  public static ProfilePresenter_Factory create(Provider<AppRouter> routerProvider,
      Provider<IUserErrorHandler> userErrorHandlerProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ILogoutManager> logoutManagerProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    return new ProfilePresenter_Factory(routerProvider, userErrorHandlerProvider, appStateRepositoryProvider, logoutManagerProvider, screenRecorderProvider);
  }

  /**
   * Resolves the router, user error handler, app state repository, logout manager and screen
   * recorder in that order. A throwing provider stops the sequence before the presenter is
   * created.
   */
  @Override
  public ProfilePresenter get() {
    return newInstance(routerProvider.get(), userErrorHandlerProvider.get(), appStateRepositoryProvider.get(), logoutManagerProvider.get(), screenRecorderProvider.get());
  }

  /**
   * Forwards its arguments unchanged and in order to the presenter constructor, one per provider
   * field.
   */
  public static ProfilePresenter newInstance(AppRouter router, IUserErrorHandler userErrorHandler,
      IAppStateRepository appStateRepository, ILogoutManager logoutManager,
      IScreenRecorder screenRecorder) {
    return new ProfilePresenter(router, userErrorHandler, appStateRepository, logoutManager, screenRecorder);
  }
}
