/*
 * Turns an IParamsCollector into an IParamsRepository through
 * ParamsModule.provideParamsRepository, the step between the collector and the interactor in the
 * params chain. get resolves the collector and delegates to the static helper.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.params.api.repository.IParamsRepository;
import ru.obretec.ebs.core.params.api.system.IParamsCollector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParamsModule_ProvideParamsRepositoryFactory implements Factory<IParamsRepository> {
  private final ParamsModule module;

  /**
   * Resolved on every get, and because this factory caches nothing, each repository built here may
   * receive a separately resolved collector.
   */
  private final Provider<IParamsCollector> collectorProvider;

  private ParamsModule_ProvideParamsRepositoryFactory(ParamsModule module,
      Provider<IParamsCollector> collectorProvider) {
    this.module = module;
    this.collectorProvider = collectorProvider;
  }

  @Override
  public IParamsRepository get() {
    return provideParamsRepository(module, collectorProvider.get());
  }

  public static ParamsModule_ProvideParamsRepositoryFactory create(ParamsModule module,
      Provider<IParamsCollector> collectorProvider) {
    return new ParamsModule_ProvideParamsRepositoryFactory(module, collectorProvider);
  }

  public static IParamsRepository provideParamsRepository(ParamsModule instance,
      IParamsCollector collector) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideParamsRepository(collector));
  }
}
