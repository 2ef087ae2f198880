/*
 * Supplies an IUserErrorHandler by resolving an initialization category provider and a
 * saving-metrics interactor, then passing them to the module's provideUserErrorHandler. get()
 * resolves both on each call. The static method, whose name differs from the module method it
 * calls, carries out the null-checked call.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerificationPresentModule_ProvideErrorHandlerFactory implements Factory<IUserErrorHandler> {
  private VerificationPresentModule module;

  private Provider<IInitializationCategoryProvider> initializationCategoryProvider;

  private Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider;

  public VerificationPresentModule_ProvideErrorHandlerFactory(VerificationPresentModule module,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
    this.module = module;
    this.initializationCategoryProvider = initializationCategoryProvider;
    this.savingMetricsInteractorProvider = savingMetricsInteractorProvider;
  }

  /**
   * Both providers are resolved on every call, so the handler receives whatever instances their
   * bindings supply at that moment.
   */
  @Override
  public IUserErrorHandler get() {
    return provideErrorHandler(module, initializationCategoryProvider.get(), savingMetricsInteractorProvider.get());
  }

  /**
   * A null from provideUserErrorHandler is turned into a NullPointerException by
   * checkNotNullFromProvides.
   */
  public static IUserErrorHandler provideErrorHandler(VerificationPresentModule instance,
      IInitializationCategoryProvider initializationCategoryProvider,
      ISavingMetricsInteractor savingMetricsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserErrorHandler(initializationCategoryProvider, savingMetricsInteractor));
  }
}
