/*
 * Produces ApiGostParameters from app info. The factory and its helper are named for
 * self-registration, but the module method they call is provideAltApiGostParameters.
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
public final class NetworkModule_ProvideSelfRegApiParametersFactory implements Factory<ApiGostParameters> {
  private final NetworkModule module;

  /**
   * The only dependency; it is resolved again on each get.
   */
  private final Provider<AppInfo> infoProvider;

  private NetworkModule_ProvideSelfRegApiParametersFactory(NetworkModule module,
      Provider<AppInfo> infoProvider) {
    this.module = module;
    this.infoProvider = infoProvider;
  }

  @Override
  public ApiGostParameters get() {
    // No parameters object is kept, so each call reruns the module method.
    return provideSelfRegApiParameters(module, infoProvider.get());
  }

  public static NetworkModule_ProvideSelfRegApiParametersFactory create(NetworkModule module,
      Provider<AppInfo> infoProvider) {
    return new NetworkModule_ProvideSelfRegApiParametersFactory(module, infoProvider);
  }

  public static ApiGostParameters provideSelfRegApiParameters(NetworkModule instance,
      AppInfo info) {
    // Because the names differ, changes to this binding belong in
    // NetworkModule.provideAltApiGostParameters; a null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideAltApiGostParameters(info));
  }
}
