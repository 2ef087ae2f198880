/*
 * Supplies the GostSessionCookieHandler by calling the module's
 * provideGostSessionCookieController, which takes no inputs. This factory keeps no instance, so
 * repeated get calls each ask the module again. Its static helper is named
 * provideGostSessionCookieController instead of starting with proxy like the other helpers, so
 * callers must use that name.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.esia.cookie.GostSessionCookieHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideGostSessionCookieControllerFactory implements Factory<GostSessionCookieHandler> {
  private final NetworkModule module;

  private NetworkModule_ProvideGostSessionCookieControllerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GostSessionCookieHandler get() {
    return provideGostSessionCookieController(module);
  }

  public static NetworkModule_ProvideGostSessionCookieControllerFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideGostSessionCookieControllerFactory(module);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw instead of returning no handler.
   */
  public static GostSessionCookieHandler provideGostSessionCookieController(
      NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGostSessionCookieController());
  }
}
