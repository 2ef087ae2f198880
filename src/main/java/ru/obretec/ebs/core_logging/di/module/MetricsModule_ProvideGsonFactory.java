/*
 * Produces the Gson that the metrics repository factory takes as input. It hands a Gson from
 * gsonProvider to MetricsModule.provideGson and returns that method's result.
 */
package ru.obretec.ebs.core_logging.di.module;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricsModule_ProvideGsonFactory implements Factory<Gson> {
  private final MetricsModule module;

  private final Provider<Gson> gsonProvider;

  private MetricsModule_ProvideGsonFactory(MetricsModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Gson get() {
    return provideGson(module, gsonProvider.get());
  }

  public static MetricsModule_ProvideGsonFactory create(MetricsModule module,
      Provider<Gson> gsonProvider) {
    return new MetricsModule_ProvideGsonFactory(module, gsonProvider);
  }

  /**
   * The incoming gson goes to the module as given. A non-null result becomes the binding, and a
   * null result throws NullPointerException.
   */
  public static Gson provideGson(MetricsModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson(gson));
  }
}
