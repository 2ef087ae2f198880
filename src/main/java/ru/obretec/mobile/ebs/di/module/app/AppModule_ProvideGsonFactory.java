/*
 * Supplies a Gson by passing a Gson obtained from gsonProvider into AppModule.provideGson and
 * returning the module's result. get() resolves the input Gson on each call. The static proxy
 * invokes the module and throws a NullPointerException if it returns null.
 */
package ru.obretec.mobile.ebs.di.module.app;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private AppModule_ProvideGsonFactory(AppModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Gson get() {
    return proxyProvideGson(module, gsonProvider.get());
  }

  public static AppModule_ProvideGsonFactory create(AppModule module, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideGsonFactory(module, gsonProvider);
  }

  // The returned Gson is whatever provideGson yields, which need not be the instance passed in.
  public static Gson proxyProvideGson(AppModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson(gson));
  }
}
