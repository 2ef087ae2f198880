/*
 * Supplies the self-registration logging category provider, which SelfRegModule builds from the
 * bio self-registration interactor. create stores the module and the interactor's provider; each
 * get() resolves the interactor and passes it to the module through the static method. A null
 * result from the module throws instead of being returned.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.domain.logging.categoryProvider.ISelfRegCategoryProvider;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfRegModule_ProvideSelfRegCategoryProviderFactory implements Factory<ISelfRegCategoryProvider> {
  private final SelfRegModule module;

  /**
   * Its interactor is the sole input the module receives for this binding.
   */
  private final Provider<IBioSelfRegInteractor> bioSelfRegInteractorProvider;

  private SelfRegModule_ProvideSelfRegCategoryProviderFactory(SelfRegModule module,
      Provider<IBioSelfRegInteractor> bioSelfRegInteractorProvider) {
    this.module = module;
    this.bioSelfRegInteractorProvider = bioSelfRegInteractorProvider;
  }

  @Override
  public ISelfRegCategoryProvider get() {
    // No caching: each call resolves the interactor again and asks the module for a new result.
    return provideSelfRegCategoryProvider(module, bioSelfRegInteractorProvider.get());
  }

  public static SelfRegModule_ProvideSelfRegCategoryProviderFactory create(SelfRegModule module,
      Provider<IBioSelfRegInteractor> bioSelfRegInteractorProvider) {
    return new SelfRegModule_ProvideSelfRegCategoryProviderFactory(module, bioSelfRegInteractorProvider);
  }

  /**
   * Static path for callers that already hold the interactor. The module's result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ISelfRegCategoryProvider provideSelfRegCategoryProvider(SelfRegModule instance,
      IBioSelfRegInteractor bioSelfRegInteractor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegCategoryProvider(bioSelfRegInteractor));
  }
}
