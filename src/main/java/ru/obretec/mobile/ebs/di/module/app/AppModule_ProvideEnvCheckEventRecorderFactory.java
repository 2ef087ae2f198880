/*
 * Supplies the IEnvCheckEventRecorder that AppModule builds from a saving-metrics interactor.
 * get() resolves the interactor provider on each call. The static proxy accepts an interactor
 * directly.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.IEnvCheckEventRecorder;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AppModule_ProvideEnvCheckEventRecorderFactory implements Factory<IEnvCheckEventRecorder> {
  private final AppModule module;

  private final Provider<ISavingMetricsInteractor> interactorProvider;

  private AppModule_ProvideEnvCheckEventRecorderFactory(AppModule module,
      Provider<ISavingMetricsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Resolves the interactor, calls the module, then rejects a null result with
   * NullPointerException. Nothing is cached between calls.
   */
  @Override
  public IEnvCheckEventRecorder get() {
    return Preconditions.checkNotNullFromProvides(
            module.provideEnvCheckEventRecorder(
                interactorProvider.get()));
  }

  /**
   * This is the only route to a factory instance; it stores the provider without resolving it.
   */
  public static AppModule_ProvideEnvCheckEventRecorderFactory create(AppModule module,
      Provider<ISavingMetricsInteractor> interactorProvider) {
    return new AppModule_ProvideEnvCheckEventRecorderFactory(module, interactorProvider);
  }

  /** Proxies {@link AppModule#provideEnvCheckEventRecorder(ISavingMetricsInteractor)}. */
  public static IEnvCheckEventRecorder provideRecorder(AppModule instance,
      ISavingMetricsInteractor interactor) {
    // Bypasses the provider entirely, so the caller decides which interactor instance the recorder
    // receives.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvCheckEventRecorder(interactor));
  }
}
