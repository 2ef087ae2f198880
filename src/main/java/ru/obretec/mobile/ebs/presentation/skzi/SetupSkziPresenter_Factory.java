/*
 * Builds a SetupSkziPresenter for Dagger from twelve providers, among them the router, error
 * handler, app and external-agreement interactors, logout manager, an init launcher, the Skzi
 * library state holder, app state repository, time logger, screen recorder and initialization
 * category provider. Eleven of them are resolved eagerly on each get call. The untyped
 * lazyProvider is instead wrapped with DoubleCheck.lazy, so the presenter gets a Lazy handle
 * rather than a value. create and the public constructor only store the providers, and newInstance
 * is the single call site of the presenter constructor and takes the Lazy as it is.
 */
package ru.obretec.mobile.ebs.presentation.skzi;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.ebs.core.base.data.network.ILogoutManager;
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;

/**
 * The rawtypes and unchecked suppressions matter here, because lazyProvider and the Lazy parameter
 * have no type argument and passing them on would otherwise raise warnings.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetupSkziPresenter_Factory implements Factory<SetupSkziPresenter> {
  private Provider<AppRouter> routerProvider;

  private Provider<IErrorHandlerV2> errorHandlerProvider;

  private Provider<IAppInteractor> appInteractorProvider;

  private Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider;

  // A raw provider whose value type is not stated in this code. In this factory it is never called
  // directly, only wrapped into a Lazy in get.
  private Provider lazyProvider;

  private Provider<ILogoutManager> logoutManagerProvider;

  private Provider<IInfotecsInitLauncher> infotecsInitLauncherProvider;

  private Provider<ISkziLibStateHolder> skziLibStateHolderProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  private Provider<ITimeLogger> timeLoggerProvider;

  private Provider<IScreenRecorder> recorderProvider;

  private Provider<IInitializationCategoryProvider> initializationCategoryProvider;

  // Stores all twelve providers in parameter order and resolves none of them, so building the
  // factory creates no dependency.
  public SetupSkziPresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider, Provider<IAppInteractor> appInteractorProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider lazyProvider, Provider<ILogoutManager> logoutManagerProvider,
      Provider<IInfotecsInitLauncher> infotecsInitLauncherProvider,
      Provider<ISkziLibStateHolder> skziLibStateHolderProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ITimeLogger> timeLoggerProvider, Provider<IScreenRecorder> recorderProvider,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
    this.lazyProvider = lazyProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.infotecsInitLauncherProvider = infotecsInitLauncherProvider;
    this.skziLibStateHolderProvider = skziLibStateHolderProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.timeLoggerProvider = timeLoggerProvider;
    this.recorderProvider = recorderProvider;
    this.initializationCategoryProvider = initializationCategoryProvider;
  }

  public static SetupSkziPresenter_Factory create(Provider<AppRouter> routerProvider,
      Provider<IErrorHandlerV2> errorHandlerProvider, Provider<IAppInteractor> appInteractorProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider lazyProvider, Provider<ILogoutManager> logoutManagerProvider,
      Provider<IInfotecsInitLauncher> infotecsInitLauncherProvider,
      Provider<ISkziLibStateHolder> skziLibStateHolderProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ITimeLogger> timeLoggerProvider, Provider<IScreenRecorder> recorderProvider,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
    return new SetupSkziPresenter_Factory(routerProvider, errorHandlerProvider, appInteractorProvider, externalAgreementInteractorProvider, lazyProvider, logoutManagerProvider, infotecsInitLauncherProvider, skziLibStateHolderProvider, appStateRepositoryProvider, timeLoggerProvider, recorderProvider, initializationCategoryProvider);
  }

  @Override
  public SetupSkziPresenter get() {
    // DoubleCheck.lazy turns lazyProvider into a Lazy that calls the provider only on its first
    // get and then returns the same cached value, with locking so that concurrent callers see one
    // value. The wrapping happens on every get call of this factory, while the other eleven
    // providers are called right here, left to right.
    return newInstance(routerProvider.get(), errorHandlerProvider.get(), appInteractorProvider.get(), externalAgreementInteractorProvider.get(), DoubleCheck.lazy(lazyProvider), logoutManagerProvider.get(), infotecsInitLauncherProvider.get(), skziLibStateHolderProvider.get(), appStateRepositoryProvider.get(), timeLoggerProvider.get(), recorderProvider.get(), initializationCategoryProvider.get());
  }

  public static SetupSkziPresenter newInstance(AppRouter router, IErrorHandlerV2 errorHandler,
      IAppInteractor appInteractor, IExternalAgreementInteractor externalAgreementInteractor,
      Lazy lazy, ILogoutManager logoutManager,
      IInfotecsInitLauncher infotecsInitLauncher, ISkziLibStateHolder skziLibStateHolder,
      IAppStateRepository appStateRepository, ITimeLogger timeLogger, IScreenRecorder recorder,
      IInitializationCategoryProvider initializationCategoryProvider) {
    // The Lazy is passed on unresolved, so whatever lazyProvider yields is built only when the
    // presenter first asks for it, or never if it does not.
    return new SetupSkziPresenter(router, errorHandler, appInteractor, externalAgreementInteractor, lazy, logoutManager, infotecsInitLauncher, skziLibStateHolder, appStateRepository, timeLogger, recorder, initializationCategoryProvider);
  }
}
