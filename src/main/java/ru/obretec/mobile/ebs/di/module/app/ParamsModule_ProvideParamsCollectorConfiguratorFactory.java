/*
 * Supplies the params-collector configurator by handing an IDevProcessor to
 * ParamsModule.provideParamsCollectorConfigurator. It produces the configurator type that
 * ParamsModule_ProvideParamsCollectorFactory needs, at the bottom of the params chain that runs
 * configurator, collector, repository, interactor.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.ebs.core.params.base.system.IParamsCollectorConfigurator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParamsModule_ProvideParamsCollectorConfiguratorFactory implements Factory<IParamsCollectorConfigurator> {
  private final ParamsModule module;

  /**
   * The only dependency; it is resolved on every get because nothing is cached.
   */
  private final Provider<IDevProcessor> processorProvider;

  private ParamsModule_ProvideParamsCollectorConfiguratorFactory(ParamsModule module,
      Provider<IDevProcessor> processorProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
  }

  @Override
  public IParamsCollectorConfigurator get() {
    // Each call reruns the module method with a newly resolved processor.
    return provideParamsCollectorConfigurator(module, processorProvider.get());
  }

  public static ParamsModule_ProvideParamsCollectorConfiguratorFactory create(ParamsModule module,
      Provider<IDevProcessor> processorProvider) {
    return new ParamsModule_ProvideParamsCollectorConfiguratorFactory(module, processorProvider);
  }

  public static IParamsCollectorConfigurator provideParamsCollectorConfigurator(
      ParamsModule instance, IDevProcessor processor) {
    // A null configurator is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideParamsCollectorConfigurator(processor));
  }
}
