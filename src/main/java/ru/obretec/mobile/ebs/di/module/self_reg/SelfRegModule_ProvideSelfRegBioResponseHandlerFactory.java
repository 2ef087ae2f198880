/*
 * Supplies ISelfRegBioResponseHandler, built by SelfRegModule from the app router and the bio
 * self-registration interactor. The factory holds the module and one provider per argument. get()
 * resolves the router before the interactor and passes both to the static method, which delegates
 * to the module and rejects a null result. Nothing is kept between calls.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.domain.self_reg.handlers.ISelfRegBioResponseHandler;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfRegModule_ProvideSelfRegBioResponseHandlerFactory implements Factory<ISelfRegBioResponseHandler> {
  /**
   * Must be non-null; the static method calls it directly.
   */
  private final SelfRegModule module;

  private final Provider<AppRouter> routerProvider;

  private final Provider<IBioSelfRegInteractor> bioSelfRegInteractorProvider;

  private SelfRegModule_ProvideSelfRegBioResponseHandlerFactory(SelfRegModule module,
      Provider<AppRouter> routerProvider,
      Provider<IBioSelfRegInteractor> bioSelfRegInteractorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.bioSelfRegInteractorProvider = bioSelfRegInteractorProvider;
  }

  @Override
  public ISelfRegBioResponseHandler get() {
    // If resolving the router throws, the interactor provider is not asked and no handler is
    // built.
    return provideSelfRegBioResponseHandler(module, routerProvider.get(), bioSelfRegInteractorProvider.get());
  }

  public static SelfRegModule_ProvideSelfRegBioResponseHandlerFactory create(SelfRegModule module,
      Provider<AppRouter> routerProvider,
      Provider<IBioSelfRegInteractor> bioSelfRegInteractorProvider) {
    return new SelfRegModule_ProvideSelfRegBioResponseHandlerFactory(module, routerProvider, bioSelfRegInteractorProvider);
  }

  /**
   * Static path used without a factory instance. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ISelfRegBioResponseHandler provideSelfRegBioResponseHandler(SelfRegModule instance,
      AppRouter router, IBioSelfRegInteractor bioSelfRegInteractor) {
    // A null handler from the module becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegBioResponseHandler(router, bioSelfRegInteractor));
  }
}
