package ru.obdafen.headless.pinservice.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.pinservice.api.PinServiceFeature;
import ru.obdafen.headless.pinservice.impl.domain.PinServiceRepositoryApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PinServiceModule_ProvidePinServiceFeatureFactory implements Factory<PinServiceFeature> {
  private final PinServiceModule module;

  private final Provider<PinServiceRepositoryApi> repositoryProvider;

  private PinServiceModule_ProvidePinServiceFeatureFactory(PinServiceModule module, Provider<PinServiceRepositoryApi> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PinServiceFeature get() {
    return providePinServiceFeature(module, repositoryProvider.get());
  }

  public static PinServiceModule_ProvidePinServiceFeatureFactory create(PinServiceModule module, Provider<PinServiceRepositoryApi> repositoryProvider) {
    return new PinServiceModule_ProvidePinServiceFeatureFactory(module, repositoryProvider);
  }

  public static PinServiceFeature providePinServiceFeature(PinServiceModule instance, PinServiceRepositoryApi repository) {
    return Preconditions.checkNotNullFromProvides(instance.providePinServiceFeature(repository));
  }
}
