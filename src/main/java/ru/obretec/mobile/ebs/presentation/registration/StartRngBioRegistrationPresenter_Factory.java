/*
 * Produces StartRngBioRegistrationPresenter instances from seven stored providers, including the
 * RngProvider dependency. The constructor or create records the providers. get asks each for a
 * value in field order and hands the results to newInstance, which calls the presenter
 * constructor. The factory holds no presenter, so each get call builds a new one and calls every
 * provider again.
 */
package ru.obretec.mobile.ebs.presentation.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.security.skzi.api.RngProvider;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartRngBioRegistrationPresenter_Factory implements Factory<StartRngBioRegistrationPresenter> {
  private Provider<AppRouter> routerProvider;

  private Provider<IRegistrationInteractor> registrationInteractorProvider;

  /**
   * The field is named rngProvider, and the RngProvider value it yields has the same name in
   * newInstance. The field is the provider that wraps the dependency; the parameter is the
   * dependency itself.
   */
  private Provider<RngProvider> rngProvider;

  /**
   * Same naming pattern: this field holds a provider of ISchedulersProvider, and newInstance
   * receives the resolved ISchedulersProvider under the same name.
   */
  private Provider<ISchedulersProvider> schedulersProvider;

  private Provider<IAuthEventsRecorder> authEventsRecorderProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  private Provider<IInitializationCategoryProvider> initializationCategoryProvider;

  /**
   * Stores the seven providers unresolved; none is called and none is null-checked here.
   */
  public StartRngBioRegistrationPresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<RngProvider> rngProvider, Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAuthEventsRecorder> authEventsRecorderProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
    this.routerProvider = routerProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.rngProvider = rngProvider;
    this.schedulersProvider = schedulersProvider;
    this.authEventsRecorderProvider = authEventsRecorderProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.initializationCategoryProvider = initializationCategoryProvider;
  }

  public static StartRngBioRegistrationPresenter_Factory create(Provider<AppRouter> routerProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<RngProvider> rngProvider, Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAuthEventsRecorder> authEventsRecorderProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
    return new StartRngBioRegistrationPresenter_Factory(routerProvider, registrationInteractorProvider, rngProvider, schedulersProvider, authEventsRecorderProvider, screenRecorderProvider, initializationCategoryProvider);
  }

  /**
   * Resolves the router, registration interactor, RngProvider, schedulers, auth events recorder,
   * screen recorder and initialization category, left to right. If one throws, the rest are not
   * called and no presenter is created.
   */
  @Override
  public StartRngBioRegistrationPresenter get() {
    return newInstance(routerProvider.get(), registrationInteractorProvider.get(), rngProvider.get(), schedulersProvider.get(), authEventsRecorderProvider.get(), screenRecorderProvider.get(), initializationCategoryProvider.get());
  }

  /**
   * Direct construction from resolved values. The arguments go to the presenter constructor
   * unchanged and in the same order.
   */
  public static StartRngBioRegistrationPresenter newInstance(AppRouter router,
      IRegistrationInteractor registrationInteractor, RngProvider rngProvider,
      ISchedulersProvider schedulersProvider, IAuthEventsRecorder authEventsRecorder,
      IScreenRecorder screenRecorder,
      IInitializationCategoryProvider initializationCategory) {
    return new StartRngBioRegistrationPresenter(router, registrationInteractor, rngProvider, schedulersProvider, authEventsRecorder, screenRecorder, initializationCategory);
  }
}
