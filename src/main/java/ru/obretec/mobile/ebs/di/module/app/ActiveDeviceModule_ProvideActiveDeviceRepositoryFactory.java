/*
 * Builds the active-devices repository from the core API provider and a request-events recorder,
 * through ActiveDeviceModule. get() draws both values from the stored providers on each call,
 * while the static proxy takes them ready-made. Both routes reject a null from the module.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.ebs.core.oldcore.api.person.repository.IActiveDevicesRepository;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ActiveDeviceModule_ProvideActiveDeviceRepositoryFactory implements Factory<IActiveDevicesRepository> {
  private final ActiveDeviceModule module;

  private final Provider<ICoreApiProvider> coreApiProvider;

  private final Provider<IRequestEventsRecorder> recorderProvider;

  private ActiveDeviceModule_ProvideActiveDeviceRepositoryFactory(ActiveDeviceModule module,
      Provider<ICoreApiProvider> coreApiProvider,
      Provider<IRequestEventsRecorder> recorderProvider) {
    this.module = module;
    this.coreApiProvider = coreApiProvider;
    this.recorderProvider = recorderProvider;
  }

  /**
   * The core API is fetched before the recorder. No result is kept, so two calls run the module
   * method twice unless the module itself returns a shared instance.
   */
  @Override
  public IActiveDevicesRepository get() {
    return Preconditions.checkNotNullFromProvides(
            module.provideActiveDeviceRepository(
                coreApiProvider.get(), recorderProvider.get()));
  }

  /**
   * This is the only way to build the factory, since the constructor is private. The providers are
   * stored but not called, so nothing is resolved until get().
   */
  public static ActiveDeviceModule_ProvideActiveDeviceRepositoryFactory create(ActiveDeviceModule module,
      Provider<ICoreApiProvider> coreApiProvider,
      Provider<IRequestEventsRecorder> recorderProvider) {
    return new ActiveDeviceModule_ProvideActiveDeviceRepositoryFactory(module, coreApiProvider, recorderProvider);
  }

  /**
   * Proxies {@link ActiveDeviceModule#provideActiveDeviceRepository(ICoreApiProvider,IRequestEventsRecorder)}.
   */
  public static IActiveDevicesRepository provideRepository(ActiveDeviceModule instance,
      ICoreApiProvider coreApiProvider, IRequestEventsRecorder recorder) {
    return Preconditions.checkNotNullFromProvides(
            instance.provideActiveDeviceRepository(
                coreApiProvider, recorder));
  }
}
