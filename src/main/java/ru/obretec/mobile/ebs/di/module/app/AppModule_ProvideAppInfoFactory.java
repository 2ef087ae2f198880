/*
 * Builds the AppInfo value from a params collector, a dev processor and a build-config provider
 * via AppModule. The factory stores one provider per input. On each get(), it resolves them and
 * asks the module for a new AppInfo. The static proxy does the same with supplied objects.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.app.entity.AppInfo;
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.ebs.core.params.api.system.IParamsCollector;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AppModule_ProvideAppInfoFactory implements Factory<AppInfo> {
  private final AppModule module;

  private final Provider<IParamsCollector> paramsCollectorProvider;

  private final Provider<IDevProcessor> devProcessorProvider;

  private final Provider<IBuildConfigProvider> buildConfigProvider;

  private AppModule_ProvideAppInfoFactory(AppModule module,
      Provider<IParamsCollector> paramsCollectorProvider,
      Provider<IDevProcessor> devProcessorProvider,
      Provider<IBuildConfigProvider> buildConfigProvider) {
    this.module = module;
    this.paramsCollectorProvider = paramsCollectorProvider;
    this.devProcessorProvider = devProcessorProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  /**
   * The params collector, dev processor and build config are resolved in that order. AppInfo is
   * not cached, so repeated calls rebuild it through the module.
   */
  @Override
  public AppInfo get() {
    return Preconditions.checkNotNullFromProvides(
            module.provideAppInfo(
                paramsCollectorProvider.get(),
                devProcessorProvider.get(),
                buildConfigProvider.get()));
  }

  /**
   * This is the only builder for the factory; it holds the providers without calling them.
   */
  public static AppModule_ProvideAppInfoFactory create(AppModule module,
      Provider<IParamsCollector> paramsCollectorProvider,
      Provider<IDevProcessor> devProcessorProvider,
      Provider<IBuildConfigProvider> buildConfigProvider) {
    return new AppModule_ProvideAppInfoFactory(module, paramsCollectorProvider, devProcessorProvider, buildConfigProvider);
  }

  /** Proxies {@link AppModule#provideAppInfo(IParamsCollector,IDevProcessor,IBuildConfigProvider)}. */
  public static AppInfo provideAppInfo(AppModule instance, IParamsCollector paramsCollector,
      IDevProcessor devHelper, IBuildConfigProvider buildConfig) {
    // A null AppInfo from the module throws NullPointerException here, just as it does in get().
    return Preconditions.checkNotNullFromProvides(instance.provideAppInfo(paramsCollector, devHelper, buildConfig));
  }
}
