/*
 * Supplies an IPushHandler by passing a resolved IPushRouter to UserPushModule.providePushHandler.
 * Unlike the presenter factories in this package, it is bound to UserPushModule, and its fields
 * are final. Each get() resolves the router and goes through the static providePushHandler, which
 * rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.feature.push.interactor.IPushHandler;
import ru.obretec.ebs.feature.push.navigation.IPushRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPushModule_ProvidePushHandlerFactory implements Factory<IPushHandler> {
  /**
   * Final, so the module reference cannot change after construction.
   */
  private final UserPushModule module;

  /**
   * Final provider for the push router, the handler's only dependency.
   */
  private final Provider<IPushRouter> pushRouterProvider;

  private UserPushModule_ProvidePushHandlerFactory(UserPushModule module,
      Provider<IPushRouter> pushRouterProvider) {
    this.module = module;
    this.pushRouterProvider = pushRouterProvider;
  }

  @Override
  public IPushHandler get() {
    // The push router is resolved on every call, and the returned handler comes straight from the
    // module, with no caching here.
    return providePushHandler(module, pushRouterProvider.get());
  }

  public static UserPushModule_ProvidePushHandlerFactory create(UserPushModule module,
      Provider<IPushRouter> pushRouterProvider) {
    return new UserPushModule_ProvidePushHandlerFactory(module, pushRouterProvider);
  }

  public static IPushHandler providePushHandler(UserPushModule instance, IPushRouter pushRouter) {
    // A null handler from the module causes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePushHandler(pushRouter));
  }
}
