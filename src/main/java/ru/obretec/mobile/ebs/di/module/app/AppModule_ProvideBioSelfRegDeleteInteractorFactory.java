/*
 * Provides the IBioSelfRegDeleteInteractor that AppModule builds around a file manager. get()
 * resolves the file manager provider on every call. The static proxy takes a file manager the
 * caller already holds.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IFileManager;
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegDeleteInteractor;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AppModule_ProvideBioSelfRegDeleteInteractorFactory implements Factory<IBioSelfRegDeleteInteractor> {
  private final AppModule module;

  private final Provider<IFileManager> fileManagerProvider;

  private AppModule_ProvideBioSelfRegDeleteInteractorFactory(AppModule module,
      Provider<IFileManager> fileManagerProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
  }

  /**
   * The module runs once per call with whatever file manager the provider yields. A null result
   * throws NullPointerException.
   */
  @Override
  public IBioSelfRegDeleteInteractor get() {
    return Preconditions.checkNotNullFromProvides(
            module.provideBioSelfRegDeleteInteractor(
                fileManagerProvider.get()));
  }

  /**
   * Stores the provider without resolving it; the constructor is private, so this is the only
   * route in.
   */
  public static AppModule_ProvideBioSelfRegDeleteInteractorFactory create(AppModule module,
      Provider<IFileManager> fileManagerProvider) {
    return new AppModule_ProvideBioSelfRegDeleteInteractorFactory(module, fileManagerProvider);
  }

  /** Proxies {@link AppModule#provideBioSelfRegDeleteInteractor(IFileManager)}. */
  public static IBioSelfRegDeleteInteractor provideInteractor(AppModule instance,
      IFileManager fileManager) {
    // Uses the caller's file manager as is, with the same null check on the module's result.
    return Preconditions.checkNotNullFromProvides(instance.provideBioSelfRegDeleteInteractor(fileManager));
  }
}
