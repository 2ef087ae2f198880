/*
 * Builds IInfotecsInitLauncher values from a SecurityModule and providers for the app interactor,
 * the ISkziLibStateHolder and the time logger. create wires the three providers, get() resolves
 * them on each call, and the static provideInfotecsInitLauncher passes them to the module's method
 * of the same name, rejecting a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder;
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SecurityModule_ProvideInfotecsInitLauncherFactory implements Factory<IInfotecsInitLauncher> {
  /**
   * Module that constructs the launcher; the factory itself keeps only this module and the
   * providers.
   */
  private final SecurityModule module;

  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<ISkziLibStateHolder> skziLibStateHolderProvider;

  private final Provider<ITimeLogger> timeLoggerProvider;

  private SecurityModule_ProvideInfotecsInitLauncherFactory(SecurityModule module,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<ISkziLibStateHolder> skziLibStateHolderProvider,
      Provider<ITimeLogger> timeLoggerProvider) {
    this.module = module;
    this.appInteractorProvider = appInteractorProvider;
    this.skziLibStateHolderProvider = skziLibStateHolderProvider;
    this.timeLoggerProvider = timeLoggerProvider;
  }

  @Override
  public IInfotecsInitLauncher get() {
    // The providers are queried left to right, app interactor first and time logger last, and all
    // three are queried again on every call.
    return provideInfotecsInitLauncher(module, appInteractorProvider.get(), skziLibStateHolderProvider.get(), timeLoggerProvider.get());
  }

  public static SecurityModule_ProvideInfotecsInitLauncherFactory create(SecurityModule module,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<ISkziLibStateHolder> skziLibStateHolderProvider,
      Provider<ITimeLogger> timeLoggerProvider) {
    // The only way to build the factory, because the constructor is private.
    return new SecurityModule_ProvideInfotecsInitLauncherFactory(module, appInteractorProvider, skziLibStateHolderProvider, timeLoggerProvider);
  }

  public static IInfotecsInitLauncher provideInfotecsInitLauncher(SecurityModule instance,
      IAppInteractor appInteractor, ISkziLibStateHolder skziLibStateHolder,
      ITimeLogger timeLogger) {
    // The module receives the app interactor, the state holder and the time logger in that order;
    // a null return raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInfotecsInitLauncher(appInteractor, skziLibStateHolder, timeLogger));
  }
}
