/*
 * Builds the LogoutInterceptor by passing a set of ILogoutCase objects to the module's
 * logoutInterceptor method. The set comes from an injected provider, which is read only when get
 * runs, not when the factory is created. The single-case factories in this package supply objects
 * of that ILogoutCase type. The module's result is null-checked before it is returned.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import ru.obretec.ebs.core.base.data.network.interceptors.logout.LogoutInterceptor;
import ru.obretec.ebs.core.base.data.network.interceptors.logout.cases.ILogoutCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_LogoutInterceptorFactory implements Factory<LogoutInterceptor> {
  private final NetworkModule module;

  /**
   * Holds the source of the logout cases, not the cases themselves. Because it is a Set, cases
   * that are equal collapse into one entry.
   */
  private final Provider<Set<ILogoutCase>> interceptorsProvider;

  private NetworkModule_LogoutInterceptorFactory(NetworkModule module,
      Provider<Set<ILogoutCase>> interceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public LogoutInterceptor get() {
    return proxyLogoutInterceptor(module, interceptorsProvider.get());
  }

  public static NetworkModule_LogoutInterceptorFactory create(NetworkModule module,
      Provider<Set<ILogoutCase>> interceptorsProvider) {
    return new NetworkModule_LogoutInterceptorFactory(module, interceptorsProvider);
  }

  /**
   * Passes the set through unchanged; any ordering or filtering of the cases is decided inside the
   * module method.
   */
  public static LogoutInterceptor proxyLogoutInterceptor(NetworkModule instance,
      Set<ILogoutCase> interceptors) {
    return Preconditions.checkNotNullFromProvides(instance.logoutInterceptor(interceptors));
  }
}
