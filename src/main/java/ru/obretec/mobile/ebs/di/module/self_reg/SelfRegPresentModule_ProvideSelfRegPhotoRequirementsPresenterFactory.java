/*
 * Supplies the photo-requirements presenter of self-registration to Dagger. Four providers are
 * stored at construction and resolved only when get() is called. get() passes the router, error
 * handler, terminate and ringing interactors to the static proxy, which calls the module's provide
 * method and throws if it returns null.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.self_reg.photo_requirements.SelfRegPhotoRequirementsPresenter;

/**
 * Unscoped and unqualified binding with no cached field, so each get() reaches the module again.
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
public final class SelfRegPresentModule_ProvideSelfRegPhotoRequirementsPresenterFactory implements Factory<SelfRegPhotoRequirementsPresenter> {
  // Shared module instance whose provide method builds the presenter.
  private final SelfRegPresentModule module;

  private final Provider<AppRouter> routerProvider;

  private final Provider<IErrorHandlerV2> errorHandlerProvider;

  private final Provider<ITerminateSelfRegInteractor> terminateInteractorProvider;

  private final Provider<IRingingInteractor> ringingInteractorProvider;

  // Stores references only; a null provider is not caught here and fails later when get() calls
  // it.
  public SelfRegPresentModule_ProvideSelfRegPhotoRequirementsPresenterFactory(
      SelfRegPresentModule module, Provider<AppRouter> routerProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<ITerminateSelfRegInteractor> terminateInteractorProvider,
      Provider<IRingingInteractor> ringingInteractorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.terminateInteractorProvider = terminateInteractorProvider;
    this.ringingInteractorProvider = ringingInteractorProvider;
  }

  // Four provider calls per invocation, evaluated in argument order, then one module call; five
  // get() calls make twenty provider calls.
  @Override
  public SelfRegPhotoRequirementsPresenter get() {
    return proxyProvidePhotoRequirementsPresenter(module, routerProvider.get(), errorHandlerProvider.get(), terminateInteractorProvider.get(), ringingInteractorProvider.get());
  }

  // Static path for building the presenter from dependencies that are already resolved.
  public static SelfRegPhotoRequirementsPresenter proxyProvidePhotoRequirementsPresenter(
      SelfRegPresentModule instance, AppRouter router, IErrorHandlerV2 errorHandler,
      ITerminateSelfRegInteractor terminateInteractor, IRingingInteractor ringingInteractor) {
    // Throws when the module returns null, so callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegPhotoRequirementsPresenter(router, errorHandler, terminateInteractor, ringingInteractor));
  }
}
