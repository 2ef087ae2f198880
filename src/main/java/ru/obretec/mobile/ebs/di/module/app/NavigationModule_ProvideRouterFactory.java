/*
 * Supplies the AppRouter to Dagger's object graph by calling provideRouter on the NavigationModule
 * instance passed to create. This factory keeps no result of its own, so each get call asks the
 * module again.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideRouterFactory implements Factory<AppRouter> {
  private final NavigationModule module;

  private NavigationModule_ProvideRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public AppRouter get() {
    return proxyProvideRouter(module);
  }

  public static NavigationModule_ProvideRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvideRouterFactory(module);
  }

  /**
   * Lets callers obtain the router without building a factory. If provideRouter returns null,
   * checkNotNullFromProvides throws a NullPointerException instead of passing the null on.
   */
  public static AppRouter proxyProvideRouter(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }
}
