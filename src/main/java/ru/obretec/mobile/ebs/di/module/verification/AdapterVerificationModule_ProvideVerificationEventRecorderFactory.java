/*
 * Creates an IVerificationEventRecorder by giving AdapterVerificationModule a saving metrics
 * interactor and a verification category provider. create keeps the module and both providers.
 * get() resolves them at call time and calls the static provideVerificationEventRecorder, which
 * checks that the module result is not null. The recorder type produced here is the one the
 * adapter interactor factory asks for.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IVerificationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.IVerificationEventRecorder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdapterVerificationModule_ProvideVerificationEventRecorderFactory implements Factory<IVerificationEventRecorder> {
  private final AdapterVerificationModule module;

  private final Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider;

  /**
   * The same IVerificationCategoryProvider type is requested by the adapter repository and EBS
   * repository factories. It is produced by CoreVerificationModule's category provider factory.
   */
  private final Provider<IVerificationCategoryProvider> categoryProvider;

  private AdapterVerificationModule_ProvideVerificationEventRecorderFactory(
      AdapterVerificationModule module,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider,
      Provider<IVerificationCategoryProvider> categoryProvider) {
    this.module = module;
    this.savingMetricsInteractorProvider = savingMetricsInteractorProvider;
    this.categoryProvider = categoryProvider;
  }

  @Override
  public IVerificationEventRecorder get() {
    // The saving metrics interactor is resolved before the category provider. Nothing is cached,
    // so each get() reaches the module again.
    return provideVerificationEventRecorder(module, savingMetricsInteractorProvider.get(), categoryProvider.get());
  }

  public static AdapterVerificationModule_ProvideVerificationEventRecorderFactory create(
      AdapterVerificationModule module,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider,
      Provider<IVerificationCategoryProvider> categoryProvider) {
    return new AdapterVerificationModule_ProvideVerificationEventRecorderFactory(module, savingMetricsInteractorProvider, categoryProvider);
  }

  /**
   * Fails with NullPointerException if the module returns null, through
   * Preconditions.checkNotNullFromProvides.
   */
  public static IVerificationEventRecorder provideVerificationEventRecorder(
      AdapterVerificationModule instance, ISavingMetricsInteractor savingMetricsInteractor,
      IVerificationCategoryProvider categoryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationEventRecorder(savingMetricsInteractor, categoryProvider));
  }
}
