/*
 * Supplies an IHashVerifier from an Android Context, an IResourceManager and an
 * IGostMessageDigestProvider by calling AppModule.provideHashVerifyer. The public proxy is spelled
 * proxyProvideHashVerifier, while the module method it calls is provideHashVerifyer. Each get()
 * resolves the three providers in order and passes them to the proxy, which rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.base.hashverify.IHashVerifier;
import ru.obretec.ebs.security.skzi.api.IGostMessageDigestProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideHashVerifyerFactory implements Factory<IHashVerifier> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IResourceManager> managerProvider;

  // The digest provider is itself obtained through a Provider and is resolved again on each get().
  private final Provider<IGostMessageDigestProvider> digestProviderProvider;

  private AppModule_ProvideHashVerifyerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<IResourceManager> managerProvider,
      Provider<IGostMessageDigestProvider> digestProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.digestProviderProvider = digestProviderProvider;
  }

  @Override
  public IHashVerifier get() {
    return proxyProvideHashVerifier(module, contextProvider.get(), managerProvider.get(), digestProviderProvider.get());
  }

  public static AppModule_ProvideHashVerifyerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<IResourceManager> managerProvider,
      Provider<IGostMessageDigestProvider> digestProviderProvider) {
    return new AppModule_ProvideHashVerifyerFactory(module, contextProvider, managerProvider, digestProviderProvider);
  }

  public static IHashVerifier proxyProvideHashVerifier(AppModule instance, Context context,
      IResourceManager manager, IGostMessageDigestProvider digestProvider) {
    // Arguments reach the module in the order context, manager, digestProvider, and a null return
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHashVerifyer(context, manager, digestProvider));
  }
}
