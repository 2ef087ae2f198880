/*
 * Exposes the NetworkRequests value from NetworkModule; get has no other dependencies and calls
 * the module through the static helper.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.network.model.NetworkRequests;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideNetworkRequestsFactory implements Factory<NetworkRequests> {
  private final NetworkModule module;

  private NetworkModule_ProvideNetworkRequestsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkRequests get() {
    // No result is cached, so each call reaches the module method again.
    return provideNetworkRequests(module);
  }

  public static NetworkModule_ProvideNetworkRequestsFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkRequestsFactory(module);
  }

  public static NetworkRequests provideNetworkRequests(NetworkModule instance) {
    // A null from the module raises a NullPointerException here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkRequests());
  }
}
