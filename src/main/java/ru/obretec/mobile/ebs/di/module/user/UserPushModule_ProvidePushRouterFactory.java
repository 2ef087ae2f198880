/*
 * Produces the IPushRouter binding by handing an AppRouter to UserPushModule.providePushRouter.
 * create stores the module and a Provider<AppRouter>. Each get() then pulls an AppRouter from that
 * provider and routes both through the static providePushRouter, which rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.feature.push.navigation.IPushRouter;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

/**
 * The empty ScopeMetadata and QualifierMetadata annotations attach no scope name and no qualifier
 * to this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPushModule_ProvidePushRouterFactory implements Factory<IPushRouter> {
  private final UserPushModule module;

  private final Provider<AppRouter> routerProvider;

  /**
   * The constructor is private, so create is the only way to obtain an instance.
   */
  private UserPushModule_ProvidePushRouterFactory(UserPushModule module,
      Provider<AppRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public IPushRouter get() {
    // The router is requested only when get() runs, not at construction, so the factory holds
    // nothing but the module and the provider.
    return providePushRouter(module, routerProvider.get());
  }

  public static UserPushModule_ProvidePushRouterFactory create(UserPushModule module,
      Provider<AppRouter> routerProvider) {
    return new UserPushModule_ProvidePushRouterFactory(module, routerProvider);
  }

  /**
   * Static entry for callers that already hold an AppRouter. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static IPushRouter providePushRouter(UserPushModule instance, AppRouter router) {
    return Preconditions.checkNotNullFromProvides(instance.providePushRouter(router));
  }
}
