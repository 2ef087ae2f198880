/*
 * Supplies an IScreenEventsController that AppModule.provideScreenEventsController assembles from
 * a fragment lifecycle observer, a metrics-saving interactor and the app lifecycle. create stores
 * the module and the three providers. get resolves them in that order and passes them to the
 * static proxy, which calls the module and rejects a null controller. The ISavingMetricsInteractor
 * it needs is the same type the request events recorder factory uses.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle;
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IFragmentLifecycleObserver;
import ru.obretec.mobile.ebs.domain.logging.IScreenEventsController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideScreenEventsControllerFactory implements Factory<IScreenEventsController> {
  private final AppModule module;

  private final Provider<IFragmentLifecycleObserver> fragmentLifecycleObserverProvider;

  private final Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider;

  private final Provider<IAppLifecycle> appLifecycleProvider;

  // The constructor only stores providers, so none of the three lifecycle and metrics dependencies
  // is built until get runs.
  private AppModule_ProvideScreenEventsControllerFactory(AppModule module,
      Provider<IFragmentLifecycleObserver> fragmentLifecycleObserverProvider,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider,
      Provider<IAppLifecycle> appLifecycleProvider) {
    this.module = module;
    this.fragmentLifecycleObserverProvider = fragmentLifecycleObserverProvider;
    this.savingMetricsInteractorProvider = savingMetricsInteractorProvider;
    this.appLifecycleProvider = appLifecycleProvider;
  }

  @Override
  public IScreenEventsController get() {
    // Arguments resolve left to right: observer, metrics interactor, app lifecycle. A provider
    // that throws stops the chain before the module method runs, and since nothing is cached here,
    // repeated calls rebuild the controller.
    return proxyProvideScreenEventsController(module, fragmentLifecycleObserverProvider.get(), savingMetricsInteractorProvider.get(), appLifecycleProvider.get());
  }

  public static AppModule_ProvideScreenEventsControllerFactory create(AppModule module,
      Provider<IFragmentLifecycleObserver> fragmentLifecycleObserverProvider,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider,
      Provider<IAppLifecycle> appLifecycleProvider) {
    return new AppModule_ProvideScreenEventsControllerFactory(module, fragmentLifecycleObserverProvider, savingMetricsInteractorProvider, appLifecycleProvider);
  }

  public static IScreenEventsController proxyProvideScreenEventsController(AppModule instance,
      IFragmentLifecycleObserver fragmentLifecycleObserver,
      ISavingMetricsInteractor savingMetricsInteractor, IAppLifecycle appLifecycle) {
    // A null from the module becomes a NullPointerException rather than an injected null.
    return (IScreenEventsController) Preconditions.checkNotNullFromProvides(instance.provideScreenEventsController(fragmentLifecycleObserver, savingMetricsInteractor, appLifecycle));
  }
}
