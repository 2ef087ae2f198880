/*
 * Supplies an InternalServerErrorInterceptor by resolving a disclaimer repository and a
 * build-config provider and passing both to NetworkModule.provideInternalServerErrorInterceptor.
 * Callers build the factory once through create and call get whenever a value is needed. Each get
 * resolves both providers in declaration order and sends them through the static helper, which
 * rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider;
import ru.obretec.mobile.ebs.data.network.InternalServerErrorInterceptor;
import ru.obretec.mobile.ebs.domain.disclaimer.repository.IDisclaimerRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideInternalServerErrorInterceptorFactory implements Factory<InternalServerErrorInterceptor> {
  private final NetworkModule module;

  private final Provider<IDisclaimerRepository> pDisclaimerRepoProvider;

  private final Provider<IBuildConfigProvider> buildConfigProvider;

  /**
   * Private, so create is the only way to build the factory from outside; it stores the providers
   * without calling them, so nothing is resolved until get.
   */
  private NetworkModule_ProvideInternalServerErrorInterceptorFactory(NetworkModule module,
      Provider<IDisclaimerRepository> pDisclaimerRepoProvider,
      Provider<IBuildConfigProvider> buildConfigProvider) {
    this.module = module;
    this.pDisclaimerRepoProvider = pDisclaimerRepoProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public InternalServerErrorInterceptor get() {
    // Nothing is cached here, so each call queries both providers again and reruns the module
    // method.
    return provideInternalServerErrorInterceptor(module, pDisclaimerRepoProvider.get(), buildConfigProvider.get());
  }

  public static NetworkModule_ProvideInternalServerErrorInterceptorFactory create(
      NetworkModule module, Provider<IDisclaimerRepository> pDisclaimerRepoProvider,
      Provider<IBuildConfigProvider> buildConfigProvider) {
    return new NetworkModule_ProvideInternalServerErrorInterceptorFactory(module, pDisclaimerRepoProvider, buildConfigProvider);
  }

  public static InternalServerErrorInterceptor provideInternalServerErrorInterceptor(
      NetworkModule instance, IDisclaimerRepository pDisclaimerRepository,
      IBuildConfigProvider buildConfigProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null interceptor never reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideInternalServerErrorInterceptor(pDisclaimerRepository, buildConfigProvider));
  }
}
