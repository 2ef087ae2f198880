/*
 * Supplies DevNetworkLogDetailsPresenter from a NetworkRequests value via
 * DevModule.createDevNetworkLogDetailsPresenter. The factory holds the module and a
 * NetworkRequests provider, and get resolves the requests and calls the static provider method.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.network.model.NetworkRequests;
import ru.obretec.mobile.ebs.presentation.dev.DevNetworkLogDetailsPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevNetworkLogDetailsPresenterFactory implements Factory<DevNetworkLogDetailsPresenter> {
  private DevModule module;

  /**
   * Resolved on each get, so the presenter receives whatever NetworkRequests the graph returns at
   * that moment. It is the same object across calls only if that binding is scoped.
   */
  private Provider<NetworkRequests> requestsProvider;

  private DevModule_ProvideDevNetworkLogDetailsPresenterFactory(DevModule module,
      Provider<NetworkRequests> requestsProvider) {
    this.module = module;
    this.requestsProvider = requestsProvider;
  }

  public static DevModule_ProvideDevNetworkLogDetailsPresenterFactory create(DevModule module,
      Provider<NetworkRequests> requestsProvider) {
    return new DevModule_ProvideDevNetworkLogDetailsPresenterFactory(module, requestsProvider);
  }

  @Override
  public DevNetworkLogDetailsPresenter get() {
    // Each call yields a new presenter built from the module.
    return provideDevNetworkLogDetailsPresenter(module, requestsProvider.get());
  }

  public static DevNetworkLogDetailsPresenter provideDevNetworkLogDetailsPresenter(
      DevModule instance, NetworkRequests requests) {
    // A null presenter raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.createDevNetworkLogDetailsPresenter(requests));
  }
}
