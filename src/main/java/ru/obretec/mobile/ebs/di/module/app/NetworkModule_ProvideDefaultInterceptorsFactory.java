/*
 * Combines a LogoutInterceptor and an InternalServerErrorInterceptor into the List<Interceptor>
 * that the module's provideDefaultInterceptors returns. That list type is what the OkHttp
 * client-provider factories in this package request. The LogoutInterceptor has the type built by
 * the logout interceptor factory from the set of ILogoutCase objects. Both interceptor providers
 * are read on every get call, and a null list is rejected.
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

import ru.obretec.ebs.core.base.data.network.interceptors.logout.LogoutInterceptor;
import ru.obretec.mobile.ebs.data.network.InternalServerErrorInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideDefaultInterceptorsFactory implements Factory<List<Interceptor>> {
  private final NetworkModule module;

  private final Provider<LogoutInterceptor> logoutInterceptorProvider;

  /**
   * The InternalServerErrorInterceptor is taken from the graph as-is; this factory never
   * configures it.
   */
  private final Provider<InternalServerErrorInterceptor> internalServerErrorInterceptorProvider;

  private NetworkModule_ProvideDefaultInterceptorsFactory(NetworkModule module,
      Provider<LogoutInterceptor> logoutInterceptorProvider,
      Provider<InternalServerErrorInterceptor> internalServerErrorInterceptorProvider) {
    this.module = module;
    this.logoutInterceptorProvider = logoutInterceptorProvider;
    this.internalServerErrorInterceptorProvider = internalServerErrorInterceptorProvider;
  }

  @Override
  public List<Interceptor> get() {
    // The logout interceptor is resolved before the internal-server-error interceptor. If
    // resolving the first throws, the second is never requested.
    return proxyProvideDefaultInterceptors(module, logoutInterceptorProvider.get(), internalServerErrorInterceptorProvider.get());
  }

  public static NetworkModule_ProvideDefaultInterceptorsFactory create(NetworkModule module,
      Provider<LogoutInterceptor> logoutInterceptorProvider,
      Provider<InternalServerErrorInterceptor> internalServerErrorInterceptorProvider) {
    return new NetworkModule_ProvideDefaultInterceptorsFactory(module, logoutInterceptorProvider, internalServerErrorInterceptorProvider);
  }

  /**
   * The order of the interceptors inside the returned list is set by the module method, not by the
   * order of the parameters here.
   */
  public static List proxyProvideDefaultInterceptors(NetworkModule instance,
      LogoutInterceptor logoutInterceptor,
      InternalServerErrorInterceptor internalServerErrorInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultInterceptors(logoutInterceptor, internalServerErrorInterceptor));
  }
}
