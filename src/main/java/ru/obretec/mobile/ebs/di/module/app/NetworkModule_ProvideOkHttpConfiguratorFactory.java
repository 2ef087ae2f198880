/*
 * Produces the IOkHttpConfigurator used when the OkHttpClient is built, combining NetworkRequests
 * and a time logger through NetworkModule.provideOkHttpConfigurator. get resolves both
 * dependencies and delegates to the static helper, which turns a null result into an exception.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.ebs.common.network.IOkHttpConfigurator;
import ru.obretec.ebs.common.network.model.NetworkRequests;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpConfiguratorFactory implements Factory<IOkHttpConfigurator> {
  private final NetworkModule module;

  /**
   * Takes whatever NetworkRequests binding the graph supplies, the type that
   * NetworkModule_ProvideNetworkRequestsFactory exposes.
   */
  private final Provider<NetworkRequests> requestsProvider;

  private final Provider<ITimeLogger> loggerProvider;

  private NetworkModule_ProvideOkHttpConfiguratorFactory(NetworkModule module,
      Provider<NetworkRequests> requestsProvider, Provider<ITimeLogger> loggerProvider) {
    this.module = module;
    this.requestsProvider = requestsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public IOkHttpConfigurator get() {
    // The requests are resolved before the logger; since nothing is cached, every call reruns the
    // module method.
    return provideOkHttpConfigurator(module, requestsProvider.get(), loggerProvider.get());
  }

  public static NetworkModule_ProvideOkHttpConfiguratorFactory create(NetworkModule module,
      Provider<NetworkRequests> requestsProvider, Provider<ITimeLogger> loggerProvider) {
    return new NetworkModule_ProvideOkHttpConfiguratorFactory(module, requestsProvider, loggerProvider);
  }

  public static IOkHttpConfigurator provideOkHttpConfigurator(NetworkModule instance,
      NetworkRequests requests, ITimeLogger logger) {
    // Callers that already hold both values can call this directly and skip the providers.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpConfigurator(requests, logger));
  }
}
