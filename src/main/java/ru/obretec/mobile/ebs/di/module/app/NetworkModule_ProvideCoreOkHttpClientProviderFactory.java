/*
 * Supplies the plain IOkHttpClientProvider, built from an IOkHttpConfigurator and a list of OkHttp
 * interceptors through the module's provideCoreOkHttpClientProvider. Unlike the Gost and
 * endpoint-transformation client factories, it takes no ISecuritySSL. Each get call re-reads both
 * providers and rejects a null module result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import okhttp3.Interceptor;

import ru.obretec.ebs.common.network.IOkHttpConfigurator;
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideCoreOkHttpClientProviderFactory implements Factory<IOkHttpClientProvider> {
  private final NetworkModule module;

  private final Provider<IOkHttpConfigurator> configuratorProvider;

  /**
   * Matches the List<Interceptor> type produced by the default-interceptors factory. It is
   * resolved again on every get call.
   */
  private final Provider<List<Interceptor>> listProvider;

  private NetworkModule_ProvideCoreOkHttpClientProviderFactory(NetworkModule module,
      Provider<IOkHttpConfigurator> configuratorProvider,
      Provider<List<Interceptor>> listProvider) {
    this.module = module;
    this.configuratorProvider = configuratorProvider;
    this.listProvider = listProvider;
  }

  @Override
  public IOkHttpClientProvider get() {
    // The configurator is obtained before the interceptor list, in argument order.
    return proxyProvideCoreOkHttpClientProvider(module, configuratorProvider.get(), listProvider.get());
  }

  public static NetworkModule_ProvideCoreOkHttpClientProviderFactory create(NetworkModule module,
      Provider<IOkHttpConfigurator> configuratorProvider,
      Provider<List<Interceptor>> listProvider) {
    return new NetworkModule_ProvideCoreOkHttpClientProviderFactory(module, configuratorProvider, listProvider);
  }

  /**
   * The list is passed as received; its order is whatever order the module uses to apply
   * interceptors.
   */
  public static IOkHttpClientProvider proxyProvideCoreOkHttpClientProvider(NetworkModule instance,
      IOkHttpConfigurator configurator, List<Interceptor> list) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreOkHttpClientProvider(configurator, list));
  }
}
