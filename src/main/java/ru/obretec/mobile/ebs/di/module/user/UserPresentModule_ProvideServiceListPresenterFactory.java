/*
 * Supplies a ServiceListPresenter by combining a UserPresentModule with providers for an
 * AppRouter, an IServiceInteractor, an IMainInteractor and an IScreenRecorder. After create stores
 * them, each get() resolves the four providers and passes the values to the static
 * provideServiceListPresenter. That method delegates to the module and rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.model.interactor.main.IMainInteractor;
import ru.obretec.mobile.ebs.model.interactor.service.IServiceInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.service_list.ServiceListPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPresentModule_ProvideServiceListPresenterFactory implements Factory<ServiceListPresenter> {
  /**
   * Every presenter from this factory is built by this module's provideServiceListPresenter.
   */
  private UserPresentModule module;

  private Provider<AppRouter> routerProvider;

  /**
   * Service and main interactors come from separate providers, so the module receives two
   * independent interactor objects.
   */
  private Provider<IServiceInteractor> serviceInteractorProvider;

  private Provider<IMainInteractor> mainInteractorProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  /**
   * Only stores references; no dependency is created at construction time.
   */
  private UserPresentModule_ProvideServiceListPresenterFactory(UserPresentModule module,
      Provider<AppRouter> routerProvider,
      Provider<IServiceInteractor> serviceInteractorProvider,
      Provider<IMainInteractor> mainInteractorProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.serviceInteractorProvider = serviceInteractorProvider;
    this.mainInteractorProvider = mainInteractorProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  /**
   * Receives providers rather than values, so building the factory stays cheap and resolution
   * waits until get().
   */
  public static UserPresentModule_ProvideServiceListPresenterFactory create(UserPresentModule module,
      Provider<AppRouter> routerProvider,
      Provider<IServiceInteractor> serviceInteractorProvider,
      Provider<IMainInteractor> mainInteractorProvider,
      Provider<IScreenRecorder> screenRecorderProvider) {
    return new UserPresentModule_ProvideServiceListPresenterFactory(module, routerProvider, serviceInteractorProvider, mainInteractorProvider, screenRecorderProvider);
  }

  @Override
  public ServiceListPresenter get() {
    // All four providers are queried on each call, so the factory keeps no presenter between
    // calls.
    return provideServiceListPresenter(module, routerProvider.get(), serviceInteractorProvider.get(), mainInteractorProvider.get(), screenRecorderProvider.get());
  }

  /**
   * Callers with resolved dependencies can use this static method directly and skip the providers.
   */
  public static ServiceListPresenter provideServiceListPresenter(UserPresentModule instance,
      AppRouter router, IServiceInteractor serviceInteractor, IMainInteractor mainInteractor,
      IScreenRecorder screenRecorder) {
    // If the module returns null, Dagger throws a NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceListPresenter(router, serviceInteractor, mainInteractor, screenRecorder));
  }
}
