/*
 * Supplies the IEsiaDelegationManager binding by passing eight collaborators to
 * EsiaModule.provideEsiaDelegationManager. These are a delegation repository, a schedulers
 * provider, the app interactor, a LinksManager, the app state repository, an auth events recorder,
 * the external agreement interactor and a dev processor. create keeps the module and the eight
 * providers, and nothing is resolved until get(). Each get() resolves all eight in that order,
 * lets the module build the manager, and rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationManager;
import ru.obretec.mobile.ebs.domain.esia.delegated.IEsiaDelegationRepository;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.LinksManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EsiaModule_ProvideEsiaDelegationManagerFactory
    implements Factory<IEsiaDelegationManager> {
  private final EsiaModule module;

  /**
   * Provides the same IEsiaDelegationRepository type that
   * EsiaModule_ProvideEsiaDelegationRepositoryFactory returns.
   */
  private final Provider<IEsiaDelegationRepository> repositoryProvider;

  /**
   * The schedulers provider is itself a dependency here; like the others it is resolved once per
   * get() call.
   */
  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<LinksManager> linksManagerProvider;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private final Provider<IAuthEventsRecorder> authEventsRecorderProvider;

  private final Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider;

  private final Provider<IDevProcessor> devProcessorProvider;

  /**
   * Only assigns fields and calls no provider, so constructing the factory has no side effects on
   * the dependencies.
   */
  private EsiaModule_ProvideEsiaDelegationManagerFactory(EsiaModule module,
      Provider<IEsiaDelegationRepository> repositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<LinksManager> linksManagerProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IAuthEventsRecorder> authEventsRecorderProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider<IDevProcessor> devProcessorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.linksManagerProvider = linksManagerProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.authEventsRecorderProvider = authEventsRecorderProvider;
    this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
    this.devProcessorProvider = devProcessorProvider;
  }

  @Override
  public IEsiaDelegationManager get() {
    // Providers are asked left to right in parameter order; if one throws, the later providers are
    // not asked and the module method never runs. Nothing is cached, so each call can produce a
    // new manager.
    return Preconditions.checkNotNullFromProvides(module.provideEsiaDelegationManager(repositoryProvider.get(), schedulersProvider.get(), appInteractorProvider.get(), linksManagerProvider.get(), appStateRepositoryProvider.get(), authEventsRecorderProvider.get(), externalAgreementInteractorProvider.get(), devProcessorProvider.get()));
  }

  /**
   * This is the only way to create the factory from outside, since the constructor is private.
   */
  public static EsiaModule_ProvideEsiaDelegationManagerFactory create(EsiaModule module,
      Provider<IEsiaDelegationRepository> repositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<LinksManager> linksManagerProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IAuthEventsRecorder> authEventsRecorderProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider<IDevProcessor> devProcessorProvider) {
    return new EsiaModule_ProvideEsiaDelegationManagerFactory(module, repositoryProvider, schedulersProvider, appInteractorProvider, linksManagerProvider, appStateRepositoryProvider, authEventsRecorderProvider, externalAgreementInteractorProvider, devProcessorProvider);
  }

  /**
   * Static path for already-built dependencies. It calls the same module method as get() and
   * returns through Preconditions.checkNotNullFromProvides.
   */
  public static IEsiaDelegationManager provideEsiaDelegationManager(EsiaModule instance,
      IEsiaDelegationRepository repository, ISchedulersProvider schedulers,
      IAppInteractor appInteractor, LinksManager linksManager,
      IAppStateRepository appStateRepository, IAuthEventsRecorder authEventsRecorder,
      IExternalAgreementInteractor externalAgreementInteractor, IDevProcessor devProcessor) {
    // All eight parameter types differ, so passing them in the wrong order fails to compile
    // instead of wiring the wrong object.
    return Preconditions.checkNotNullFromProvides(instance.provideEsiaDelegationManager(repository, schedulers, appInteractor, linksManager, appStateRepository, authEventsRecorder, externalAgreementInteractor, devProcessor));
  }
}
