/*
 * Produces an IVerificationCategoryProvider from an IAppStateRepository through
 * CoreVerificationModule.provideVerificationCategoryProvider. The resulting type is requested by
 * the verification event recorder, adapter repository and EBS repository factories. get() resolves
 * the app state repository on each call and passes it through the static method's not-null check.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IVerificationCategoryProvider;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreVerificationModule_ProvideVerificationCategoryProviderFactory implements Factory<IVerificationCategoryProvider> {
  private final CoreVerificationModule module;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private CoreVerificationModule_ProvideVerificationCategoryProviderFactory(
      CoreVerificationModule module, Provider<IAppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public IVerificationCategoryProvider get() {
    // The app state repository is fetched at call time, and the factory keeps no category provider
    // between calls.
    return provideVerificationCategoryProvider(module, appStateRepositoryProvider.get());
  }

  public static CoreVerificationModule_ProvideVerificationCategoryProviderFactory create(
      CoreVerificationModule module, Provider<IAppStateRepository> appStateRepositoryProvider) {
    return new CoreVerificationModule_ProvideVerificationCategoryProviderFactory(module, appStateRepositoryProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException via
   * Preconditions.checkNotNullFromProvides.
   */
  public static IVerificationCategoryProvider provideVerificationCategoryProvider(
      CoreVerificationModule instance, IAppStateRepository appStateRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationCategoryProvider(appStateRepository));
  }
}
