/*
 * Supplies an IMrtWebSocketRepository on demand. It resolves an IOkHttpClientProvider and an
 * IAppInteractor from their providers and passes them to
 * SelfRegModule.provideMrtWebSocketRepository. The factory keeps no built repository, so each
 * get() call runs the module method again and may yield a new instance.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider;
import ru.obretec.mobile.ebs.domain.self_reg.repository.IMrtWebSocketRepository;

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
public final class SelfRegModule_ProvideMrtWebSocketRepositoryFactory implements Factory<IMrtWebSocketRepository> {
  private final SelfRegModule module;

  private final Provider<IOkHttpClientProvider> okHttpClientProvider;

  private final Provider<IAppInteractor> appInteractorProvider;

  // The constructor is private, so outside code uses create. Both providers are stored without
  // being resolved.
  private SelfRegModule_ProvideMrtWebSocketRepositoryFactory(SelfRegModule module,
      Provider<IOkHttpClientProvider> okHttpClientProvider,
      Provider<IAppInteractor> appInteractorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appInteractorProvider = appInteractorProvider;
  }

  @Override
  public IMrtWebSocketRepository get() {
    // The HTTP client provider is resolved first, then the app interactor. If either throws, no
    // repository is requested.
    return proxyProvideMrtWebSocketRepository(module, okHttpClientProvider.get(), appInteractorProvider.get());
  }

  public static SelfRegModule_ProvideMrtWebSocketRepositoryFactory create(SelfRegModule module,
      Provider<IOkHttpClientProvider> okHttpClientProvider,
      Provider<IAppInteractor> appInteractorProvider) {
    return new SelfRegModule_ProvideMrtWebSocketRepositoryFactory(module, okHttpClientProvider, appInteractorProvider);
  }

  public static IMrtWebSocketRepository proxyProvideMrtWebSocketRepository(SelfRegModule instance,
      IOkHttpClientProvider okHttpClientProvider, IAppInteractor appInteractor) {
    // This static method lets callers build the repository without a factory instance. A null
    // result from the module is turned into a NullPointerException here, so the failure occurs at
    // creation and not at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideMrtWebSocketRepository(okHttpClientProvider, appInteractor));
  }
}
