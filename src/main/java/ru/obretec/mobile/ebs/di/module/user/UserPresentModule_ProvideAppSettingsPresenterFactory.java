/*
 * Supplies an AppSettingsPresenter by calling UserPresentModule.provideAppSettingsPresenter with
 * the app router, a registration interactor and a screen recorder. get() resolves the three
 * providers in that order on each call. It routes the values through the static provide method,
 * which rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.app_settings.AppSettingsPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideAppSettingsPresenterFactory implements Factory<AppSettingsPresenter> {
  /**
   * Set once in the constructor and used by each get().
   */
  private UserPresentModule module;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IRegistrationInteractor> registrationInteractorProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  /**
   * This constructor is public, so the factory can be built either here or through create(), which
   * calls it with the same arguments.
   */
  public UserPresentModule_ProvideAppSettingsPresenterFactory(UserPresentModule module,
      Provider<AppRouter> appRouterProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    this.module = module;
    this.appRouterProvider = appRouterProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  public static UserPresentModule_ProvideAppSettingsPresenterFactory create(UserPresentModule module,
      Provider<AppRouter> appRouterProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    return new UserPresentModule_ProvideAppSettingsPresenterFactory(module, appRouterProvider, registrationInteractorProvider, screenRecorderProvider);
  }

  @Override
  public AppSettingsPresenter get() {
    // No presenter is kept between calls; each call repeats the three lookups and the module call.
    return provideAppSettingsPresenter(module, appRouterProvider.get(), registrationInteractorProvider.get(), screenRecorderProvider.get());
  }

  public static AppSettingsPresenter provideAppSettingsPresenter(UserPresentModule instance,
      AppRouter appRouter, IRegistrationInteractor registrationInteractor,
      IScreenRecorder screenRecorder) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettingsPresenter(appRouter, registrationInteractor, screenRecorder));
  }
}
