/*
 * Supplies the integrity check presenter that the module builds from five collaborators. get()
 * resolves the router, IAppInteractor, ISkziLibStateHolder, IErrorHandlerV2 and screen recorder
 * providers in that order. The static proxy then forwards them to provideIntegrityCheckPresenter
 * and refuses a null result. create() stores the module and providers through the private
 * constructor, and nothing is cached between calls.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.integrity_check.IntegrityCheckPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideIntegrityCheckPresenterFactory
    implements Factory<IntegrityCheckPresenter> {
  private UserPresentModule module;

  private Provider routerProvider;

  private Provider appInteractorProvider;

  private Provider skziLibStateHolderProvider;

  /**
   * The field is named errorHandlerV2Provider while the proxy parameter is errorHandler; both
   * refer to the IErrorHandlerV2 passed as the fourth argument.
   */
  private Provider errorHandlerV2Provider;

  private Provider screenRecorderProvider;

  /** Proxies {@link UserPresentModule#provideIntegrityCheckPresenter(AppRouter, IAppInteractor, ISkziLibStateHolder, IErrorHandlerV2, IScreenRecorder)}. */
  public static IntegrityCheckPresenter provideIntegrityCheckPresenter(
      UserPresentModule instance,
      AppRouter router,
      IAppInteractor appInteractor,
      ISkziLibStateHolder skziLibStateHolder,
      IErrorHandlerV2 errorHandler,
      IScreenRecorder screenRecorder) {
    // Arguments reach the module unchanged and in the same order; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideIntegrityCheckPresenter(
            router, appInteractor, skziLibStateHolder, errorHandler, screenRecorder));
  }

  private UserPresentModule_ProvideIntegrityCheckPresenterFactory(UserPresentModule module,
      Provider routerProvider,
      Provider appInteractorProvider,
      Provider skziLibStateHolderProvider,
      Provider errorHandlerV2Provider,
      Provider screenRecorderProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.skziLibStateHolderProvider = skziLibStateHolderProvider;
    this.errorHandlerV2Provider = errorHandlerV2Provider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  /**
   * No null checks happen here; a null provider or module only fails when get() first dereferences
   * it.
   */
  public static UserPresentModule_ProvideIntegrityCheckPresenterFactory create(UserPresentModule module,
      Provider routerProvider,
      Provider appInteractorProvider,
      Provider skziLibStateHolderProvider,
      Provider errorHandlerV2Provider,
      Provider screenRecorderProvider) {
    return new UserPresentModule_ProvideIntegrityCheckPresenterFactory(module, routerProvider, appInteractorProvider, skziLibStateHolderProvider, errorHandlerV2Provider, screenRecorderProvider);
  }

  @Override
  public IntegrityCheckPresenter get() {
    // Resolution runs left to right, so if the app interactor provider throws, the state holder,
    // error handler and screen recorder providers are never called on that attempt.
    return provideIntegrityCheckPresenter(
        module,
        (AppRouter) routerProvider.get(),
        (IAppInteractor) appInteractorProvider.get(),
        (ISkziLibStateHolder) skziLibStateHolderProvider.get(),
        (IErrorHandlerV2) errorHandlerV2Provider.get(),
        (IScreenRecorder) screenRecorderProvider.get());
  }
}
