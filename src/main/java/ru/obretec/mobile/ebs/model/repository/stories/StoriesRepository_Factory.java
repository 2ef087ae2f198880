/*
 * Supplies StoriesRepository objects to Dagger from a user API, key storage, Gson and a user
 * response cacher. create stores the four providers in a new factory, get resolves them in that
 * order on each call, and newInstance builds the repository from the resolved values.
 */
package ru.obretec.mobile.ebs.model.repository.stories;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher;
import ru.obretec.mobile.ebs.model.data.server.user.IUserApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoriesRepository_Factory implements Factory<StoriesRepository> {
  private Provider<IUserApi> userApiProvider;

  private Provider<IKeyStorage> keyStorageProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IUserResponseCacher> userResponseCacherProvider;

  /**
   * The parameter order here matches create, get and newInstance. It is the same order as the
   * first four parameters of the service repository factory.
   */
  public StoriesRepository_Factory(Provider<IUserApi> userApiProvider,
      Provider<IKeyStorage> keyStorageProvider,
      Provider<Gson> gsonProvider,
      Provider<IUserResponseCacher> userResponseCacherProvider) {
    this.userApiProvider = userApiProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.gsonProvider = gsonProvider;
    this.userResponseCacherProvider = userResponseCacherProvider;
  }

  public static StoriesRepository_Factory create(Provider<IUserApi> userApiProvider,
      Provider<IKeyStorage> keyStorageProvider,
      Provider<Gson> gsonProvider,
      Provider<IUserResponseCacher> userResponseCacherProvider) {
    return new StoriesRepository_Factory(userApiProvider, keyStorageProvider, gsonProvider, userResponseCacherProvider);
  }

  @Override
  public StoriesRepository get() {
    // Each call yields a new StoriesRepository. Whether the Gson or storage instances are shared
    // between repositories depends on the providers supplied.
    return newInstance(
        userApiProvider.get(),
        keyStorageProvider.get(),
        gsonProvider.get(),
        userResponseCacherProvider.get());
  }

  public static StoriesRepository newInstance(
      IUserApi userApi,
      IKeyStorage keyStorage,
      Gson gson,
      IUserResponseCacher userResponseCacher) {
    // The arguments reach the repository constructor unchanged, so a caller with ready values can
    // skip the providers entirely.
    return new StoriesRepository(userApi, keyStorage, gson, userResponseCacher);
  }
}
