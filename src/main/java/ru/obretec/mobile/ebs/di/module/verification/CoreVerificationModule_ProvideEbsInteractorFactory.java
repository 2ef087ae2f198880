/*
 * Supplies an IEbsInteractor by feeding CoreVerificationModule.provideEbsInteractor a repository,
 * an app interactor, a params interactor, a schedulers provider and an EnvCheckerFeature. create
 * stores the module and one Provider for each of the five. get() resolves them left to right and
 * delegates to the static provideEbsInteractor, which rejects a null module result. The
 * IEbsRepository consumed here is the type produced by the EBS repository factory.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature;
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor;
import ru.obretec.ebs.verification.ebs.api.interactor.IEbsInteractor;
import ru.obretec.ebs.verification.ebs.api.repository.IEbsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreVerificationModule_ProvideEbsInteractorFactory implements Factory<IEbsInteractor> {
  private final CoreVerificationModule module;

  /**
   * Resolving this provider may itself build the whole EBS repository chain, since the repository
   * depends on the remote API provider, key storage and recorders.
   */
  private final Provider<IEbsRepository> repositoryProvider;

  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<IParamsInteractor> paramsInteractorProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  /**
   * EnvCheckerFeature is passed to the module unchanged. The factory applies no checks to it
   * beyond what its provider does.
   */
  private final Provider<EnvCheckerFeature> envCheckerFeatureProvider;

  /**
   * Private, so instances come only through create.
   */
  private CoreVerificationModule_ProvideEbsInteractorFactory(CoreVerificationModule module,
      Provider<IEbsRepository> repositoryProvider, Provider<IAppInteractor> appInteractorProvider,
      Provider<IParamsInteractor> paramsInteractorProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<EnvCheckerFeature> envCheckerFeatureProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.paramsInteractorProvider = paramsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.envCheckerFeatureProvider = envCheckerFeatureProvider;
  }

  @Override
  public IEbsInteractor get() {
    // The repository provider is queried first, so a failure building the repository surfaces
    // before the other four dependencies are requested.
    return provideEbsInteractor(module, repositoryProvider.get(), appInteractorProvider.get(), paramsInteractorProvider.get(), schedulersProvider.get(), envCheckerFeatureProvider.get());
  }

  /**
   * The parameter order must match the constructor. Because all five provider types differ, a
   * swapped argument fails to compile rather than miswiring.
   */
  public static CoreVerificationModule_ProvideEbsInteractorFactory create(CoreVerificationModule module,
      Provider<IEbsRepository> repositoryProvider, Provider<IAppInteractor> appInteractorProvider,
      Provider<IParamsInteractor> paramsInteractorProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<EnvCheckerFeature> envCheckerFeatureProvider) {
    return new CoreVerificationModule_ProvideEbsInteractorFactory(module, repositoryProvider, appInteractorProvider, paramsInteractorProvider, schedulersProvider, envCheckerFeatureProvider);
  }

  /**
   * Static form for callers holding all five instances; the result passes through Preconditions.checkNotNullFromProvides.
   */
  public static IEbsInteractor provideEbsInteractor(CoreVerificationModule instance,
      IEbsRepository repository, IAppInteractor appInteractor, IParamsInteractor paramsInteractor,
      ISchedulersProvider schedulersProvider, EnvCheckerFeature envCheckerFeature) {
    return Preconditions.checkNotNullFromProvides(instance.provideEbsInteractor(repository, appInteractor, paramsInteractor, schedulersProvider, envCheckerFeature));
  }
}
