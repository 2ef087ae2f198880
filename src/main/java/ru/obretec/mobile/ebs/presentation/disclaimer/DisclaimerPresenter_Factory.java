/*
 * Builds DisclaimerPresenter objects for Dagger's Factory interface from two providers, one for an
 * AppRouter and one for an IScreenRecorder. The constructor only stores them. Each get() resolves
 * both and passes them to the static newInstance, which calls the presenter constructor.
 */
package ru.obretec.mobile.ebs.presentation.disclaimer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisclaimerPresenter_Factory implements Factory<DisclaimerPresenter> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<IScreenRecorder> recorderProvider;

  public DisclaimerPresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<IScreenRecorder> recorderProvider) {
    this.routerProvider = routerProvider;
    this.recorderProvider = recorderProvider;
  }

  // Returns a new presenter on every call. The router is resolved before the recorder, and if
  // either provider throws, no presenter is built.
  @Override
  public DisclaimerPresenter get() {
    return newInstance(routerProvider.get(), recorderProvider.get());
  }

  public static DisclaimerPresenter newInstance(AppRouter router, IScreenRecorder recorder) {
    return new DisclaimerPresenter(router, recorder);
  }
}
