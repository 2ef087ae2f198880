/*
 * Supplies an IAssistantRepository on demand. It takes an ICoreApiProvider and a Gson from their
 * providers and passes them to SelfRegModule.provideAssistantRepository. The factory caches
 * nothing, so every get() call asks the module again.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.mobile.ebs.domain.self_reg.repository.IAssistantRepository;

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
public final class SelfRegModule_ProvideAssistantRepositoryFactory implements Factory<IAssistantRepository> {
  private final SelfRegModule module;

  private final Provider<ICoreApiProvider> coreApiProvider;

  private final Provider<Gson> gsonProvider;

  // The constructor is private, so code outside this class can get an instance only through
  // create.
  private SelfRegModule_ProvideAssistantRepositoryFactory(SelfRegModule module,
      Provider<ICoreApiProvider> coreApiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.coreApiProvider = coreApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IAssistantRepository get() {
    // Each call resolves the core API provider first and then Gson. If either provider throws, the
    // repository is not requested from the module.
    return proxyProvideAssistantRepository(module, coreApiProvider.get(), gsonProvider.get());
  }

  public static SelfRegModule_ProvideAssistantRepositoryFactory create(SelfRegModule module,
      Provider<ICoreApiProvider> coreApiProvider, Provider<Gson> gsonProvider) {
    return new SelfRegModule_ProvideAssistantRepositoryFactory(module, coreApiProvider, gsonProvider);
  }

  public static IAssistantRepository proxyProvideAssistantRepository(SelfRegModule instance,
      ICoreApiProvider coreApiProvider, Gson gson) {
    // This static method works without a factory instance. A null returned by the module is
    // rejected here with a NullPointerException, so a missing repository fails at this point
    // instead of at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideAssistantRepository(coreApiProvider, gson));
  }
}
