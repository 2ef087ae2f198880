/*
 * Supplies an IInitializationCategoryProvider built over an IAppStateRepository by
 * AppModule.provideInitializationCategoryProvider. Each get() resolves the repository and calls
 * the module through the static proxy. The proxy throws if the module returns null, and the
 * factory keeps no instance.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideInitializationCategoryProviderFactory implements Factory<IInitializationCategoryProvider> {
  private final AppModule module;

  // The same IAppStateRepository type also feeds the external-agreement, metrics interactor and
  // metrics repository factories in this package. Whether they all share one instance depends on
  // the provider passed to create().
  private final Provider<IAppStateRepository> repositoryProvider;

  private AppModule_ProvideInitializationCategoryProviderFactory(AppModule module,
      Provider<IAppStateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IInitializationCategoryProvider get() {
    return proxyProvideInitializationCategoryProvider(module, repositoryProvider.get());
  }

  public static AppModule_ProvideInitializationCategoryProviderFactory create(AppModule module,
      Provider<IAppStateRepository> repositoryProvider) {
    return new AppModule_ProvideInitializationCategoryProviderFactory(module, repositoryProvider);
  }

  public static IInitializationCategoryProvider proxyProvideInitializationCategoryProvider(
      AppModule instance, IAppStateRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitializationCategoryProvider(repository));
  }
}
