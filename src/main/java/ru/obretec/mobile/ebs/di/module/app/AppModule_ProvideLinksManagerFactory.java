/*
 * Supplies a LinksManager by passing an Android Context to AppModule.provideLinksManager. Each
 * get() resolves the context and routes it through the static proxy, which rejects a null return
 * from the module.
 */
package ru.obretec.mobile.ebs.di.module.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.system.navigation.LinksManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideLinksManagerFactory implements Factory<LinksManager> {
  private final AppModule module;

  // Resolved on each get(), so the LinksManager is built from whichever Context this provider
  // yields at that call.
  private final Provider<Context> contextProvider;

  private AppModule_ProvideLinksManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinksManager get() {
    return proxyProvideLinksManager(module, contextProvider.get());
  }

  // The constructor is private, so this is the only way to obtain the factory; both arguments are
  // stored as given.
  public static AppModule_ProvideLinksManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLinksManagerFactory(module, contextProvider);
  }

  public static LinksManager proxyProvideLinksManager(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLinksManager(context));
  }
}
