/*
 * Builds an IAuthRepository through GostAuthModule.provideGostAuthRepository. It takes two
 * ICoreApiProvider providers and two IKeyStorage providers, along with a build-config provider and
 * two event recorders, and forwards all seven values by position. The paired inputs share a type,
 * so the compiler cannot catch a swap. The first of each pair must stay in the first slot and the
 * "other" one in the second, in the constructor, in create(), in get() and in the module call
 * alike.
 */
package ru.obretec.mobile.ebs.di.module.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder;
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider;
import ru.obretec.ebs.core.oldcore.api.registration.repository.IAuthRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GostAuthModule_ProvideGostAuthRepositoryFactory implements Factory<IAuthRepository> {
  private GostAuthModule module;

  private Provider<ICoreApiProvider> coreApiProvider;

  // Same type as coreApiProvider; only position tells the two apart, and get() passes this one as
  // the module's second argument.
  private Provider<ICoreApiProvider> otherCoreApiProvider;

  private Provider<IKeyStorage> keyStorageProvider;

  // Same type as keyStorageProvider; get() passes it fourth, right after keyStorageProvider, so
  // the two must not be reordered.
  private Provider<IKeyStorage> otherKeyStorageProvider;

  private Provider<IBuildConfigProvider> buildConfigProvider;

  private Provider<IRequestEventsRecorder> requestEventsRecorderProvider;

  private Provider<IAuthEventsRecorder> authEventsRecorderProvider;

  // The constructor is public as well as reachable through create(), and it stores each argument
  // unchanged without null checks.
  public GostAuthModule_ProvideGostAuthRepositoryFactory(GostAuthModule module,
      Provider<ICoreApiProvider> coreApiProvider, Provider<ICoreApiProvider> otherCoreApiProvider,
      Provider<IKeyStorage> keyStorageProvider, Provider<IKeyStorage> otherKeyStorageProvider,
      Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider,
      Provider<IAuthEventsRecorder> authEventsRecorderProvider) {
    this.module = module;
    this.coreApiProvider = coreApiProvider;
    this.otherCoreApiProvider = otherCoreApiProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.otherKeyStorageProvider = otherKeyStorageProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.requestEventsRecorderProvider = requestEventsRecorderProvider;
    this.authEventsRecorderProvider = authEventsRecorderProvider;
  }

  public static GostAuthModule_ProvideGostAuthRepositoryFactory create(GostAuthModule module,
      Provider<ICoreApiProvider> coreApiProvider, Provider<ICoreApiProvider> otherCoreApiProvider,
      Provider<IKeyStorage> keyStorageProvider, Provider<IKeyStorage> otherKeyStorageProvider,
      Provider<IBuildConfigProvider> buildConfigProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider,
      Provider<IAuthEventsRecorder> authEventsRecorderProvider) {
    return new GostAuthModule_ProvideGostAuthRepositoryFactory(module, coreApiProvider, otherCoreApiProvider, keyStorageProvider, otherKeyStorageProvider, buildConfigProvider, requestEventsRecorderProvider, authEventsRecorderProvider);
  }

  @Override
  public IAuthRepository get() {
    // The seven providers are queried left to right, each once per call. A failure in
    // otherKeyStorageProvider, for example, leaves the build-config provider and both recorders
    // unqueried and the module uncalled.
    return provideGostAuthRepository(module, coreApiProvider.get(), otherCoreApiProvider.get(), keyStorageProvider.get(), otherKeyStorageProvider.get(), buildConfigProvider.get(), requestEventsRecorderProvider.get(), authEventsRecorderProvider.get());
  }

  public static IAuthRepository provideGostAuthRepository(GostAuthModule instance,
      ICoreApiProvider coreApiProvider, ICoreApiProvider otherCoreApiProvider, IKeyStorage keyStorage,
      IKeyStorage otherKeyStorage, IBuildConfigProvider buildConfigProvider,
      IRequestEventsRecorder requestEventsRecorder,
      IAuthEventsRecorder authEventsRecorder) {
    // Rejects a null repository from the module with a NullPointerException; the seven inputs
    // reach the module without any check here.
    return Preconditions.checkNotNullFromProvides(instance.provideGostAuthRepository(coreApiProvider, otherCoreApiProvider, keyStorage, otherKeyStorage, buildConfigProvider, requestEventsRecorder, authEventsRecorder));
  }
}
