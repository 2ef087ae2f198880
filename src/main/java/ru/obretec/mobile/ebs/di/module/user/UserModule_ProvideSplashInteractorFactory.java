/*
 * Supplies an ISplashInteractor by passing an expanse interactor and a schedulers provider, both
 * resolved on each get() call, to UserModule.provideSplashInteractor. create() lets the graph
 * build the factory, and the static proxy lets it call the module directly with values it has
 * already resolved.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.IExpanseInteractor;
import ru.obretec.mobile.ebs.model.interactor.splash.ISplashInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideSplashInteractorFactory implements Factory<ISplashInteractor> {
  /**
   * Module instance fixed at creation and used by every get() call.
   */
  private final UserModule module;

  private final Provider<IExpanseInteractor> expanseInteractorProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private UserModule_ProvideSplashInteractorFactory(UserModule module,
      Provider<IExpanseInteractor> expanseInteractorProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.module = module;
    this.expanseInteractorProvider = expanseInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ISplashInteractor get() {
    // The expanse interactor is resolved before the schedulers provider. Nothing is cached, so
    // repeated calls repeat both lookups and the module call.
    return proxyProvideSplashInteractor(module, expanseInteractorProvider.get(), schedulersProvider.get());
  }

  public static UserModule_ProvideSplashInteractorFactory create(UserModule module,
      Provider<IExpanseInteractor> expanseInteractorProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new UserModule_ProvideSplashInteractorFactory(module, expanseInteractorProvider, schedulersProvider);
  }

  public static ISplashInteractor proxyProvideSplashInteractor(UserModule instance,
      IExpanseInteractor expanseInteractor, ISchedulersProvider schedulersProvider) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashInteractor(expanseInteractor, schedulersProvider));
  }
}
