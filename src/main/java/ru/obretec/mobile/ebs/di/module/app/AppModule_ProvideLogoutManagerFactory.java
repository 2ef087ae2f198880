/*
 * Factory for AppModule.provideLogoutManager. The module and its eleven dependency providers are
 * fixed once, in create. Each get() resolves them in the order of the module method's parameters
 * and hands them to the static provideLogoutManager, which rejects a null result. The app
 * interactor is one of the inputs, so building a logout manager also asks appInteractorProvider
 * for the app interactor.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.esia.cookie.GostSessionCookieHandler;
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.base.data.network.ILogoutManager;
import ru.obretec.ebs.core.base.data.network.interceptors.logout.LogoutInterceptor;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher;
import ru.obretec.ebs.core.oldcore.api.person.interactor.IActiveDevicesInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder;
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

/**
 * Supplies ILogoutManager from AppModule, asking all eleven providers on each get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideLogoutManagerFactory implements Factory<ILogoutManager> {
  // Receives the provideLogoutManager call.
  private final AppModule module;

  private final Provider<IPinAuthInteractor> pinAuthInteractorProvider;

  private final Provider<AppRouter> routerProvider;

  // Requested by the concrete LogoutInterceptor class rather than an interface, so the binding
  // must exist for that exact type.
  private final Provider<LogoutInterceptor> logoutInterceptorProvider;

  // The logout manager receives the app interactor from this provider, not from a new construction
  // of its own.
  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<IActiveDevicesInteractor> activeDevicesInteractorProvider;

  private final Provider<IRegistrationInteractor> registrationInteractorProvider;

  private final Provider<IAppStateRepository> appStateDataProvider;

  private final Provider<ISkziLibStateHolder> skziInteractorProvider;

  // Yields the ISchedulersProvider that is passed to the module method as schedulersProvider.
  private final Provider<ISchedulersProvider> schedulersProviderProvider;

  // Resolved like the other providers and passed straight to the module method.
  private final Provider<GostSessionCookieHandler> cookieHandlerProvider;

  private final Provider<IUserResponseCacher> responseCacherProvider;

  // Private constructor. The only way to get an instance is create, and the argument order is the
  // same in both.
  private AppModule_ProvideLogoutManagerFactory(AppModule module, Provider<IPinAuthInteractor> pinAuthInteractorProvider, Provider<AppRouter> routerProvider, Provider<LogoutInterceptor> logoutInterceptorProvider, Provider<IAppInteractor> appInteractorProvider, Provider<IActiveDevicesInteractor> activeDevicesInteractorProvider, Provider<IRegistrationInteractor> registrationInteractorProvider, Provider<IAppStateRepository> appStateDataProvider, Provider<ISkziLibStateHolder> skziInteractorProvider, Provider<ISchedulersProvider> schedulersProviderProvider, Provider<GostSessionCookieHandler> cookieHandlerProvider, Provider<IUserResponseCacher> responseCacherProvider) {
    this.module = module;
    this.pinAuthInteractorProvider = pinAuthInteractorProvider;
    this.routerProvider = routerProvider;
    this.logoutInterceptorProvider = logoutInterceptorProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.activeDevicesInteractorProvider = activeDevicesInteractorProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.appStateDataProvider = appStateDataProvider;
    this.skziInteractorProvider = skziInteractorProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.cookieHandlerProvider = cookieHandlerProvider;
    this.responseCacherProvider = responseCacherProvider;
  }

  // Every provider is called on each get() before the module method runs. A provider that throws
  // stops the later ones, and no logout manager is returned.
  @Override
  public ILogoutManager get() {
    return provideLogoutManager(module, pinAuthInteractorProvider.get(), routerProvider.get(), logoutInterceptorProvider.get(), appInteractorProvider.get(), activeDevicesInteractorProvider.get(), registrationInteractorProvider.get(), appStateDataProvider.get(), skziInteractorProvider.get(), schedulersProviderProvider.get(), cookieHandlerProvider.get(), responseCacherProvider.get());
  }

  // Stores the providers without calling them, so creating the factory builds none of the eleven
  // dependencies.
  public static AppModule_ProvideLogoutManagerFactory create(AppModule module, Provider<IPinAuthInteractor> pinAuthInteractorProvider, Provider<AppRouter> routerProvider, Provider<LogoutInterceptor> logoutInterceptorProvider, Provider<IAppInteractor> appInteractorProvider, Provider<IActiveDevicesInteractor> activeDevicesInteractorProvider, Provider<IRegistrationInteractor> registrationInteractorProvider, Provider<IAppStateRepository> appStateDataProvider, Provider<ISkziLibStateHolder> skziInteractorProvider, Provider<ISchedulersProvider> schedulersProviderProvider, Provider<GostSessionCookieHandler> cookieHandlerProvider, Provider<IUserResponseCacher> responseCacherProvider) {
    return new AppModule_ProvideLogoutManagerFactory(module, pinAuthInteractorProvider, routerProvider, logoutInterceptorProvider, appInteractorProvider, activeDevicesInteractorProvider, registrationInteractorProvider, appStateDataProvider, skziInteractorProvider, schedulersProviderProvider, cookieHandlerProvider, responseCacherProvider);
  }

  // Usable with values that are already resolved. checkNotNullFromProvides throws a
  // NullPointerException if the module method returns null, instead of passing null on to the
  // logout manager's users.
  public static ILogoutManager provideLogoutManager(AppModule instance, IPinAuthInteractor pinAuthInteractor, AppRouter router, LogoutInterceptor logoutInterceptor, IAppInteractor appInteractor, IActiveDevicesInteractor activeDevicesInteractor, IRegistrationInteractor registrationInteractor, IAppStateRepository appStateData, ISkziLibStateHolder skziInteractor, ISchedulersProvider schedulersProvider, GostSessionCookieHandler cookieHandler, IUserResponseCacher responseCacher) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutManager(pinAuthInteractor, router, logoutInterceptor, appInteractor, activeDevicesInteractor, registrationInteractor, appStateData, skziInteractor, schedulersProvider, cookieHandler, responseCacher));
  }
}
