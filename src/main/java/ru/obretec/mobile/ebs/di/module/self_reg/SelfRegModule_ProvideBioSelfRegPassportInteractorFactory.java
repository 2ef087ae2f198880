/*
 * Supplies an IBioSelfRegPassportInteractor on demand. It resolves an IRegistrationInteractor and
 * an ISchedulersProvider from their providers and hands them to
 * SelfRegModule.provideBioSelfRegPassportInteractor. Unlike the photo and audio factories, no
 * repository is involved. No result is cached, so every get() call invokes the module method
 * again.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelfRegModule_ProvideBioSelfRegPassportInteractorFactory implements Factory<IBioSelfRegPassportInteractor> {
  private final SelfRegModule module;

  private final Provider<IRegistrationInteractor> interactorProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  // The constructor is private, so outside code uses create. The providers are kept unresolved
  // until get().
  private SelfRegModule_ProvideBioSelfRegPassportInteractorFactory(SelfRegModule module,
      Provider<IRegistrationInteractor> interactorProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IBioSelfRegPassportInteractor get() {
    // The registration interactor is resolved before the schedulers provider. If either throws,
    // the module is not called.
    return proxyProvideBioSelfRegPassportInteractor(module, interactorProvider.get(), schedulersProvider.get());
  }

  public static SelfRegModule_ProvideBioSelfRegPassportInteractorFactory create(
      SelfRegModule module, Provider<IRegistrationInteractor> interactorProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new SelfRegModule_ProvideBioSelfRegPassportInteractorFactory(module, interactorProvider, schedulersProvider);
  }

  public static IBioSelfRegPassportInteractor proxyProvideBioSelfRegPassportInteractor(
      SelfRegModule instance, IRegistrationInteractor interactor,
      ISchedulersProvider schedulersProvider) {
    // This static entry point needs no factory instance. A null from the module method raises a
    // NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBioSelfRegPassportInteractor(interactor, schedulersProvider));
  }
}
