/*
 * Builds DevNetworkLogPresenter from an AppRouter and a NetworkRequests value through
 * DevModule.createDevNetworkLogPresenter. create stores the module and both providers, and get
 * resolves the router, then the requests, and passes them to the static
 * provideDevNetworkLogPresenter. The details presenter factory takes the same NetworkRequests
 * type, so the two presenters receive one shared object only when that binding is shared.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.network.model.NetworkRequests;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.dev.DevNetworkLogPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevNetworkLogPresenterFactory implements Factory<DevNetworkLogPresenter> {
  private DevModule module;

  private Provider<AppRouter> routerProvider;

  private Provider<NetworkRequests> requestsProvider;

  private DevModule_ProvideDevNetworkLogPresenterFactory(DevModule module,
      Provider<AppRouter> routerProvider,
      Provider<NetworkRequests> requestsProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.requestsProvider = requestsProvider;
  }

  public static DevModule_ProvideDevNetworkLogPresenterFactory create(DevModule module,
      Provider<AppRouter> routerProvider,
      Provider<NetworkRequests> requestsProvider) {
    return new DevModule_ProvideDevNetworkLogPresenterFactory(module, routerProvider, requestsProvider);
  }

  @Override
  public DevNetworkLogPresenter get() {
    // The router is resolved before the requests, following argument order; an exception from the
    // router provider leaves the requests provider unqueried.
    return provideDevNetworkLogPresenter(module, routerProvider.get(), requestsProvider.get());
  }

  public static DevNetworkLogPresenter provideDevNetworkLogPresenter(DevModule instance,
      AppRouter router, NetworkRequests requests) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createDevNetworkLogPresenter(router, requests));
  }
}
