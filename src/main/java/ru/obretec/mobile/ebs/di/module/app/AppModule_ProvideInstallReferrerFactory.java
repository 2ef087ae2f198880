/*
 * Supplies an InstallReferrer by passing an Android Context to AppModule.provideInstallReferrer.
 * get() resolves the context on every call and hands it to the static proxy. The proxy calls the
 * module and throws a NullPointerException on a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.utils.InstallReferrer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideInstallReferrerFactory implements Factory<InstallReferrer> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideInstallReferrerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallReferrer get() {
    // With no caching here, two get() calls produce two calls to provideInstallReferrer.
    return proxyProvideInstallReferrer(module, contextProvider.get());
  }

  public static AppModule_ProvideInstallReferrerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideInstallReferrerFactory(module, contextProvider);
  }

  public static InstallReferrer proxyProvideInstallReferrer(AppModule instance, Context context) {
    // Callers that already hold a module and a Context can call this directly without a provider.
    return Preconditions.checkNotNullFromProvides(instance.provideInstallReferrer(context));
  }
}
