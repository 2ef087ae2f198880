/*
 * Builds BiometryPresenter instances from three providers: router, biometry interactor and screen
 * recorder. get resolves them in that order and passes the values to newInstance, which calls the
 * constructor. Each get call yields a new presenter, since the factory holds no instance.
 */
package ru.obretec.mobile.ebs.presentation.profile.biometry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.domain.profile.biometry.IBiometryInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometryPresenter_Factory implements Factory<BiometryPresenter> {
  private Provider<AppRouter> routerProvider;

  private Provider<IBiometryInteractor> biometryInteractorProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  /**
   * The providers are only stored here; none is called until get.
   */
  public BiometryPresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<IBiometryInteractor> biometryInteractorProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    this.routerProvider = routerProvider;
    this.biometryInteractorProvider = biometryInteractorProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  public static BiometryPresenter_Factory create(Provider<AppRouter> routerProvider,
      Provider<IBiometryInteractor> biometryInteractorProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    return new BiometryPresenter_Factory(routerProvider, biometryInteractorProvider, screenRecorderProvider);
  }

  /**
   * If one provider throws, the ones after it are not called and no presenter is built.
   */
  @Override
  public BiometryPresenter get() {
    return newInstance(routerProvider.get(), biometryInteractorProvider.get(), screenRecorderProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static BiometryPresenter newInstance(AppRouter router,
      IBiometryInteractor biometryInteractor, IScreenRecorder screenRecorder) {
    return new BiometryPresenter(router, biometryInteractor, screenRecorder);
  }
}
