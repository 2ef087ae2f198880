/*
 * Supplies the user error handler. get() resolves an initialization category provider and a
 * saving-metrics interactor, then the static proxy hands them to the module and rejects null. The
 * proxy is named provideErrorHandler but calls the module's provideUserErrorHandler. The fields
 * are final, so the wiring set once by create() cannot change afterwards.
 */
package ru.obretec.mobile.ebs.di.module.user;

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
public final class UserPresentModule_ProvideErrorHandlerFactory
    implements Factory<IUserErrorHandler> {
  private final UserPresentModule module;

  /**
   * Yields the IInitializationCategoryProvider; the raw result is cast in get().
   */
  private final Provider initializationCategoryProvider;

  private final Provider savingMetricsInteractorProvider;

  private UserPresentModule_ProvideErrorHandlerFactory(
      UserPresentModule module,
      Provider initializationCategoryProvider,
      Provider savingMetricsInteractorProvider) {
    this.module = module;
    this.initializationCategoryProvider = initializationCategoryProvider;
    this.savingMetricsInteractorProvider = savingMetricsInteractorProvider;
  }

  @Override
  public IUserErrorHandler get() {
    // The category provider is resolved before the metrics interactor, and each get() calls the
    // module afresh, with no caching in this class.
    return provideErrorHandler(
            module,
            (IInitializationCategoryProvider) initializationCategoryProvider.get(),
            (ISavingMetricsInteractor) savingMetricsInteractorProvider.get());
  }

  public static UserPresentModule_ProvideErrorHandlerFactory create(
      UserPresentModule module,
      Provider initializationCategoryProvider,
      Provider savingMetricsInteractorProvider) {
    return new UserPresentModule_ProvideErrorHandlerFactory(
        module, initializationCategoryProvider, savingMetricsInteractorProvider);
  }

  /**
   * Proxies {@link
   * UserPresentModule#provideUserErrorHandler(IInitializationCategoryProvider,
   * ISavingMetricsInteractor)}.
   */
  public static IUserErrorHandler provideErrorHandler(
      UserPresentModule instance,
      IInitializationCategoryProvider initializationCategoryProvider,
      ISavingMetricsInteractor savingMetricsInteractor) {
    // A null from the module throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUserErrorHandler(initializationCategoryProvider, savingMetricsInteractor));
  }
}
