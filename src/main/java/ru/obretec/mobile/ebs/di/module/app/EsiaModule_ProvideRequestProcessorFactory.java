/*
 * Supplies IRequestProcessor to the Dagger graph. get pulls an IEsiaOkHttpProvider and a Gson from
 * the two injected providers. It hands them, with the stored EsiaModule, to the static
 * provideRequestProcessor, which calls the module method and rejects a null result.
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class EsiaModule_ProvideRequestProcessorFactory implements Factory<IRequestProcessor> {
  private EsiaModule module;

  // Kept as a raw Provider even though create takes a typed one, so get must cast what it returns.
  // The unchecked and rawtypes suppressions cover this.
  private Provider okHttpProvider;

  private Provider gsonProvider;

  private EsiaModule_ProvideRequestProcessorFactory(EsiaModule module,
      Provider<IEsiaOkHttpProvider> okHttpProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
    this.gsonProvider = gsonProvider;
  }

  public static EsiaModule_ProvideRequestProcessorFactory create(EsiaModule module,
      Provider<IEsiaOkHttpProvider> okHttpProvider, Provider<Gson> gsonProvider) {
    return new EsiaModule_ProvideRequestProcessorFactory(module, okHttpProvider, gsonProvider);
  }

  public static IRequestProcessor provideRequestProcessor(EsiaModule instance,
      IEsiaOkHttpProvider okHttpProvider, Gson gson) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller of get never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestProcessor(okHttpProvider, gson));
  }

  @Override
  public IRequestProcessor get() {
    return provideRequestProcessor(module, (IEsiaOkHttpProvider) okHttpProvider.get(), (Gson) gsonProvider.get());
  }
}
