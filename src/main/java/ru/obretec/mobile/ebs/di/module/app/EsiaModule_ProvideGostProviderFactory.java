/*
 * Supplies an IEsiaOkHttpProvider from EsiaModule.provideGostProvider, which takes an ISecuritySSL
 * and an IOkHttpConfigurator. get() resolves the SSL object first, then the configurator, calls
 * the module and rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.esia.data.provider.IEsiaOkHttpProvider;
import ru.obretec.ebs.common.network.IOkHttpConfigurator;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecuritySSL;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EsiaModule_ProvideGostProviderFactory
    implements Factory<IEsiaOkHttpProvider> {
  private EsiaModule module;

  /**
   * This ISecuritySSL input is what sets this factory apart from
   * EsiaModule_ProvideAuthClientProviderFactory, which builds the same type from the configurator
   * alone.
   */
  private Provider<ISecuritySSL> sslProvider;

  private Provider<IOkHttpConfigurator> configuratorProvider;

  public EsiaModule_ProvideGostProviderFactory(EsiaModule module,
      Provider<ISecuritySSL> sslProvider, Provider<IOkHttpConfigurator> configuratorProvider) {
    this.module = module;
    this.sslProvider = sslProvider;
    this.configuratorProvider = configuratorProvider;
  }

  public static EsiaModule_ProvideGostProviderFactory create(EsiaModule module,
      Provider<ISecuritySSL> sslProvider, Provider<IOkHttpConfigurator> configuratorProvider) {
    return new EsiaModule_ProvideGostProviderFactory(module, sslProvider, configuratorProvider);
  }

  @Override
  public IEsiaOkHttpProvider get() {
    // Re-runs the module method on every call; a null return surfaces as a NullPointerException
    // from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideGostProvider(sslProvider.get(), configuratorProvider.get()));
  }

  public static IEsiaOkHttpProvider provideGostProvider(EsiaModule instance, ISecuritySSL ssl,
      IOkHttpConfigurator configurator) {
    return Preconditions.checkNotNullFromProvides(instance.provideGostProvider(ssl, configurator));
  }
}
