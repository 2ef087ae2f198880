/*
 * Supplies a HelpAnswerDetailsPresenter; the class and proxy carry the FaqAnswerDetails name while
 * the proxy calls the module's provideHelpAnswerDetailsPresenter. get() resolves the router, about
 * interactor, resource manager and screen recorder in that order. It forwards them with the module
 * to the proxy, which rejects null. create() is the sole entry point because the constructor is
 * private.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.model.interactor.about.IAboutInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.about.help.HelpAnswerDetailsPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideFaqAnswerDetailsPresenterFactory
    implements Factory<HelpAnswerDetailsPresenter> {
  private UserPresentModule module;

  /**
   * The four provider fields are raw, so each resolved value is cast in get(); a binding of the
   * wrong type fails there with ClassCastException.
   */
  private Provider routerProvider;

  private Provider aboutInteractorProvider;

  private Provider resourceManagerProvider;

  private Provider screenRecorderProvider;

  /** Proxies {@link UserPresentModule#provideHelpAnswerDetailsPresenter(AppRouter, IAboutInteractor, IResourceManager, IScreenRecorder)}. */
  public static HelpAnswerDetailsPresenter provideFaqAnswerDetailsPresenter(
      UserPresentModule instance,
      AppRouter router,
      IAboutInteractor aboutInteractor,
      IResourceManager resourceManager,
      IScreenRecorder screenRecorder) {
    // A null from the module becomes a NullPointerException, so the presenter handed out is never
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideHelpAnswerDetailsPresenter(
            router, aboutInteractor, resourceManager, screenRecorder));
  }

  private UserPresentModule_ProvideFaqAnswerDetailsPresenterFactory(UserPresentModule module,
      Provider routerProvider,
      Provider aboutInteractorProvider,
      Provider resourceManagerProvider,
      Provider screenRecorderProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.aboutInteractorProvider = aboutInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  /**
   * The providers are stored as given, without null checks; a null provider shows up only when
   * get() calls it.
   */
  public static UserPresentModule_ProvideFaqAnswerDetailsPresenterFactory create(UserPresentModule module,
      Provider routerProvider,
      Provider aboutInteractorProvider,
      Provider resourceManagerProvider,
      Provider screenRecorderProvider) {
    return new UserPresentModule_ProvideFaqAnswerDetailsPresenterFactory(module, routerProvider, aboutInteractorProvider, resourceManagerProvider, screenRecorderProvider);
  }

  @Override
  public HelpAnswerDetailsPresenter get() {
    // Each call builds afresh through the module; this class keeps no instance between calls.
    return provideFaqAnswerDetailsPresenter(
        module,
        (AppRouter) routerProvider.get(),
        (IAboutInteractor) aboutInteractorProvider.get(),
        (IResourceManager) resourceManagerProvider.get(),
        (IScreenRecorder) screenRecorderProvider.get());
  }
}
