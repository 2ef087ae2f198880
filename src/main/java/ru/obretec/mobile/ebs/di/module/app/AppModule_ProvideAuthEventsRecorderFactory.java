/*
 * Produces the auth events recorder that AppModule builds on top of a saving-metrics interactor.
 * The factory stores the interactor's provider and resolves it on each get(). A static proxy takes
 * the interactor directly.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AppModule_ProvideAuthEventsRecorderFactory implements Factory<IAuthEventsRecorder> {
  private final AppModule module;

  private final Provider<ISavingMetricsInteractor> interactorProvider;

  private AppModule_ProvideAuthEventsRecorderFactory(AppModule module,
      Provider<ISavingMetricsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * The interactor is fetched before the module call. A null recorder raises NullPointerException
   * rather than being returned.
   */
  @Override
  public IAuthEventsRecorder get() {
    return Preconditions.checkNotNullFromProvides(
            module.provideAuthEventsRecorder(
                interactorProvider.get()));
  }

  /**
   * This is the only way to create the factory; the provider is stored unresolved.
   */
  public static AppModule_ProvideAuthEventsRecorderFactory create(AppModule module,
      Provider<ISavingMetricsInteractor> interactorProvider) {
    return new AppModule_ProvideAuthEventsRecorderFactory(module, interactorProvider);
  }

  /** Proxies {@link AppModule#provideAuthEventsRecorder(ISavingMetricsInteractor)}. */
  public static IAuthEventsRecorder provideRecorder(AppModule instance,
      ISavingMetricsInteractor interactor) {
    // The caller's interactor goes straight to the module, with the same non-null check on the
    // result.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthEventsRecorder(interactor));
  }
}
