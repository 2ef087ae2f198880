/*
 * Creates ServiceRepository objects for Dagger from six providers: user API, key storage, Gson,
 * core API provider, user response cacher and request events recorder. The factory only holds
 * these providers. Each get resolves all six in that order and passes them to newInstance, which
 * calls the repository constructor. Nothing is cached, so every get returns a new repository.
 */
package ru.obretec.mobile.ebs.model.repository.service;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.mobile.ebs.model.data.server.user.IUserApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceRepository_Factory implements Factory<ServiceRepository> {
  private Provider<IUserApi> userApiProvider;

  private Provider<IKeyStorage> keyStorageProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Although named like the other providers, this field is a Provider of ICoreApiProvider. get
   * unwraps it once, so the repository receives the ICoreApiProvider itself.
   */
  private Provider<ICoreApiProvider> coreApiProvider;

  private Provider<IUserResponseCacher> userResponseCacherProvider;

  private Provider<IRequestEventsRecorder> requestEventsRecorderProvider;

  /**
   * The six parameters must keep one order across this constructor, create, get and newInstance.
   * Because every type is distinct, a mismatch fails to compile instead of miswiring.
   */
  public ServiceRepository_Factory(Provider<IUserApi> userApiProvider,
      Provider<IKeyStorage> keyStorageProvider,
      Provider<Gson> gsonProvider,
      Provider<ICoreApiProvider> coreApiProvider,
      Provider<IUserResponseCacher> userResponseCacherProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider) {
    this.userApiProvider = userApiProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.gsonProvider = gsonProvider;
    this.coreApiProvider = coreApiProvider;
    this.userResponseCacherProvider = userResponseCacherProvider;
    this.requestEventsRecorderProvider = requestEventsRecorderProvider;
  }

  public static ServiceRepository_Factory create(Provider<IUserApi> userApiProvider,
      Provider<IKeyStorage> keyStorageProvider,
      Provider<Gson> gsonProvider,
      Provider<ICoreApiProvider> coreApiProvider,
      Provider<IUserResponseCacher> userResponseCacherProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider) {
    return new ServiceRepository_Factory(userApiProvider, keyStorageProvider, gsonProvider, coreApiProvider, userResponseCacherProvider, requestEventsRecorderProvider);
  }

  @Override
  public ServiceRepository get() {
    // There are six resolutions per call. If an earlier provider throws, the later ones are never
    // asked and no repository is made.
    return newInstance(
        userApiProvider.get(),
        keyStorageProvider.get(),
        gsonProvider.get(),
        coreApiProvider.get(),
        userResponseCacherProvider.get(),
        requestEventsRecorderProvider.get());
  }

  public static ServiceRepository newInstance(
      IUserApi userApi,
      IKeyStorage keyStorage,
      Gson gson,
      ICoreApiProvider coreApiProvider,
      IUserResponseCacher userResponseCacher,
      IRequestEventsRecorder requestEventsRecorder) {
    return new ServiceRepository(
        userApi, keyStorage, gson, coreApiProvider, userResponseCacher, requestEventsRecorder);
  }
}
