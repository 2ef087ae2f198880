/*
 * Produces the ApiParameters object from the application's AppInfo by delegating to the module's
 * provideAppApiParameters. The AppInfo provider is read on every get call, and the module's result
 * is null-checked. Its output type is the one that the core API provider factory requests through
 * its parametersProvider.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo;
import ru.obretec.ebs.core.oldcore.api.data.provider.ApiParameters;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAppApiParametersFactory implements Factory<ApiParameters> {
  private final NetworkModule module;

  /**
   * Read inside get, so AppInfo is resolved only when parameters are actually requested.
   */
  private final Provider<AppInfo> appInfoProvider;

  private NetworkModule_ProvideAppApiParametersFactory(NetworkModule module,
      Provider<AppInfo> appInfoProvider) {
    this.module = module;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public ApiParameters get() {
    return proxyProvideAppApiParameters(module, appInfoProvider.get());
  }

  public static NetworkModule_ProvideAppApiParametersFactory create(NetworkModule module,
      Provider<AppInfo> appInfoProvider) {
    return new NetworkModule_ProvideAppApiParametersFactory(module, appInfoProvider);
  }

  /**
   * Any mapping from AppInfo to parameters happens in the module; here the value is only forwarded
   * and null-checked.
   */
  public static ApiParameters proxyProvideAppApiParameters(NetworkModule instance,
      AppInfo appInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppApiParameters(appInfo));
  }
}
