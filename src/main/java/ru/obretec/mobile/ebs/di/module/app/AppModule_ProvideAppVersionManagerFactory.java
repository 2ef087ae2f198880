/*
 * Supplies the app version manager, which AppModule builds from an Android Context. get() resolves
 * the Context provider on each call and hands it to the module. The static proxy accepts a Context
 * directly.
 */
package ru.obretec.mobile.ebs.di.module.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.base.hashverify.IAppVersionManager;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AppModule_ProvideAppVersionManagerFactory implements Factory<IAppVersionManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideAppVersionManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached, so each call reaches the module again. A null manager throws
   * NullPointerException.
   */
  @Override
  public IAppVersionManager get() {
    return Preconditions.checkNotNullFromProvides(
            module.provideAppVersionManager(
                contextProvider.get()));
  }

  public static AppModule_ProvideAppVersionManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppVersionManagerFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideAppVersionManager(Context)}. */
  public static IAppVersionManager provideVersionManager(AppModule instance, Context context) {
    // Skips the provider, so the choice of Context is left to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAppVersionManager(context));
  }
}
