/*
 * Produces the disclaimer presenter by resolving a router and a screen recorder on each get() and
 * handing them, with the module, to the static proxy. The proxy calls provideDisclaimerPresenter
 * and refuses a null result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.disclaimer.DisclaimerPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideDisclaimerPresenterFactory
    implements Factory<DisclaimerPresenter> {
  private UserPresentModule module;

  private Provider routerProvider;

  private Provider screenRecorderProvider;

  /** Proxies {@link UserPresentModule#provideDisclaimerPresenter(AppRouter, IScreenRecorder)}. */
  public static DisclaimerPresenter provideDisclaimerPresenter(
      UserPresentModule instance, AppRouter router, IScreenRecorder screenRecorder) {
    // A null return from the module method becomes a NullPointerException rather than a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDisclaimerPresenter(router, screenRecorder));
  }

  /**
   * Private constructor; only create() can call it, and it stores both providers without checking
   * them.
   */
  private UserPresentModule_ProvideDisclaimerPresenterFactory(UserPresentModule module,
      Provider routerProvider,
      Provider screenRecorderProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  public static UserPresentModule_ProvideDisclaimerPresenterFactory create(UserPresentModule module,
      Provider routerProvider,
      Provider screenRecorderProvider) {
    return new UserPresentModule_ProvideDisclaimerPresenterFactory(module, routerProvider, screenRecorderProvider);
  }

  @Override
  public DisclaimerPresenter get() {
    // The router is fetched before the screen recorder; both providers are raw, so the casts are
    // where a wrongly typed binding fails.
    return provideDisclaimerPresenter(
        module, (AppRouter) routerProvider.get(), (IScreenRecorder) screenRecorderProvider.get());
  }
}
