/*
 * Builds the Retrofit instance from an OkHttpClient, a Gson instance and app info by calling
 * NetworkModule.provideRetrofit. get resolves the three providers in that order and passes them
 * through the static helper, which rejects null. A Retrofit is the single input that
 * PersonModule_ProvidePersonAgreementApiFactory takes to create its API.
 */
package ru.obretec.mobile.ebs.di.module.app;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppInfo> infoProvider;

  private NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<AppInfo> infoProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.infoProvider = infoProvider;
  }

  @Override
  public Retrofit get() {
    // Resolving clientProvider here runs the client's own dependency chain on every call, because
    // this factory stores no Retrofit.
    return provideRetrofit(module, clientProvider.get(), gsonProvider.get(), infoProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<AppInfo> infoProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, clientProvider, gsonProvider, infoProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient client, Gson gson,
      AppInfo info) {
    // A null Retrofit from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, gson, info));
  }
}
