/*
 * Supplies an IStoriesRepository by calling UserModule.provideStoriesRepository with the user API,
 * key storage, Gson and a user-response cacher. The factory stores the module and four providers
 * at create() time and resolves all four, in that order, on each get(). It passes them through the
 * static proxy, which turns a null result into an exception. Unlike the services repository
 * factory in this package, it takes no core API provider or request-events recorder.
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
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher;
import ru.obretec.mobile.ebs.model.data.server.user.IUserApi;
import ru.obretec.mobile.ebs.model.repository.stories.IStoriesRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideStoriesRepositoryFactory implements Factory<IStoriesRepository> {
  private final UserModule module;

  private final Provider<IUserApi> userApiProvider;

  private final Provider<IKeyStorage> keyStorageProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IUserResponseCacher> userResponseCacherProvider;

  /**
   * Private; create() is the entry point, and the arguments are stored without checks.
   */
  private UserModule_ProvideStoriesRepositoryFactory(UserModule module,
      Provider<IUserApi> userApiProvider, Provider<IKeyStorage> keyStorageProvider,
      Provider<Gson> gsonProvider, Provider<IUserResponseCacher> userResponseCacherProvider) {
    this.module = module;
    this.userApiProvider = userApiProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.gsonProvider = gsonProvider;
    this.userResponseCacherProvider = userResponseCacherProvider;
  }

  @Override
  public IStoriesRepository get() {
    // Four provider lookups happen per call; this factory does not keep the repository.
    return proxyProvideStoriesRepository(module, userApiProvider.get(), keyStorageProvider.get(), gsonProvider.get(), userResponseCacherProvider.get());
  }

  public static UserModule_ProvideStoriesRepositoryFactory create(UserModule module,
      Provider<IUserApi> userApiProvider, Provider<IKeyStorage> keyStorageProvider,
      Provider<Gson> gsonProvider, Provider<IUserResponseCacher> userResponseCacherProvider) {
    return new UserModule_ProvideStoriesRepositoryFactory(module, userApiProvider, keyStorageProvider, gsonProvider, userResponseCacherProvider);
  }

  public static IStoriesRepository proxyProvideStoriesRepository(UserModule instance,
      IUserApi userApi, IKeyStorage keyStorage, Gson gson,
      IUserResponseCacher userResponseCacher) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStoriesRepository(userApi, keyStorage, gson, userResponseCacher));
  }
}
