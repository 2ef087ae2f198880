/*
 * Assembles an OkHttpClient by resolving a network manager, app info, an OkHttp configurator and a
 * list, then calling NetworkModule.provideOkHttpClient with them. The configurator it needs is the
 * type that NetworkModule_ProvideOkHttpConfiguratorFactory produces. Each get resolves the four
 * providers and goes through the static helper, which rejects a null client.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import okhttp3.OkHttpClient;

import ru.obretec.ebs.common.network.INetworkManager;
import ru.obretec.ebs.common.network.IOkHttpConfigurator;
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<INetworkManager> managerProvider;

  private final Provider<AppInfo> infoProvider;

  private final Provider<IOkHttpConfigurator> configuratorProvider;

  /**
   * Uses a raw List provider, so the element type is not checked here; whatever list the graph
   * binds is handed to the module method as resolved.
   */
  private final Provider<List> listProvider;

  private NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<INetworkManager> managerProvider, Provider<AppInfo> infoProvider,
      Provider<IOkHttpConfigurator> configuratorProvider,
      Provider<List> listProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.infoProvider = infoProvider;
    this.configuratorProvider = configuratorProvider;
    this.listProvider = listProvider;
  }

  @Override
  public OkHttpClient get() {
    // All four providers are resolved on each call in the order manager, info, configurator, list;
    // the factory keeps no client, so repeated calls build it again through the module.
    return provideOkHttpClient(module, managerProvider.get(), infoProvider.get(), configuratorProvider.get(), listProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<INetworkManager> managerProvider, Provider<AppInfo> infoProvider,
      Provider<IOkHttpConfigurator> configuratorProvider,
      Provider<List> listProvider) {
    // Only stores the providers; none is invoked until get.
    return new NetworkModule_ProvideOkHttpClientFactory(module, managerProvider, infoProvider, configuratorProvider, listProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, INetworkManager manager,
      AppInfo info, IOkHttpConfigurator configurator, List list) {
    // Rejects a null client with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(manager, info, configurator, list));
  }
}
