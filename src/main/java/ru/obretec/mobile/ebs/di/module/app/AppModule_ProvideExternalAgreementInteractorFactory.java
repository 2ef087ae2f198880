/*
 * Builds an IExternalAgreementInteractor from an IAppStateRepository, an ISchedulersProvider and
 * an ISelfRegStartDeepLinkRepository by delegating to
 * AppModule.provideExternalAgreementInteractor. The constructor is private, so callers obtain the
 * factory through create() and then call get(). Each get() resolves all three providers and passes
 * them through the static proxy, which calls the module and fails on a null result. Nothing is
 * cached here, so two get() calls run the module method twice.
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
import ru.obretec.ebs.core.oldcore.api.registration.repository.ISelfRegStartDeepLinkRepository;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;

/**
 * These scope and qualifier metadata annotations carry no values, which records that this binding
 * has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideExternalAgreementInteractorFactory implements Factory<IExternalAgreementInteractor> {
  private final AppModule module;

  private final Provider<IAppStateRepository> repositoryProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<ISelfRegStartDeepLinkRepository> deepLinkRepositoryProvider;

  private AppModule_ProvideExternalAgreementInteractorFactory(AppModule module,
      Provider<IAppStateRepository> repositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<ISelfRegStartDeepLinkRepository> deepLinkRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
  }

  @Override
  public IExternalAgreementInteractor get() {
    // The three providers are read left to right, repository first, and their values reach the
    // module in that same order.
    return proxyProvideExternalAgreementInteractor(module, repositoryProvider.get(), schedulersProvider.get(), deepLinkRepositoryProvider.get());
  }

  public static AppModule_ProvideExternalAgreementInteractorFactory create(AppModule module,
      Provider<IAppStateRepository> repositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<ISelfRegStartDeepLinkRepository> deepLinkRepositoryProvider) {
    return new AppModule_ProvideExternalAgreementInteractorFactory(module, repositoryProvider, schedulersProvider, deepLinkRepositoryProvider);
  }

  public static IExternalAgreementInteractor proxyProvideExternalAgreementInteractor(
      AppModule instance, IAppStateRepository repository, ISchedulersProvider schedulersProvider,
      ISelfRegStartDeepLinkRepository deepLinkRepository) {
    // A null from provideExternalAgreementInteractor makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalAgreementInteractor(repository, schedulersProvider, deepLinkRepository));
  }
}
