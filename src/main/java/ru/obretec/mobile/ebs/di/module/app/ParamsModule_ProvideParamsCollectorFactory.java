/*
 * Produces the IParamsCollector from an Android Context, a permission manager and a collector
 * configurator through ParamsModule.provideParamsCollector. It sits between the configurator and
 * repository factories in the params chain. get resolves the three providers in order and runs the
 * static helper, which refuses null.
 */
package ru.obretec.mobile.ebs.di.module.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.params.api.system.IParamsCollector;
import ru.obretec.ebs.core.params.base.system.IParamsCollectorConfigurator;
import ru.obretec.ebs.security.permission.IPermissionManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParamsModule_ProvideParamsCollectorFactory implements Factory<IParamsCollector> {
  private final ParamsModule module;

  /**
   * The Context is passed on as resolved; this factory neither checks it nor narrows it to a
   * particular kind.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IPermissionManager> managerProvider;

  private final Provider<IParamsCollectorConfigurator> configuratorProvider;

  private ParamsModule_ProvideParamsCollectorFactory(ParamsModule module,
      Provider<Context> contextProvider, Provider<IPermissionManager> managerProvider,
      Provider<IParamsCollectorConfigurator> configuratorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
    this.configuratorProvider = configuratorProvider;
  }

  @Override
  public IParamsCollector get() {
    // Resolution order is context, manager, configurator; the configurator provider is asked again
    // on each call, because this class keeps no result.
    return provideParamsCollector(module, contextProvider.get(), managerProvider.get(), configuratorProvider.get());
  }

  public static ParamsModule_ProvideParamsCollectorFactory create(ParamsModule module,
      Provider<Context> contextProvider, Provider<IPermissionManager> managerProvider,
      Provider<IParamsCollectorConfigurator> configuratorProvider) {
    // Only stores the providers; building the collector waits until get.
    return new ParamsModule_ProvideParamsCollectorFactory(module, contextProvider, managerProvider, configuratorProvider);
  }

  public static IParamsCollector provideParamsCollector(ParamsModule instance, Context context,
      IPermissionManager manager, IParamsCollectorConfigurator configurator) {
    // A null from the module triggers a NullPointerException instead of producing a null
    // collector.
    return Preconditions.checkNotNullFromProvides(instance.provideParamsCollector(context, manager, configurator));
  }
}
