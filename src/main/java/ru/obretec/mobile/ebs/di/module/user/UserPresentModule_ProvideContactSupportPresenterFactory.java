/*
 * Supplies the contact-support presenter from the module's factory method, which takes seven
 * collaborators. create() stores the module and providers through the private constructor. get()
 * resolves them in a fixed order (router, about interactor, ask-question values handler, user
 * error handler, security interactor, screen recorder, app state repository) and passes them to
 * the static proxy. The proxy calls the module and rejects a null result. Nothing is cached in
 * this class, so every get() asks the module again.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor;
import ru.obretec.mobile.ebs.model.interactor.about.IAboutInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.model.validation.about.IAskQuestionValuesHandler;
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler;
import ru.obretec.mobile.ebs.presentation.support.ContactSupportPresenter;

/**
 * The scope and qualifier metadata annotations carry no values, so this class declares the binding
 * neither scoped nor qualified.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideContactSupportPresenterFactory
    implements Factory<ContactSupportPresenter> {
  /**
   * The module instance whose method does the actual construction; it is held for the factory's
   * life and used on every get().
   */
  private UserPresentModule module;

  /**
   * Each Provider field here is raw, so its get() yields Object; the casts in get() turn a
   * mismatched binding into a ClassCastException at presenter-creation time.
   */
  private Provider routerProvider;

  private Provider aboutInteractorProvider;

  private Provider askQuestionValuesHandlerProvider;

  private Provider userErrorHandlerProvider;

  private Provider securityInteractorProvider;

  private Provider screenRecorderProvider;

  private Provider appStateRepositoryProvider;

  /** Proxies {@link UserPresentModule#provideContactSupportPresenter(AppRouter, IAboutInteractor, IAskQuestionValuesHandler, IUserErrorHandler, ISecurityInteractor, IScreenRecorder, IAppStateRepository)}. */
  public static ContactSupportPresenter provideContactSupportPresenter(
      UserPresentModule instance,
      AppRouter router,
      IAboutInteractor aboutInteractor,
      IAskQuestionValuesHandler askQuestionValuesHandler,
      IUserErrorHandler userErrorHandler,
      ISecurityInteractor securityInteractor,
      IScreenRecorder screenRecorder,
      IAppStateRepository appStateRepository) {
    // Arguments pass straight through in the order the module method declares them; a null from
    // the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideContactSupportPresenter(
            router,
            aboutInteractor,
            askQuestionValuesHandler,
            userErrorHandler,
            securityInteractor,
            screenRecorder,
            appStateRepository));
  }

  private UserPresentModule_ProvideContactSupportPresenterFactory(UserPresentModule module,
      Provider routerProvider,
      Provider aboutInteractorProvider,
      Provider askQuestionValuesHandlerProvider,
      Provider userErrorHandlerProvider,
      Provider securityInteractorProvider,
      Provider screenRecorderProvider,
      Provider appStateRepositoryProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.aboutInteractorProvider = aboutInteractorProvider;
    this.askQuestionValuesHandlerProvider = askQuestionValuesHandlerProvider;
    this.userErrorHandlerProvider = userErrorHandlerProvider;
    this.securityInteractorProvider = securityInteractorProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  /**
   * create() is the only way to build the factory because the constructor is private; it does no
   * null checks on the providers, so a null provider shows up only as a NullPointerException on
   * the first get().
   */
  public static UserPresentModule_ProvideContactSupportPresenterFactory create(UserPresentModule module,
      Provider routerProvider,
      Provider aboutInteractorProvider,
      Provider askQuestionValuesHandlerProvider,
      Provider userErrorHandlerProvider,
      Provider securityInteractorProvider,
      Provider screenRecorderProvider,
      Provider appStateRepositoryProvider) {
    return new UserPresentModule_ProvideContactSupportPresenterFactory(module, routerProvider, aboutInteractorProvider, askQuestionValuesHandlerProvider, userErrorHandlerProvider, securityInteractorProvider, screenRecorderProvider, appStateRepositoryProvider);
  }

  @Override
  public ContactSupportPresenter get() {
    // Java evaluates these arguments left to right, so if one provider throws, the later ones are
    // never asked and no presenter is built.
    return provideContactSupportPresenter(
        module,
        (AppRouter) routerProvider.get(),
        (IAboutInteractor) aboutInteractorProvider.get(),
        (IAskQuestionValuesHandler) askQuestionValuesHandlerProvider.get(),
        (IUserErrorHandler) userErrorHandlerProvider.get(),
        (ISecurityInteractor) securityInteractorProvider.get(),
        (IScreenRecorder) screenRecorderProvider.get(),
        (IAppStateRepository) appStateRepositoryProvider.get());
  }
}
