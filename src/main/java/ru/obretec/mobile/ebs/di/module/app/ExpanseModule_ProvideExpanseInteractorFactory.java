/*
 * Supplies IExpanseInteractor, which ExpanseModule builds from an IExpanseRepository, an
 * IParamsInteractor, an ISchedulersProvider and an IAppStateRepository. The four dependencies
 * arrive as raw providers through create. get queries them, casts each value to its interface and
 * passes them in that fixed order to provideExpanseInteractor. That static method calls the module
 * and throws NullPointerException rather than returning null. Nothing is cached, so every get
 * reaches the module again.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.IExpanseInteractor;
import ru.obretec.ebs.core.oldcore.api.expanse.repository.IExpanseRepository;
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ExpanseModule_ProvideExpanseInteractorFactory implements Factory<IExpanseInteractor> {
  private final ExpanseModule module;

  // Field order mirrors the module method's parameter order. create and the constructor must keep
  // the providers in the same sequence: all four are raw, so a swap still compiles and only fails
  // at the casts in get.
  private final Provider repositoryProvider;

  private final Provider paramsInteractorProvider;

  private final Provider schedulersProvider;

  private final Provider appStateProvider;

  private ExpanseModule_ProvideExpanseInteractorFactory(ExpanseModule module,
      Provider repositoryProvider, Provider paramsInteractorProvider,
      Provider schedulersProvider, Provider appStateProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.paramsInteractorProvider = paramsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.appStateProvider = appStateProvider;
  }

  public static ExpanseModule_ProvideExpanseInteractorFactory create(ExpanseModule module,
      Provider repositoryProvider, Provider paramsInteractorProvider,
      Provider schedulersProvider, Provider appStateProvider) {
    return new ExpanseModule_ProvideExpanseInteractorFactory(module, repositoryProvider, paramsInteractorProvider, schedulersProvider, appStateProvider);
  }

  public static IExpanseInteractor provideExpanseInteractor(ExpanseModule instance,
      IExpanseRepository repository, IParamsInteractor paramsInteractor,
      ISchedulersProvider schedulersProvider, IAppStateRepository appState) {
    return Preconditions.checkNotNullFromProvides(instance.provideExpanseInteractor(repository, paramsInteractor, schedulersProvider, appState));
  }

  @Override
  public IExpanseInteractor get() {
    // A provider returning the wrong type surfaces here as ClassCastException.
    return provideExpanseInteractor(module, (IExpanseRepository) repositoryProvider.get(), (IParamsInteractor) paramsInteractorProvider.get(), (ISchedulersProvider) schedulersProvider.get(), (IAppStateRepository) appStateProvider.get());
  }
}
