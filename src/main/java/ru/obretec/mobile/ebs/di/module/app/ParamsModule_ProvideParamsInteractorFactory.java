/*
 * Builds the IParamsInteractor at the top of the params chain, combining the params repository
 * with the app-state repository through ParamsModule.provideParamsInteractor. get resolves both
 * repositories and hands them to the static helper, which rejects null.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor;
import ru.obretec.ebs.core.params.api.repository.IParamsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParamsModule_ProvideParamsInteractorFactory implements Factory<IParamsInteractor> {
  private final ParamsModule module;

  /**
   * Params repository, the type produced by ParamsModule_ProvideParamsRepositoryFactory.
   */
  private final Provider<IParamsRepository> repositoryProvider;

  /**
   * App-state repository, the same type that NetworkModule_ProvideSelfRegApiProviderFactory uses.
   */
  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private ParamsModule_ProvideParamsInteractorFactory(ParamsModule module,
      Provider<IParamsRepository> repositoryProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public IParamsInteractor get() {
    // Both repositories are fetched on each call; no interactor is kept here.
    return provideParamsInteractor(module, repositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static ParamsModule_ProvideParamsInteractorFactory create(ParamsModule module,
      Provider<IParamsRepository> repositoryProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    return new ParamsModule_ProvideParamsInteractorFactory(module, repositoryProvider, appStateRepositoryProvider);
  }

  public static IParamsInteractor provideParamsInteractor(ParamsModule instance,
      IParamsRepository repository, IAppStateRepository appStateRepository) {
    // Unlike the two core API providers in the metrics factory, these two arguments differ in
    // type, so passing them in the wrong order would not compile; a null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideParamsInteractor(repository, appStateRepository));
  }
}
