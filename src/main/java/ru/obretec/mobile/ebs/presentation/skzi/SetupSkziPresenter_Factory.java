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
 * Factory for SetupSkziPresenter with twelve dependencies. One of them reaches the presenter as a
 * Lazy rather than as an instance.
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

  // This Provider is raw, so the Lazy handed on is untyped as well; the unchecked and rawtypes
  // suppressions cover that.
  private Provider lazyProvider;

  private Provider<ILogoutManager> logoutManagerProvider;

  private Provider<IInfotecsInitLauncher> infotecsInitLauncherProvider;

  private Provider<ISkziLibStateHolder> skziLibStateHolderProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  private Provider<ITimeLogger> timeLoggerProvider;

  private Provider<IScreenRecorder> recorderProvider;

  private Provider<IInitializationCategoryProvider> initializationCategoryProvider;

  // DoubleCheck.lazy wraps the provider without calling it. That dependency is created only when
  // the presenter first calls get() on the Lazy, and is then reused. Each presenter gets its own
  // Lazy, so the cached value lasts only as long as that presenter.
  @Override
  public SetupSkziPresenter get() {
    return newInstance(routerProvider.get(), errorHandlerProvider.get(), appInteractorProvider.get(), externalAgreementInteractorProvider.get(), DoubleCheck.lazy(lazyProvider), logoutManagerProvider.get(), infotecsInitLauncherProvider.get(), skziLibStateHolderProvider.get(), appStateRepositoryProvider.get(), timeLoggerProvider.get(), recorderProvider.get(), initializationCategoryProvider.get());
  }

  // Callers of this method must supply the Lazy themselves. The other eleven arguments are plain
  // instances.
  public static SetupSkziPresenter newInstance(AppRouter router, IErrorHandlerV2 errorHandler,
      IAppInteractor appInteractor, IExternalAgreementInteractor externalAgreementInteractor,
      Lazy lazy, ILogoutManager logoutManager,
      IInfotecsInitLauncher infotecsInitLauncher, ISkziLibStateHolder skziLibStateHolder,
      IAppStateRepository appStateRepository, ITimeLogger timeLogger, IScreenRecorder recorder,
      IInitializationCategoryProvider initializationCategoryProvider) {
    return new SetupSkziPresenter(router, errorHandler, appInteractor, externalAgreementInteractor, lazy, logoutManager, infotecsInitLauncher, skziLibStateHolder, appStateRepository, timeLogger, recorder, initializationCategoryProvider);
  }
}
