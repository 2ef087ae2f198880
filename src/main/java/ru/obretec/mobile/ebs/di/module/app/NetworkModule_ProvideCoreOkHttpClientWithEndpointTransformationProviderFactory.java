/*
 * Creates an IOkHttpClientProvider with endpoint transformation through the module's
 * provideCoreOkHttpClientWithEndpointTransformationProvider. Its inputs are an ISecuritySSL, an
 * IAppInteractor, an IOkHttpConfigurator and the interceptor list. Compared with the Gost client
 * factory, it adds the IAppInteractor. get resolves the four providers in that order and
 * null-checks what the module returns.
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
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecuritySSL;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideCoreOkHttpClientWithEndpointTransformationProviderFactory implements Factory<IOkHttpClientProvider> {
  private final NetworkModule module;

  private final Provider<ISecuritySSL> sslProvider;

  /**
   * The only client-provider input in this package typed as IAppInteractor. It is resolved lazily
   * on each get.
   */
  private final Provider<IAppInteractor> interactorProvider;

  private final Provider<IOkHttpConfigurator> configuratorProvider;

  private final Provider<List<Interceptor>> listProvider;

  private NetworkModule_ProvideCoreOkHttpClientWithEndpointTransformationProviderFactory(
      NetworkModule module, Provider<ISecuritySSL> sslProvider,
      Provider<IAppInteractor> interactorProvider,
      Provider<IOkHttpConfigurator> configuratorProvider,
      Provider<List<Interceptor>> listProvider) {
    this.module = module;
    this.sslProvider = sslProvider;
    this.interactorProvider = interactorProvider;
    this.configuratorProvider = configuratorProvider;
    this.listProvider = listProvider;
  }

  @Override
  public IOkHttpClientProvider get() {
    // Resolves the SSL, interactor, configurator and list providers in sequence. A failure in any
    // of them means no client provider is created.
    return proxyProvideCoreOkHttpClientWithEndpointTransformationProvider(module, sslProvider.get(), interactorProvider.get(), configuratorProvider.get(), listProvider.get());
  }

  public static NetworkModule_ProvideCoreOkHttpClientWithEndpointTransformationProviderFactory create(
      NetworkModule module, Provider<ISecuritySSL> sslProvider,
      Provider<IAppInteractor> interactorProvider,
      Provider<IOkHttpConfigurator> configuratorProvider,
      Provider<List<Interceptor>> listProvider) {
    return new NetworkModule_ProvideCoreOkHttpClientWithEndpointTransformationProviderFactory(module, sslProvider, interactorProvider, configuratorProvider, listProvider);
  }

  /**
   * Argument order must match the module method's parameters. The four types differ, so a mix-up
   * here would fail to compile rather than misroute a value.
   */
  public static IOkHttpClientProvider proxyProvideCoreOkHttpClientWithEndpointTransformationProvider(
      NetworkModule instance, ISecuritySSL ssl, IAppInteractor interactor,
      IOkHttpConfigurator configurator, List<Interceptor> list) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreOkHttpClientWithEndpointTransformationProvider(ssl, interactor, configurator, list));
  }
}
