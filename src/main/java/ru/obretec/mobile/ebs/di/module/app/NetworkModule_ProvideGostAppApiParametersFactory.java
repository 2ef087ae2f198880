/*
 * Produces ApiGostParameters from AppInfo through the module's provideGostAppApiParameters. It
 * mirrors the plain app API parameters factory but yields a different type, so the two results
 * cannot be swapped in the graph. Its output is what the Gost and endpoint-transformation API
 * factories request as parameters. Each get call reads AppInfo again and null-checks the result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo;
import ru.obretec.ebs.core.oldcore.api.data.provider.ApiGostParameters;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideGostAppApiParametersFactory implements Factory<ApiGostParameters> {
  private final NetworkModule module;

  /**
   * AppInfo is read only when get runs, so nothing is resolved at construction.
   */
  private final Provider<AppInfo> appInfoProvider;

  private NetworkModule_ProvideGostAppApiParametersFactory(NetworkModule module,
      Provider<AppInfo> appInfoProvider) {
    this.module = module;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public ApiGostParameters get() {
    return proxyProvideGostAppApiParameters(module, appInfoProvider.get());
  }

  public static NetworkModule_ProvideGostAppApiParametersFactory create(NetworkModule module,
      Provider<AppInfo> appInfoProvider) {
    return new NetworkModule_ProvideGostAppApiParametersFactory(module, appInfoProvider);
  }

  /**
   * Static path that forwards AppInfo to the module and throws if the module returns null.
   */
  public static ApiGostParameters proxyProvideGostAppApiParameters(NetworkModule instance,
      AppInfo appInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideGostAppApiParameters(appInfo));
  }
}
