/*
 * Supplies the remote passport-reading interactor to a Dagger object graph from a SelfRegModule
 * and seven dependency providers. Outside the class, instances come only from create, which passes
 * everything to the private constructor for storage. Each get() call pulls one value from every
 * provider, in field order, and hands them with the module to the static method. That method calls
 * the module's matching method and rejects a null result. The factory caches nothing, so whether
 * callers share one interactor depends on the module and providers it was given.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.params.api.system.IParamsCollector;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IRemotePassportReadingInteractor;
import ru.obretec.mobile.ebs.domain.self_reg.repository.IBioSelfRegRepository;
import ru.obretec.mobile.ebs.domain.self_reg.repository.IMrtWebSocketRepository;
import ru.obretec.mobile.ebs.domain.self_reg.repository.IPassportChipReadingRepository;

/**
 * The empty ScopeMetadata and QualifierMetadata record that this binding carries no scope
 * annotation and no qualifier annotation.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfRegModule_ProvideRemotePassportReadingInteractorFactory implements Factory<IRemotePassportReadingInteractor> {
  /**
   * Module whose provideRemotePassportReadingInteractor does the real construction; it must be
   * non-null, because the static method calls it without a check.
   */
  private final SelfRegModule module;

  /**
   * Each provider field feeds one argument of the module method, and get() reads them in the
   * module's parameter order, so the two lists must stay aligned when a dependency is added or
   * removed.
   */
  private final Provider<IMrtWebSocketRepository> mrtWebSocketRepositoryProvider;

  private final Provider<IBioSelfRegRepository> bioSelfRegRepositoryProvider;

  private final Provider<ISchedulersProvider> schedulersProviderProvider;

  private final Provider<IPassportChipReadingRepository> passportChipReadingRepositoryProvider;

  private final Provider<IBioSelfRegPassportInteractor> bioSelfRegPassportInteractorProvider;

  private final Provider<IParamsCollector> paramsCollectorProvider;

  /**
   * Passed unchanged to the module; this factory calls nothing on it itself.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Only stores references and calls no provider, so building the factory does not trigger
   * creation of any dependency.
   */
  private SelfRegModule_ProvideRemotePassportReadingInteractorFactory(SelfRegModule module,
      Provider<IMrtWebSocketRepository> mrtWebSocketRepositoryProvider,
      Provider<IBioSelfRegRepository> bioSelfRegRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProviderProvider,
      Provider<IPassportChipReadingRepository> passportChipReadingRepositoryProvider,
      Provider<IBioSelfRegPassportInteractor> bioSelfRegPassportInteractorProvider,
      Provider<IParamsCollector> paramsCollectorProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.mrtWebSocketRepositoryProvider = mrtWebSocketRepositoryProvider;
    this.bioSelfRegRepositoryProvider = bioSelfRegRepositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.passportChipReadingRepositoryProvider = passportChipReadingRepositoryProvider;
    this.bioSelfRegPassportInteractorProvider = bioSelfRegPassportInteractorProvider;
    this.paramsCollectorProvider = paramsCollectorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IRemotePassportReadingInteractor get() {
    // Java evaluates these arguments left to right, so the WebSocket repository is requested first
    // and Gson last; if one provider throws, the later ones and the module method are not called.
    return provideRemotePassportReadingInteractor(module, mrtWebSocketRepositoryProvider.get(), bioSelfRegRepositoryProvider.get(), schedulersProviderProvider.get(), passportChipReadingRepositoryProvider.get(), bioSelfRegPassportInteractorProvider.get(), paramsCollectorProvider.get(), gsonProvider.get());
  }

  public static SelfRegModule_ProvideRemotePassportReadingInteractorFactory create(
      SelfRegModule module,
      Provider<IMrtWebSocketRepository> mrtWebSocketRepositoryProvider,
      Provider<IBioSelfRegRepository> bioSelfRegRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProviderProvider,
      Provider<IPassportChipReadingRepository> passportChipReadingRepositoryProvider,
      Provider<IBioSelfRegPassportInteractor> bioSelfRegPassportInteractorProvider,
      Provider<IParamsCollector> paramsCollectorProvider, Provider<Gson> gsonProvider) {
    // No argument is checked here; a null provider is accepted and only throws
    // NullPointerException once get() calls it.
    return new SelfRegModule_ProvideRemotePassportReadingInteractorFactory(module, mrtWebSocketRepositoryProvider, bioSelfRegRepositoryProvider, schedulersProviderProvider, passportChipReadingRepositoryProvider, bioSelfRegPassportInteractorProvider, paramsCollectorProvider, gsonProvider);
  }

  /**
   * Lets callers that already hold the dependency values build the interactor without a factory
   * instance. The module's return value passes through Preconditions.checkNotNullFromProvides before it is handed back.
   */
  public static IRemotePassportReadingInteractor provideRemotePassportReadingInteractor(
      SelfRegModule instance, IMrtWebSocketRepository mrtWebSocketRepository,
      IBioSelfRegRepository bioSelfRegRepository, ISchedulersProvider schedulersProvider,
      IPassportChipReadingRepository passportChipReadingRepository,
      IBioSelfRegPassportInteractor bioSelfRegPassportInteractor,
      IParamsCollector paramsCollector, Gson gson) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // either returns an interactor or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideRemotePassportReadingInteractor(mrtWebSocketRepository, bioSelfRegRepository, schedulersProvider, passportChipReadingRepository, bioSelfRegPassportInteractor, paramsCollector, gson));
  }
}
