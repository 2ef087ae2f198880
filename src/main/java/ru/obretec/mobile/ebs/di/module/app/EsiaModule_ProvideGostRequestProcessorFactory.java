/*
 * Supplies an IRequestProcessor by passing an IEsiaOkHttpProvider and a Gson to
 * EsiaModule.provideGostRequestProcessor. get() resolves both providers in that order, calls the
 * module and checks the result for null.
 */
package ru.obretec.mobile.ebs.di.module.app;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.esia.data.api.IRequestProcessor;
import ru.obretec.ebs.common.esia.data.provider.IEsiaOkHttpProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EsiaModule_ProvideGostRequestProcessorFactory
    implements Factory<IRequestProcessor> {
  private EsiaModule module;

  /**
   * EsiaModule_ProvideGostProviderFactory and EsiaModule_ProvideAuthClientProviderFactory both
   * produce this IEsiaOkHttpProvider type, and this field accepts a provider of either.
   */
  private Provider<IEsiaOkHttpProvider> esiaOkHttpProvider;

  private Provider<Gson> gsonProvider;

  public EsiaModule_ProvideGostRequestProcessorFactory(EsiaModule module,
      Provider<IEsiaOkHttpProvider> esiaOkHttpProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.esiaOkHttpProvider = esiaOkHttpProvider;
    this.gsonProvider = gsonProvider;
  }

  public static EsiaModule_ProvideGostRequestProcessorFactory create(EsiaModule module,
      Provider<IEsiaOkHttpProvider> esiaOkHttpProvider, Provider<Gson> gsonProvider) {
    return new EsiaModule_ProvideGostRequestProcessorFactory(module, esiaOkHttpProvider, gsonProvider);
  }

  @Override
  public IRequestProcessor get() {
    // Nothing is cached, so each call asks both providers again. The module's result must not be
    // null, or checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGostRequestProcessor(esiaOkHttpProvider.get(), gsonProvider.get()));
  }

  public static IRequestProcessor provideGostRequestProcessor(EsiaModule instance,
      IEsiaOkHttpProvider esiaOkHttpProvider, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideGostRequestProcessor(esiaOkHttpProvider, gson));
  }
}
