/*
 * Creates the IOkHttpClientProvider for the Gost setup by passing an ISecuritySSL, an
 * IOkHttpConfigurator and a list of OkHttp interceptors to the module's
 * provideCoreGostOkHttpClientProvider. It takes one input more than the plain client-provider
 * factory, the ISecuritySSL. Each get call re-reads the three providers and null-checks the
 * module's result.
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
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecuritySSL;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideCoreGostOkHttpClientProviderFactory implements Factory<IOkHttpClientProvider> {
  private final NetworkModule module;

  /**
   * The ISecuritySSL instance is resolved lazily, only when a client provider is built.
   */
  private final Provider<ISecuritySSL> sslProvider;

  private final Provider<IOkHttpConfigurator> configuratorProvider;

  /**
   * A provider of List<Interceptor>, the type returned by the default-interceptors factory.
   * Because it is a list, the order of its entries is preserved as given.
   */
  private final Provider<List<Interceptor>> listProvider;

  private NetworkModule_ProvideCoreGostOkHttpClientProviderFactory(NetworkModule module,
      Provider<ISecuritySSL> sslProvider, Provider<IOkHttpConfigurator> configuratorProvider,
      Provider<List<Interceptor>> listProvider) {
    this.module = module;
    this.sslProvider = sslProvider;
    this.configuratorProvider = configuratorProvider;
    this.listProvider = listProvider;
  }

  @Override
  public IOkHttpClientProvider get() {
    // The providers are evaluated in order SSL, configurator, list. Any of them failing stops the
    // client provider from being built.
    return proxyProvideCoreGostOkHttpClientProvider(module, sslProvider.get(), configuratorProvider.get(), listProvider.get());
  }

  public static NetworkModule_ProvideCoreGostOkHttpClientProviderFactory create(
      NetworkModule module, Provider<ISecuritySSL> sslProvider,
      Provider<IOkHttpConfigurator> configuratorProvider,
      Provider<List<Interceptor>> listProvider) {
    return new NetworkModule_ProvideCoreGostOkHttpClientProviderFactory(module, sslProvider, configuratorProvider, listProvider);
  }

  /**
   * Hands the SSL, configurator and interceptor list straight to the module. What the module does
   * with an empty list is decided there.
   */
  public static IOkHttpClientProvider proxyProvideCoreGostOkHttpClientProvider(NetworkModule instance,
      ISecuritySSL ssl, IOkHttpConfigurator configurator, List<Interceptor> list) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreGostOkHttpClientProvider(ssl, configurator, list));
  }
}
