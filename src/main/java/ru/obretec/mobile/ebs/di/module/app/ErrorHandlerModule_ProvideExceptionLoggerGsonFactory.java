/*
 * Produces a Gson for exception logging by passing the bound Gson to
 * ErrorHandlerModule.provideExceptionLoggerGson. The module's result is returned only after a
 * non-null check.
 */
package ru.obretec.mobile.ebs.di.module.app;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorHandlerModule_ProvideExceptionLoggerGsonFactory implements Factory<Gson> {
  private final ErrorHandlerModule module;

  /**
   * Input Gson, read fresh on each get(); the module decides whether it returns this instance or a
   * different one.
   */
  private final Provider<Gson> gsonProvider;

  private ErrorHandlerModule_ProvideExceptionLoggerGsonFactory(ErrorHandlerModule module,
                                                               Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Gson get() {
    // The factory caches nothing, so repeated get() calls each run the module method again. A null
    // from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideExceptionLoggerGson(gsonProvider.get()));
  }

  public static ErrorHandlerModule_ProvideExceptionLoggerGsonFactory create(ErrorHandlerModule module, Provider<Gson> gsonProvider) {
    return new ErrorHandlerModule_ProvideExceptionLoggerGsonFactory(module, gsonProvider);
  }

  public static Gson provideExceptionLoggerGson(ErrorHandlerModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideExceptionLoggerGson(gson));
  }
}
