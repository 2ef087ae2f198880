/*
 * Supplies an IRegistrationErrorHandler by fetching an IInitializationCategoryProvider and an
 * ISavingMetricsInteractor and passing them to AuthPresentModule.provideRegistrationErrorHandler,
 * whose result must not be null. The public constructor and create() do the same thing, so either
 * path yields an equivalent factory.
 */
package ru.obretec.mobile.ebs.di.module.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthPresentModule_ProvideRegistrationErrorHandlerFactory implements Factory<IRegistrationErrorHandler> {
  // These fields are assigned once in the constructor and read on each get(). They are not final,
  // so any later reassignment would change what get() builds.
  private AuthPresentModule module;

  private Provider<IInitializationCategoryProvider> initializationCategoryProvider;

  private Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider;

  public AuthPresentModule_ProvideRegistrationErrorHandlerFactory(AuthPresentModule module,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
    this.module = module;
    this.initializationCategoryProvider = initializationCategoryProvider;
    this.savingMetricsInteractorProvider = savingMetricsInteractorProvider;
  }

  public static AuthPresentModule_ProvideRegistrationErrorHandlerFactory create(
      AuthPresentModule module,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
    return new AuthPresentModule_ProvideRegistrationErrorHandlerFactory(module, initializationCategoryProvider, savingMetricsInteractorProvider);
  }

  @Override
  public IRegistrationErrorHandler get() {
    // The category provider is fetched before the metrics interactor; both are obtained fresh on
    // every call and passed straight to the module.
    return provideRegistrationErrorHandler(module, initializationCategoryProvider.get(), savingMetricsInteractorProvider.get());
  }

  public static IRegistrationErrorHandler provideRegistrationErrorHandler(AuthPresentModule instance,
      IInitializationCategoryProvider initializationCategoryProvider,
      ISavingMetricsInteractor savingMetricsInteractor) {
    // Throws NullPointerException if the module returns null, so injection fails at this point
    // rather than at the first use of the handler.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationErrorHandler(initializationCategoryProvider, savingMetricsInteractor));
  }
}
