/*
 * Supplies the ITimeLogger by passing the app's AppInfo to AppModule.provideTimeLogger. create
 * stores the module and the AppInfo provider, and each get resolves AppInfo anew and delegates to
 * the static proxy, which rejects a null logger.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideTimeLoggerFactory implements Factory<ITimeLogger> {
  private final AppModule module;

  private final Provider<AppInfo> appInfoProvider;

  private AppModule_ProvideTimeLoggerFactory(AppModule module,
      Provider<AppInfo> appInfoProvider) {
    this.module = module;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public ITimeLogger get() {
    return proxyProvideTimeLogger(module, appInfoProvider.get());
  }

  public static AppModule_ProvideTimeLoggerFactory create(AppModule module,
      Provider<AppInfo> appInfoProvider) {
    return new AppModule_ProvideTimeLoggerFactory(module, appInfoProvider);
  }

  public static ITimeLogger proxyProvideTimeLogger(AppModule instance, AppInfo appInfo) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return (ITimeLogger) Preconditions.checkNotNullFromProvides(instance.provideTimeLogger(appInfo));
  }
}
