/*
 * Creates the agreement-organizations repository by passing the core API provider and a
 * request-events recorder into AgreementOrganizationsModule. Instances are made only through the
 * static create method. Each holds two providers and resolves them lazily inside get(). A separate
 * static proxy calls the module with objects the caller already owns.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.mobile.ebs.domain.esia_agreement.repository.IAgreementOrganizationsRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AgreementOrganizationsModule_ProvideAgreementOrganizationsRepositoryFactory implements Factory<IAgreementOrganizationsRepository> {
  private final AgreementOrganizationsModule module;

  private final Provider<ICoreApiProvider> coreApiProvider;

  private final Provider<IRequestEventsRecorder> recorderProvider;

  private AgreementOrganizationsModule_ProvideAgreementOrganizationsRepositoryFactory(AgreementOrganizationsModule module,
      Provider<ICoreApiProvider> coreApiProvider,
      Provider<IRequestEventsRecorder> recorderProvider) {
    this.module = module;
    this.coreApiProvider = coreApiProvider;
    this.recorderProvider = recorderProvider;
  }

  /**
   * Resolves the core API first and the recorder second. The module is invoked anew on every call,
   * and a null return throws NullPointerException.
   */
  @Override
  public IAgreementOrganizationsRepository get() {
    return Preconditions.checkNotNullFromProvides(
            module.provideAgreementOrganizationsRepository(
                coreApiProvider.get(), recorderProvider.get()));
  }

  /**
   * No provider is invoked here, so wiring up a factory has no side effects until get() runs.
   */
  public static AgreementOrganizationsModule_ProvideAgreementOrganizationsRepositoryFactory create(
      AgreementOrganizationsModule module, Provider<ICoreApiProvider> coreApiProvider,
      Provider<IRequestEventsRecorder> recorderProvider) {
    return new AgreementOrganizationsModule_ProvideAgreementOrganizationsRepositoryFactory(module, coreApiProvider, recorderProvider);
  }

  /**
   * Proxies {@link AgreementOrganizationsModule#provideAgreementOrganizationsRepository(ICoreApiProvider,IRequestEventsRecorder)}.
   */
  public static IAgreementOrganizationsRepository provideRepository(
      AgreementOrganizationsModule instance, ICoreApiProvider coreApiProvider,
      IRequestEventsRecorder recorder) {
    // Returns the module's repository unchanged once it is known to be non-null.
    return Preconditions.checkNotNullFromProvides(
            instance.provideAgreementOrganizationsRepository(
                coreApiProvider, recorder));
  }
}
