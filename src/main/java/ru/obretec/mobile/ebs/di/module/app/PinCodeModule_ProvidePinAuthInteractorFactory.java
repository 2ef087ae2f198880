/*
 * Produces IPinAuthInteractor values from a PinCodeModule, an IAppStateRepository provider and an
 * ICryptProvider provider. get() fetches one value from each provider and hands both to the static
 * providePinAuthInteractor, which delegates to the module and fails on null.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.security.storage.ICryptProvider;
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PinCodeModule_ProvidePinAuthInteractorFactory implements Factory<IPinAuthInteractor> {
  /**
   * Module whose providePinAuthInteractor builds the interactor; nothing is cached here.
   */
  private final PinCodeModule module;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private final Provider<ICryptProvider> cryptProvider;

  private PinCodeModule_ProvidePinAuthInteractorFactory(PinCodeModule module,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ICryptProvider> cryptProvider) {
    this.module = module;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.cryptProvider = cryptProvider;
  }

  @Override
  public IPinAuthInteractor get() {
    // The app state repository is fetched before the crypt provider, and each call performs both
    // lookups and a fresh module call.
    return providePinAuthInteractor(module, appStateRepositoryProvider.get(), cryptProvider.get());
  }

  public static PinCodeModule_ProvidePinAuthInteractorFactory create(PinCodeModule module,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ICryptProvider> cryptProvider) {
    return new PinCodeModule_ProvidePinAuthInteractorFactory(module, appStateRepositoryProvider, cryptProvider);
  }

  public static IPinAuthInteractor providePinAuthInteractor(PinCodeModule instance,
      IAppStateRepository appStateRepository, ICryptProvider cryptProvider) {
    // checkNotNullFromProvides raises NullPointerException on a null module result, so a broken
    // module method fails at injection time and not later, at the first use of the interactor.
    return Preconditions.checkNotNullFromProvides(instance.providePinAuthInteractor(appStateRepository, cryptProvider));
  }
}
