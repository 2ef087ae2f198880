/*
 * Builds the IErrorHandlerV2 binding by handing an initialization category provider and a
 * metrics-saving interactor to ErrorHandlerModule.provideErrorHandlerV2. create keeps the module
 * and the two providers. Each get() resolves both providers, left to right, and passes the
 * module's result through a non-null check before returning it.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorHandlerModule_ProvideErrorHandlerV2Factory
    implements Factory<IErrorHandlerV2> {
  private final ErrorHandlerModule module;

  /**
   * Source of the initialization category provider; it is resolved on every get(), not once at
   * construction.
   */
  private final Provider<IInitializationCategoryProvider> initializationCategoryProvider;

  private final Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider;

  private ErrorHandlerModule_ProvideErrorHandlerV2Factory(ErrorHandlerModule module,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
    this.module = module;
    this.initializationCategoryProvider = initializationCategoryProvider;
    this.savingMetricsInteractorProvider = savingMetricsInteractorProvider;
  }

  @Override
  public IErrorHandlerV2 get() {
    // Arguments are evaluated left to right, so the category provider is asked before the metrics
    // interactor. A null from the module throws NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideErrorHandlerV2(initializationCategoryProvider.get(), savingMetricsInteractorProvider.get()));
  }

  /**
   * Static entry point, because the constructor is private; it only stores the arguments and
   * resolves nothing until get() is called.
   */
  public static ErrorHandlerModule_ProvideErrorHandlerV2Factory create(ErrorHandlerModule module,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
    return new ErrorHandlerModule_ProvideErrorHandlerV2Factory(module, initializationCategoryProvider, savingMetricsInteractorProvider);
  }

  /**
   * Builds the handler from ready instances without going through providers. The result passes
   * through Preconditions.checkNotNullFromProvides exactly as it does in get().
   */
  public static IErrorHandlerV2 provideErrorHandlerV2(ErrorHandlerModule instance,
      IInitializationCategoryProvider initializationCategoryProvider,
      ISavingMetricsInteractor savingMetricsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandlerV2(initializationCategoryProvider, savingMetricsInteractor));
  }
}
