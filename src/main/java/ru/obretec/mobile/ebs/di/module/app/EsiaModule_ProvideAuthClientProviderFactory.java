/*
 * Supplies an IEsiaOkHttpProvider by giving an IOkHttpConfigurator to
 * EsiaModule.provideAuthClientProvider. Instances can be built either with create or with the
 * public constructor, and both do the same thing. get() resolves the configurator, calls the
 * module and checks the result for null.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EsiaModule_ProvideAuthClientProviderFactory
    implements Factory<IEsiaOkHttpProvider> {
  /**
   * The module and the configurator provider are set in the constructor and read only by get().
   */
  private EsiaModule module;

  private Provider<IOkHttpConfigurator> configuratorProvider;

  public EsiaModule_ProvideAuthClientProviderFactory(EsiaModule module,
      Provider<IOkHttpConfigurator> configuratorProvider) {
    this.module = module;
    this.configuratorProvider = configuratorProvider;
  }

  public static EsiaModule_ProvideAuthClientProviderFactory create(EsiaModule module,
      Provider<IOkHttpConfigurator> configuratorProvider) {
    return new EsiaModule_ProvideAuthClientProviderFactory(module, configuratorProvider);
  }

  @Override
  public IEsiaOkHttpProvider get() {
    // Runs the module method anew on each call; a null return throws NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideAuthClientProvider(configuratorProvider.get()));
  }

  public static IEsiaOkHttpProvider provideAuthClientProvider(EsiaModule instance,
      IOkHttpConfigurator configurator) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthClientProvider(configurator));
  }
}
