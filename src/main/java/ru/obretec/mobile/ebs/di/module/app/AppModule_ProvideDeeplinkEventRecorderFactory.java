/*
 * Produces the deeplink event recorder, which AppModule builds from a saving-metrics interactor.
 * The factory keeps the interactor's provider and resolves it anew on each get(). The static proxy
 * takes the interactor directly.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AppModule_ProvideDeeplinkEventRecorderFactory implements Factory<IDeeplinkEventRecorder> {
  private final AppModule module;

  private final Provider<ISavingMetricsInteractor> interactorProvider;

  private AppModule_ProvideDeeplinkEventRecorderFactory(AppModule module,
      Provider<ISavingMetricsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * The module method runs on every call, so this factory never shares a recorder between calls. A
   * null return throws NullPointerException.
   */
  @Override
  public IDeeplinkEventRecorder get() {
    return Preconditions.checkNotNullFromProvides(
            module.provideDeeplinkEventRecorder(
                interactorProvider.get()));
  }

  /**
   * The private constructor leaves this as the only way in, and the provider is not called yet.
   */
  public static AppModule_ProvideDeeplinkEventRecorderFactory create(AppModule module,
      Provider<ISavingMetricsInteractor> interactorProvider) {
    return new AppModule_ProvideDeeplinkEventRecorderFactory(module, interactorProvider);
  }

  /** Proxies {@link AppModule#provideDeeplinkEventRecorder(ISavingMetricsInteractor)}. */
  public static IDeeplinkEventRecorder provideRecorder(AppModule instance,
      ISavingMetricsInteractor interactor) {
    // Applies the same null check as get() to a caller-supplied interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkEventRecorder(interactor));
  }
}
