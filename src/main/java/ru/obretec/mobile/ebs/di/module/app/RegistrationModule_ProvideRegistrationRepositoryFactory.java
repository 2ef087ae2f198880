/*
 * Builds IRegistrationRepository values from a RegistrationModule and seven dependency providers:
 * Gson, the core API provider, two IKeyStorage providers, the dev processor, the user response
 * cacher and the request events recorder. create wires them and get() resolves each provider per
 * call. The static provideRegistrationRepository then forwards the values to the module's
 * provideRegistrationRepository in the same order and turns a null result into an exception.
 */
package ru.obretec.mobile.ebs.di.module.app;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.ebs.core.oldcore.api.registration.repository.IRegistrationRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegistrationModule_ProvideRegistrationRepositoryFactory implements Factory<IRegistrationRepository> {
  private final RegistrationModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<ICoreApiProvider> coreApiProvider;

  /**
   * First of two IKeyStorage providers; its value becomes the storage argument of the module
   * method.
   */
  private final Provider<IKeyStorage> storageProvider;

  /**
   * Second IKeyStorage provider, passed as secondStorage. Both fields have the same type, so their
   * position in create and in the constructor is the only thing that tells them apart.
   */
  private final Provider<IKeyStorage> secondStorageProvider;

  private final Provider<IDevProcessor> devProcessorProvider;

  private final Provider<IUserResponseCacher> userResponseCacherProvider;

  private final Provider<IRequestEventsRecorder> requestEventsRecorderProvider;

  /**
   * The constructor is private; create is the only way to build the factory.
   */
  private RegistrationModule_ProvideRegistrationRepositoryFactory(RegistrationModule module,
      Provider<Gson> gsonProvider, Provider<ICoreApiProvider> coreApiProvider,
      Provider<IKeyStorage> storageProvider, Provider<IKeyStorage> secondStorageProvider,
      Provider<IDevProcessor> devProcessorProvider,
      Provider<IUserResponseCacher> userResponseCacherProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.coreApiProvider = coreApiProvider;
    this.storageProvider = storageProvider;
    this.secondStorageProvider = secondStorageProvider;
    this.devProcessorProvider = devProcessorProvider;
    this.userResponseCacherProvider = userResponseCacherProvider;
    this.requestEventsRecorderProvider = requestEventsRecorderProvider;
  }

  @Override
  public IRegistrationRepository get() {
    // The providers are resolved in parameter order, and storageProvider is read before
    // secondStorageProvider. Each call repeats all seven lookups.
    return provideRegistrationRepository(module, gsonProvider.get(), coreApiProvider.get(), storageProvider.get(), secondStorageProvider.get(), devProcessorProvider.get(), userResponseCacherProvider.get(), requestEventsRecorderProvider.get());
  }

  public static RegistrationModule_ProvideRegistrationRepositoryFactory create(
      RegistrationModule module, Provider<Gson> gsonProvider,
      Provider<ICoreApiProvider> coreApiProvider, Provider<IKeyStorage> storageProvider,
      Provider<IKeyStorage> secondStorageProvider, Provider<IDevProcessor> devProcessorProvider,
      Provider<IUserResponseCacher> userResponseCacherProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider) {
    // Because the two key storage providers share a type, passing them in swapped order compiles
    // without error and silently exchanges storage and secondStorage.
    return new RegistrationModule_ProvideRegistrationRepositoryFactory(module, gsonProvider, coreApiProvider, storageProvider, secondStorageProvider, devProcessorProvider, userResponseCacherProvider, requestEventsRecorderProvider);
  }

  public static IRegistrationRepository provideRegistrationRepository(RegistrationModule instance,
      Gson gson, ICoreApiProvider coreApiProvider, IKeyStorage storage, IKeyStorage secondStorage,
      IDevProcessor devProcessor, IUserResponseCacher userResponseCacher,
      IRequestEventsRecorder requestEventsRecorder) {
    // The module receives the storages in the order storage, secondStorage; a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationRepository(gson, coreApiProvider, storage, secondStorage, devProcessor, userResponseCacher, requestEventsRecorder));
  }
}
