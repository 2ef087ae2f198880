/*
 * Supplies the NFC-guide presenter of biometric self-registration to Dagger. The constructor
 * stores the module and six providers without resolving them. On get(), each provider is queried
 * once and the results go to the static proxy, which calls the module's provide method. A null
 * from the module is turned into an exception rather than returned.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioNfcGuidePresenter;

/**
 * No scope or qualifier is recorded and the class holds no presenter field, so nothing is cached
 * between get() calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelfRegPresentModule_ProvideSelfRegNfcGuidePresenterFactory implements Factory<SelfRegBioNfcGuidePresenter> {
  // The module instance performs construction; it is the same object for every get().
  private final SelfRegPresentModule module;

  // Resolved on each get(); reuse of the router depends on how its provider is bound.
  private final Provider<AppRouter> routerProvider;

  private final Provider<IBioSelfRegPassportInteractor> passportInteractorProvider;

  private final Provider<IErrorHandlerV2> errorHandlerProvider;

  private final Provider<ITerminateSelfRegInteractor> terminateInteractorProvider;

  private final Provider<IRingingInteractor> ringingInteractorProvider;

  private final Provider<IBioSelfRegInteractor> interactorProvider;

  // Assignment only; providers are not invoked and nulls are not checked until get().
  public SelfRegPresentModule_ProvideSelfRegNfcGuidePresenterFactory(
      SelfRegPresentModule module, Provider<AppRouter> routerProvider,
      Provider<IBioSelfRegPassportInteractor> passportInteractorProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<ITerminateSelfRegInteractor> terminateInteractorProvider,
      Provider<IRingingInteractor> ringingInteractorProvider,
      Provider<IBioSelfRegInteractor> interactorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.passportInteractorProvider = passportInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.terminateInteractorProvider = terminateInteractorProvider;
    this.ringingInteractorProvider = ringingInteractorProvider;
    this.interactorProvider = interactorProvider;
  }

  // Six provider calls run left to right in the written argument order, then the proxy runs once;
  // calling get() twice costs twelve provider calls.
  @Override
  public SelfRegBioNfcGuidePresenter get() {
    return proxyProvideNfcGuidePresenter(module, routerProvider.get(), passportInteractorProvider.get(), errorHandlerProvider.get(), terminateInteractorProvider.get(), ringingInteractorProvider.get(), interactorProvider.get());
  }

  // Static form for callers that already have resolved dependencies and need no factory instance.
  public static SelfRegBioNfcGuidePresenter proxyProvideNfcGuidePresenter(
      SelfRegPresentModule instance, AppRouter router,
      IBioSelfRegPassportInteractor passportInteractor, IErrorHandlerV2 errorHandler,
      ITerminateSelfRegInteractor terminateInteractor, IRingingInteractor ringingInteractor,
      IBioSelfRegInteractor interactor) {
    // Guarantees a non-null result by throwing a NullPointerException when the module method
    // yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegBioNfcGuidePresenter(router, passportInteractor, errorHandler, terminateInteractor, ringingInteractor, interactor));
  }
}
