/*
 * Provides one ILogoutCase by calling the module's provideAccessDeniedCase, which takes no inputs.
 * Its value has the element type that the logout interceptor factory expects in its set.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.base.data.network.interceptors.logout.cases.ILogoutCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAccessDeniedCaseFactory implements Factory<ILogoutCase> {
  private final NetworkModule module;

  private NetworkModule_ProvideAccessDeniedCaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ILogoutCase get() {
    return proxyProvideAccessDeniedCase(module);
  }

  public static NetworkModule_ProvideAccessDeniedCaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAccessDeniedCaseFactory(module);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw rather than return a
   * missing case.
   */
  public static ILogoutCase proxyProvideAccessDeniedCase(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccessDeniedCase());
  }
}
