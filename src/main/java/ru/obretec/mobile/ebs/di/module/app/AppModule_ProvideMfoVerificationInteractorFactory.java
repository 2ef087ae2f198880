/*
 * Builds an IMfoVerificationInteractor from four dependencies: the app state repository, the
 * schedulers provider, the MFO verification deep-link repository and LinksManager. create stores
 * the AppModule and the four providers. get resolves each provider and passes the values to the
 * static proxy, which calls AppModule.provideMfoVerificationInteractor and rejects a null result.
 * The interactor it returns is the type that the MFO deep-link routing factory requests from its
 * provider.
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
import ru.obretec.ebs.core.oldcore.api.registration.repository.IMfoVerificationDeepLinkRepository;
import ru.obretec.mobile.ebs.domain.mfoVerification.intercactor.IMfoVerificationInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.LinksManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideMfoVerificationInteractorFactory implements Factory<IMfoVerificationInteractor> {
  private final AppModule module;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<IMfoVerificationDeepLinkRepository> deepLinkRepositoryProvider;

  private final Provider<LinksManager> linksManagerProvider;

  // Private, so instances come only from create; it just stores references and resolves nothing,
  // so no dependency is built until get runs.
  private AppModule_ProvideMfoVerificationInteractorFactory(AppModule module,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IMfoVerificationDeepLinkRepository> deepLinkRepositoryProvider,
      Provider<LinksManager> linksManagerProvider) {
    this.module = module;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
    this.linksManagerProvider = linksManagerProvider;
  }

  @Override
  public IMfoVerificationInteractor get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order: app
    // state, schedulers, deep-link repository, links manager. If any of them throws, the module
    // method is never called. No result is cached, so each call returns whatever the module
    // produces anew.
    return proxyProvideMfoVerificationInteractor(module, appStateRepositoryProvider.get(), schedulersProvider.get(), deepLinkRepositoryProvider.get(), linksManagerProvider.get());
  }

  public static AppModule_ProvideMfoVerificationInteractorFactory create(AppModule module,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IMfoVerificationDeepLinkRepository> deepLinkRepositoryProvider,
      Provider<LinksManager> linksManagerProvider) {
    return new AppModule_ProvideMfoVerificationInteractorFactory(module, appStateRepositoryProvider, schedulersProvider, deepLinkRepositoryProvider, linksManagerProvider);
  }

  public static IMfoVerificationInteractor proxyProvideMfoVerificationInteractor(AppModule instance,
      IAppStateRepository appStateRepository, ISchedulersProvider schedulersProvider,
      IMfoVerificationDeepLinkRepository deepLinkRepository, LinksManager linksManager) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // injected into a consumer.
    return (IMfoVerificationInteractor) Preconditions.checkNotNullFromProvides(instance.provideMfoVerificationInteractor(appStateRepository, schedulersProvider, deepLinkRepository, linksManager));
  }
}
