/*
 * Supplies a HelpPresenter; the class and proxy use the Faq name while the module method is
 * provideHelpPresenter. get() resolves a router, an about interactor and a screen recorder, in
 * that order. The static proxy passes them to the module and turns a null result into
 * NullPointerException.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.model.interactor.about.IAboutInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.about.help.HelpPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideFaqPresenterFactory
    implements Factory<HelpPresenter> {
  /**
   * Module instance kept for every get(); the constructor does not check it for null, so a null
   * module fails only on the first get().
   */
  private UserPresentModule module;

  private Provider routerProvider;

  private Provider aboutInteractorProvider;

  private Provider screenRecorderProvider;

  /** Proxies {@link UserPresentModule#provideHelpPresenter(AppRouter, IAboutInteractor, IScreenRecorder)}. */
  public static HelpPresenter provideFaqPresenter(
      UserPresentModule instance,
      AppRouter router,
      IAboutInteractor aboutInteractor,
      IScreenRecorder screenRecorder) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideHelpPresenter(router, aboutInteractor, screenRecorder));
  }

  private UserPresentModule_ProvideFaqPresenterFactory(UserPresentModule module,
      Provider routerProvider,
      Provider aboutInteractorProvider,
      Provider screenRecorderProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.aboutInteractorProvider = aboutInteractorProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  /**
   * create() is the only way in, since the constructor is private.
   */
  public static UserPresentModule_ProvideFaqPresenterFactory create(UserPresentModule module,
      Provider routerProvider,
      Provider aboutInteractorProvider,
      Provider screenRecorderProvider) {
    return new UserPresentModule_ProvideFaqPresenterFactory(module, routerProvider, aboutInteractorProvider, screenRecorderProvider);
  }

  @Override
  public HelpPresenter get() {
    // Providers are asked left to right; if one throws, the rest are skipped and no presenter is
    // made. Nothing is cached between calls.
    return provideFaqPresenter(
        module,
        (AppRouter) routerProvider.get(),
        (IAboutInteractor) aboutInteractorProvider.get(),
        (IScreenRecorder) screenRecorderProvider.get());
  }
}
