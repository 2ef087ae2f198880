/*
 * Supplies a Retrofit instance by calling DisclaimerModule.provideDisclaimerRetrofit with an
 * OkHttpClient, a Gson and an AppInfo. create stores the module and the three providers without
 * resolving any of them. Each get() pulls one value from each provider in that order, passes them
 * to the module, and rejects a null result through Preconditions.checkNotNullFromProvides.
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
public final class DisclaimerModule_ProvideDisclaimerRetrofitFactory
    implements Factory<Retrofit> {
  /**
   * Module whose provideDisclaimerRetrofit method builds the result; the factory keeps it for its
   * whole life and adds no logic of its own.
   */
  private final DisclaimerModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppInfo> appInfoProvider;

  private DisclaimerModule_ProvideDisclaimerRetrofitFactory(DisclaimerModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<AppInfo> appInfoProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public Retrofit get() {
    // No result is cached here, so every call asks each provider again and rebuilds through the
    // module; a null from the module ends in a NullPointerException rather than a null Retrofit.
    return Preconditions.checkNotNullFromProvides(module.provideDisclaimerRetrofit(clientProvider.get(), gsonProvider.get(), appInfoProvider.get()));
  }

  /**
   * This is the only way to get a factory from outside, since the constructor is private.
   */
  public static DisclaimerModule_ProvideDisclaimerRetrofitFactory create(DisclaimerModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<AppInfo> appInfoProvider) {
    return new DisclaimerModule_ProvideDisclaimerRetrofitFactory(module, clientProvider, gsonProvider, appInfoProvider);
  }

  /**
   * For callers that already hold the inputs. It skips the providers but returns through the same
   * Preconditions.checkNotNullFromProvides call as get().
   */
  public static Retrofit provideDisclaimerRetrofit(DisclaimerModule instance,
      OkHttpClient client, Gson gson, AppInfo appInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideDisclaimerRetrofit(client, gson, appInfo));
  }
}
