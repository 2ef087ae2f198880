/*
 * Builds the core events recorder from a saving-metrics interactor and an initialization category
 * provider, delegating to AppModule. The factory holds a provider for each input, resolves both in
 * every get(), and checks that the module did not return null. A static proxy offers the same
 * construction with ready objects.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.ICoreEventsRecorder;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AppModule_ProvideCoreEventsRecorderFactory implements Factory<ICoreEventsRecorder> {
  private final AppModule module;

  private final Provider<ISavingMetricsInteractor> interactorProvider;

  private final Provider<IInitializationCategoryProvider> categoryProvider;

  private AppModule_ProvideCoreEventsRecorderFactory(AppModule module,
      Provider<ISavingMetricsInteractor> interactorProvider,
      Provider<IInitializationCategoryProvider> categoryProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.categoryProvider = categoryProvider;
  }

  /**
   * The interactor is resolved before the category provider. If the first lookup throws, the
   * second is never requested and the module is not called.
   */
  @Override
  public ICoreEventsRecorder get() {
    return Preconditions.checkNotNullFromProvides(
            module.provideCoreEventsRecorder(
                interactorProvider.get(),
                categoryProvider.get()));
  }

  /**
   * This is the only creation path; both providers are stored, not invoked.
   */
  public static AppModule_ProvideCoreEventsRecorderFactory create(AppModule module,
      Provider<ISavingMetricsInteractor> interactorProvider,
      Provider<IInitializationCategoryProvider> categoryProvider) {
    return new AppModule_ProvideCoreEventsRecorderFactory(module, interactorProvider, categoryProvider);
  }

  /**
   * Proxies {@link AppModule#provideCoreEventsRecorder(ISavingMetricsInteractor,IInitializationCategoryProvider)}.
   */
  public static ICoreEventsRecorder provideRecorder(AppModule instance,
      ISavingMetricsInteractor interactor,
      IInitializationCategoryProvider categoryProvider) {
    // Here, categoryProvider is a plain IInitializationCategoryProvider instance, not a Dagger
    // Provider, so it goes straight into the module without a get() call.
    return Preconditions.checkNotNullFromProvides(
            instance.provideCoreEventsRecorder(interactor, categoryProvider));
  }
}
