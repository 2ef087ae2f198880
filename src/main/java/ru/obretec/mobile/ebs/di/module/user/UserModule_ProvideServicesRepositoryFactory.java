/*
 * Supplies an IServiceRepository by calling UserModule.provideServicesRepository with six
 * collaborators: the user API, key storage, Gson, the core API provider, a user-response cacher
 * and a request-events recorder. create() stores the module and one provider per collaborator.
 * get() resolves all six from those providers on each call and hands them, with the module, to the
 * static proxy, which checks the result for null. The same proxy can be called directly with
 * arguments that are already resolved.
 */
package ru.obretec.mobile.ebs.di.module.user;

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
import ru.obretec.mobile.ebs.model.data.server.user.IUserApi;
import ru.obretec.mobile.ebs.model.repository.service.IServiceRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideServicesRepositoryFactory implements Factory<IServiceRepository> {
  private final UserModule module;

  private final Provider<IUserApi> userApiProvider;

  private final Provider<IKeyStorage> keyStorageProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ICoreApiProvider> coreApiProvider;

  private final Provider<IUserResponseCacher> userResponseCacherProvider;

  private final Provider<IRequestEventsRecorder> requestEventsRecorderProvider;

  /**
   * Private, so instances come only from create(); the constructor stores the arguments without
   * checking them.
   */
  private UserModule_ProvideServicesRepositoryFactory(UserModule module,
      Provider<IUserApi> userApiProvider, Provider<IKeyStorage> keyStorageProvider,
      Provider<Gson> gsonProvider, Provider<ICoreApiProvider> coreApiProvider,
      Provider<IUserResponseCacher> userResponseCacherProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider) {
    this.module = module;
    this.userApiProvider = userApiProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.gsonProvider = gsonProvider;
    this.coreApiProvider = coreApiProvider;
    this.userResponseCacherProvider = userResponseCacherProvider;
    this.requestEventsRecorderProvider = requestEventsRecorderProvider;
  }

  @Override
  public IServiceRepository get() {
    // Dependencies are resolved in parameter order, user API first and request-events recorder
    // last; a failure in one stops the chain before the module method runs.
    return proxyProvideServicesRepository(module, userApiProvider.get(), keyStorageProvider.get(), gsonProvider.get(), coreApiProvider.get(), userResponseCacherProvider.get(), requestEventsRecorderProvider.get());
  }

  public static UserModule_ProvideServicesRepositoryFactory create(UserModule module,
      Provider<IUserApi> userApiProvider, Provider<IKeyStorage> keyStorageProvider,
      Provider<Gson> gsonProvider, Provider<ICoreApiProvider> coreApiProvider,
      Provider<IUserResponseCacher> userResponseCacherProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider) {
    return new UserModule_ProvideServicesRepositoryFactory(module, userApiProvider, keyStorageProvider, gsonProvider, coreApiProvider, userResponseCacherProvider, requestEventsRecorderProvider);
  }

  public static IServiceRepository proxyProvideServicesRepository(UserModule instance,
      IUserApi userApi, IKeyStorage keyStorage, Gson gson, ICoreApiProvider coreApiProvider,
      IUserResponseCacher userResponseCacher,
      IRequestEventsRecorder requestEventsRecorder) {
    // A null from the module method becomes a NullPointerException here instead of reaching
    // consumers of the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesRepository(userApi, keyStorage, gson, coreApiProvider, userResponseCacher, requestEventsRecorder));
  }
}
