/*
 * Supplies the full-guide presenter of biometric self-registration to Dagger's object graph. Six
 * providers are stored at construction and are resolved only when get() is called. get() feeds the
 * resolved router, passport interactor, error handler, terminate and ringing interactors and the
 * bio interactor to the static proxy. The proxy delegates to the module's provide method and
 * throws if it returns null.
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
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioFullGuidePresenter;

/**
 * With no scope or qualifier recorded and no cached field, every get() produces whatever the
 * module method returns on that call.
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
public final class SelfRegPresentModule_ProvideSelfRegFullGuidePresenterFactory implements Factory<SelfRegBioFullGuidePresenter> {
  // Shared module instance; its provide method decides how the presenter is assembled.
  private final SelfRegPresentModule module;

  // Each provider below is consulted once per get(), in the order the arguments are written.
  private final Provider<AppRouter> routerProvider;

  private final Provider<IBioSelfRegPassportInteractor> passportInteractorProvider;

  private final Provider<IErrorHandlerV2> errorHandlerProvider;

  private final Provider<ITerminateSelfRegInteractor> terminateInteractorProvider;

  private final Provider<IRingingInteractor> ringingInteractorProvider;

  private final Provider<IBioSelfRegInteractor> interactorProvider;

  // Keeps the module and providers as given; a null one is not rejected here and only fails when
  // get() dereferences it.
  public SelfRegPresentModule_ProvideSelfRegFullGuidePresenterFactory(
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

  // One get() makes six provider calls followed by one module call, so three presenters cost
  // eighteen provider calls.
  @Override
  public SelfRegBioFullGuidePresenter get() {
    return proxyProvideFullGuidePresenter(module, routerProvider.get(), passportInteractorProvider.get(), errorHandlerProvider.get(), terminateInteractorProvider.get(), ringingInteractorProvider.get(), interactorProvider.get());
  }

  // Lets callers that already hold all six dependencies build the presenter without going through
  // this factory's providers.
  public static SelfRegBioFullGuidePresenter proxyProvideFullGuidePresenter(
      SelfRegPresentModule instance, AppRouter router,
      IBioSelfRegPassportInteractor passportInteractor, IErrorHandlerV2 errorHandler,
      ITerminateSelfRegInteractor terminateInteractor, IRingingInteractor ringingInteractor,
      IBioSelfRegInteractor interactor) {
    // Throws a NullPointerException if the module returns null, so a non-null presenter is the
    // only possible return.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegBioFullGuidePresenter(router, passportInteractor, errorHandler, terminateInteractor, ringingInteractor, interactor));
  }
}
