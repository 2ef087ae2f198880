/*
 * Supplies an IRequestEventsRecorder built by AppModule.provideRequestEventsRecorder from an
 * ISavingMetricsInteractor. create captures the module and the metrics interactor provider. get
 * resolves the interactor and delegates to the static proxy, which null-checks the module's
 * result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRequestEventsRecorderFactory implements Factory<IRequestEventsRecorder> {
  private final AppModule module;

  private final Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider;

  private AppModule_ProvideRequestEventsRecorderFactory(AppModule module,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
    this.module = module;
    this.savingMetricsInteractorProvider = savingMetricsInteractorProvider;
  }

  @Override
  public IRequestEventsRecorder get() {
    // No caching: every call resolves the metrics interactor again and asks the module for a new
    // recorder.
    return proxyProvideRequestEventsRecorder(module, savingMetricsInteractorProvider.get());
  }

  public static AppModule_ProvideRequestEventsRecorderFactory create(AppModule module,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
    return new AppModule_ProvideRequestEventsRecorderFactory(module, savingMetricsInteractorProvider);
  }

  public static IRequestEventsRecorder proxyProvideRequestEventsRecorder(AppModule instance,
      ISavingMetricsInteractor savingMetricsInteractor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return (IRequestEventsRecorder) Preconditions.checkNotNullFromProvides(instance.provideRequestEventsRecorder(savingMetricsInteractor));
  }
}
