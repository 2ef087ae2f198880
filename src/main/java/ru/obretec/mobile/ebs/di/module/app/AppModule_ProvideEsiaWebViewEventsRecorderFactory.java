/*
 * Supplies an IEsiaWebViewEventsRecorder to the Dagger graph by asking
 * AppModule.provideEsiaWebViewEventsRecorder for it. Each get() pulls an ISavingMetricsInteractor
 * from its provider and hands it to the static proxy. The proxy calls the module and rejects a
 * null result. The factory itself keeps no instance between calls.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.IEsiaWebViewEventsRecorder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideEsiaWebViewEventsRecorderFactory implements Factory<IEsiaWebViewEventsRecorder> {
  private final AppModule module;

  // Resolved again on each get(), so the recorder receives whatever instance this provider yields
  // at that moment.
  private final Provider<ISavingMetricsInteractor> interactorProvider;

  private AppModule_ProvideEsiaWebViewEventsRecorderFactory(AppModule module,
      Provider<ISavingMetricsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IEsiaWebViewEventsRecorder get() {
    return proxyProvideEsiaWebViewEventsRecorder(module, interactorProvider.get());
  }

  public static AppModule_ProvideEsiaWebViewEventsRecorderFactory create(AppModule module,
      Provider<ISavingMetricsInteractor> interactorProvider) {
    return new AppModule_ProvideEsiaWebViewEventsRecorderFactory(module, interactorProvider);
  }

  public static IEsiaWebViewEventsRecorder proxyProvideEsiaWebViewEventsRecorder(AppModule instance,
      ISavingMetricsInteractor interactor) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideEsiaWebViewEventsRecorder(interactor));
  }
}
