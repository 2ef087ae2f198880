/*
 * Assembles an IHashVerifyInteractor from an IAppVersionManager, an IHashVerifyRepository, an
 * IHashVerifier and an IDevProcessor through AppModule.provideHashVerifyInteractor. The repository
 * and verifier types match the outputs of the hash-verify repository and verifier factories in
 * this package, so a graph can feed those factories in as providers here. On each get() the four
 * providers are resolved left to right and handed to the static proxy, which calls the module and
 * rejects a null. No result is retained between calls.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.base.hashverify.IAppVersionManager;
import ru.obretec.ebs.core.base.hashverify.IHashVerifier;
import ru.obretec.ebs.core.base.hashverify.interactor.IHashVerifyInteractor;
import ru.obretec.ebs.core.base.hashverify.repository.IHashVerifyRepository;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideHashVerifyInteractorFactory implements Factory<IHashVerifyInteractor> {
  private final AppModule module;

  private final Provider<IAppVersionManager> managerProvider;

  private final Provider<IHashVerifyRepository> repositoryProvider;

  // Supplies the IHashVerifier handed to the interactor; AppModule_ProvideHashVerifyerFactory is
  // one factory of that type.
  private final Provider<IHashVerifier> verifierProvider;

  private final Provider<IDevProcessor> processorProvider;

  private AppModule_ProvideHashVerifyInteractorFactory(AppModule module,
      Provider<IAppVersionManager> managerProvider,
      Provider<IHashVerifyRepository> repositoryProvider,
      Provider<IHashVerifier> verifierProvider, Provider<IDevProcessor> processorProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.repositoryProvider = repositoryProvider;
    this.verifierProvider = verifierProvider;
    this.processorProvider = processorProvider;
  }

  @Override
  public IHashVerifyInteractor get() {
    // The values go to the proxy as manager, repository, verifier, processor, which matches the
    // parameter order of provideHashVerifyInteractor.
    return proxyProvideHashVerifyInteractor(module, managerProvider.get(), repositoryProvider.get(), verifierProvider.get(), processorProvider.get());
  }

  public static AppModule_ProvideHashVerifyInteractorFactory create(AppModule module,
      Provider<IAppVersionManager> managerProvider,
      Provider<IHashVerifyRepository> repositoryProvider,
      Provider<IHashVerifier> verifierProvider, Provider<IDevProcessor> processorProvider) {
    return new AppModule_ProvideHashVerifyInteractorFactory(module, managerProvider, repositoryProvider, verifierProvider, processorProvider);
  }

  public static IHashVerifyInteractor proxyProvideHashVerifyInteractor(AppModule instance,
      IAppVersionManager manager, IHashVerifyRepository repository, IHashVerifier verifier,
      IDevProcessor processor) {
    // A null from provideHashVerifyInteractor throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHashVerifyInteractor(manager, repository, verifier, processor));
  }
}
