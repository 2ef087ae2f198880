/*
 * Supplies the IVolumeDownPressedListener by passing an AppRouter and an IBuildConfigProvider to
 * AppModule.provideVolumeDownPressedListener. create captures the module and both providers. get
 * resolves the router, then the build config, and delegates to the static proxy, which rejects a
 * null listener.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider;
import ru.obretec.ebs.core.ui.base.IVolumeDownPressedListener;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideOnVolumeDownPressedListenerFactory implements Factory<IVolumeDownPressedListener> {
  private final AppModule module;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<IBuildConfigProvider> buildConfigProvider;

  // Only create reaches this constructor; it stores the providers without calling them, so the
  // router and the build config are not resolved until get.
  private AppModule_ProvideOnVolumeDownPressedListenerFactory(AppModule module,
      Provider<AppRouter> appRouterProvider, Provider<IBuildConfigProvider> buildConfigProvider) {
    this.module = module;
    this.appRouterProvider = appRouterProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public IVolumeDownPressedListener get() {
    // Each call resolves both providers again and runs the module method again; this class holds
    // no cached listener.
    return proxyProvideVolumeDownPressedListener(module, appRouterProvider.get(), buildConfigProvider.get());
  }

  public static AppModule_ProvideOnVolumeDownPressedListenerFactory create(AppModule module,
      Provider<AppRouter> appRouterProvider, Provider<IBuildConfigProvider> buildConfigProvider) {
    return new AppModule_ProvideOnVolumeDownPressedListenerFactory(module, appRouterProvider, buildConfigProvider);
  }

  public static IVolumeDownPressedListener proxyProvideVolumeDownPressedListener(AppModule instance,
      AppRouter appRouter, IBuildConfigProvider buildConfigProvider) {
    // A null listener from the module throws NullPointerException here instead of being injected.
    return (IVolumeDownPressedListener) Preconditions.checkNotNullFromProvides(instance.provideVolumeDownPressedListener(appRouter, buildConfigProvider));
  }
}
