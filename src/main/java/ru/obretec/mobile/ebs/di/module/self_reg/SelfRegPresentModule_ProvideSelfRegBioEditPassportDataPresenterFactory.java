/*
 * Supplies SelfRegBioEditPassportDataPresenter, which SelfRegPresentModule builds from seven
 * collaborators held as providers. The constructor is public, so the factory can be made directly.
 * get() resolves the providers in field order and passes them with the module to the static
 * method, which delegates to the module and rejects a null presenter. Nothing is cached between
 * calls.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioEditPassportDataPresenter;

/**
 * The empty ScopeMetadata and QualifierMetadata record that the binding has no scope annotation
 * and no qualifier annotation.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfRegPresentModule_ProvideSelfRegBioEditPassportDataPresenterFactory implements Factory<SelfRegBioEditPassportDataPresenter> {
  /**
   * Every field is set by the constructor. get() reads all of them, so each must hold a value before
   * it is called.
   */
  private SelfRegPresentModule module;

  /**
   * Resolved first in get(); the provider fields follow the module's parameter order.
   */
  private Provider<AppRouter> routerProvider;

  /**
   * The passport interactor and the bio self-registration interactor below are distinct types, so
   * the compiler stops them from being swapped.
   */
  private Provider<IBioSelfRegPassportInteractor> bioSelfRegPassportInteractorProvider;

  private Provider<IErrorHandlerV2> errorHandlerProvider;

  /**
   * Same type that SelfRegModule_ProvideTerminateSelfRegInteractorFactory supplies.
   */
  private Provider<ITerminateSelfRegInteractor> terminateSelfRegInteractorProvider;

  /**
   * Same type that SelfRegModule_ProvideRingingInteractorFactory supplies.
   */
  private Provider<IRingingInteractor> ringingInteractorProvider;

  private Provider<IBioSelfRegInteractor> bioSelfRegInteractorProvider;

  /**
   * Resolved last in get() and passed through unchanged.
   */
  private Provider<IScreenRecorder> screenRecorderProvider;

  /**
   * Only stores its arguments; a null provider is accepted here and throws NullPointerException
   * once get() calls it.
   */
  public SelfRegPresentModule_ProvideSelfRegBioEditPassportDataPresenterFactory(
      SelfRegPresentModule module, Provider<AppRouter> routerProvider,
      Provider<IBioSelfRegPassportInteractor> bioSelfRegPassportInteractorProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<ITerminateSelfRegInteractor> terminateSelfRegInteractorProvider,
      Provider<IRingingInteractor> ringingInteractorProvider,
      Provider<IBioSelfRegInteractor> bioSelfRegInteractorProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.bioSelfRegPassportInteractorProvider = bioSelfRegPassportInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.terminateSelfRegInteractorProvider = terminateSelfRegInteractorProvider;
    this.ringingInteractorProvider = ringingInteractorProvider;
    this.bioSelfRegInteractorProvider = bioSelfRegInteractorProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  @Override
  public SelfRegBioEditPassportDataPresenter get() {
    // If one provider throws, the later ones are not asked and no presenter is built; a second
    // call resolves every dependency again.
    return provideSelfRegBioEditPassportDataPresenter(module, routerProvider.get(), bioSelfRegPassportInteractorProvider.get(), errorHandlerProvider.get(), terminateSelfRegInteractorProvider.get(), ringingInteractorProvider.get(), bioSelfRegInteractorProvider.get(), screenRecorderProvider.get());
  }

  /**
   * Static path for callers that already hold every dependency. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SelfRegBioEditPassportDataPresenter provideSelfRegBioEditPassportDataPresenter(
      SelfRegPresentModule instance, AppRouter router,
      IBioSelfRegPassportInteractor bioSelfRegPassportInteractor,
      IErrorHandlerV2 errorHandler, ITerminateSelfRegInteractor terminateSelfRegInteractor,
      IRingingInteractor ringingInteractor, IBioSelfRegInteractor bioSelfRegInteractor,
      IScreenRecorder screenRecorder) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegBioEditPassportDataPresenter(router, bioSelfRegPassportInteractor, errorHandler, terminateSelfRegInteractor, ringingInteractor, bioSelfRegInteractor, screenRecorder));
  }
}
