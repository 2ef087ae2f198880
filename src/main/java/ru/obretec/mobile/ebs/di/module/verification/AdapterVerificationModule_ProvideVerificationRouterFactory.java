/*
 * Produces an IVerificationRouter from an AppRouter and an IErrorHandlerV2 through
 * AdapterVerificationModule.provideVerificationRouter. create stores the module and the two
 * providers. get() resolves both and passes them through the static provideVerificationRouter,
 * which rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IVerificationRouter;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdapterVerificationModule_ProvideVerificationRouterFactory implements Factory<IVerificationRouter> {
  private final AdapterVerificationModule module;

  /**
   * AppRouter is also what the push router factory receives, so both routers are built from
   * whatever the AppRouter provider returns.
   */
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<IErrorHandlerV2> errorHandlerProvider;

  private AdapterVerificationModule_ProvideVerificationRouterFactory(
      AdapterVerificationModule module, Provider<AppRouter> appRouterProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider) {
    this.module = module;
    this.appRouterProvider = appRouterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public IVerificationRouter get() {
    // The app router provider is asked first, then the error handler provider. A throw from either
    // prevents the module call.
    return provideVerificationRouter(module, appRouterProvider.get(), errorHandlerProvider.get());
  }

  public static AdapterVerificationModule_ProvideVerificationRouterFactory create(
      AdapterVerificationModule module, Provider<AppRouter> appRouterProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider) {
    return new AdapterVerificationModule_ProvideVerificationRouterFactory(module, appRouterProvider, errorHandlerProvider);
  }

  public static IVerificationRouter provideVerificationRouter(AdapterVerificationModule instance,
      AppRouter appRouter, IErrorHandlerV2 errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationRouter(appRouter, errorHandler));
  }
}
