/*
 * Supplies an IAdapterInteractor by calling AdapterVerificationModule.provideAdapterInteractor
 * with a repository and a verification event recorder. create stores the module and two providers.
 * get() resolves both providers at call time and passes their values through the static
 * provideAdapterInteractor, which wraps the module result in a not-null check. The factory keeps
 * no result between calls, so whether instances are shared depends on the module and the
 * providers.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IVerificationEventRecorder;
import ru.obretec.ebs.verification.adapter.api.interactor.IAdapterInteractor;
import ru.obretec.ebs.verification.adapter.base.repository.IAdapterRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdapterVerificationModule_ProvideAdapterInteractorFactory implements Factory<IAdapterInteractor> {
  private final AdapterVerificationModule module;

  private final Provider<IAdapterRepository> repositoryProvider;

  private final Provider<IVerificationEventRecorder> recorderProvider;

  private AdapterVerificationModule_ProvideAdapterInteractorFactory(
      AdapterVerificationModule module, Provider<IAdapterRepository> repositoryProvider,
      Provider<IVerificationEventRecorder> recorderProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.recorderProvider = recorderProvider;
  }

  @Override
  public IAdapterInteractor get() {
    // Java evaluates arguments left to right, so the repository provider is asked before the
    // recorder provider. A throw from either stops the call before the module runs.
    return provideAdapterInteractor(module, repositoryProvider.get(), recorderProvider.get());
  }

  public static AdapterVerificationModule_ProvideAdapterInteractorFactory create(
      AdapterVerificationModule module, Provider<IAdapterRepository> repositoryProvider,
      Provider<IVerificationEventRecorder> recorderProvider) {
    return new AdapterVerificationModule_ProvideAdapterInteractorFactory(module, repositoryProvider, recorderProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws NullPointerException when the module returns
   * null, so a caller never receives a null interactor from here.
   */
  public static IAdapterInteractor provideAdapterInteractor(AdapterVerificationModule instance,
      IAdapterRepository repository, IVerificationEventRecorder recorder) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterInteractor(repository, recorder));
  }
}
