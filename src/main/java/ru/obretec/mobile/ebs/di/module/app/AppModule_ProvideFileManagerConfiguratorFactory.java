/*
 * Produces a FileManagerConfigurator by passing an IDevProcessor to
 * AppModule.provideFileManagerConfigurator. get() fetches the processor from its provider on every
 * call and routes it through the static proxy. Callers that already hold a module and a processor
 * can call that proxy directly.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.base.FileManagerConfigurator;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFileManagerConfiguratorFactory implements Factory<FileManagerConfigurator> {
  private final AppModule module;

  private final Provider<IDevProcessor> processorProvider;

  private AppModule_ProvideFileManagerConfiguratorFactory(AppModule module,
      Provider<IDevProcessor> processorProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
  }

  @Override
  public FileManagerConfigurator get() {
    // No instance is kept, so each call yields whatever the module method returns for a newly
    // resolved processor.
    return proxyProvideFileManagerConfigurator(module, processorProvider.get());
  }

  public static AppModule_ProvideFileManagerConfiguratorFactory create(AppModule module,
      Provider<IDevProcessor> processorProvider) {
    return new AppModule_ProvideFileManagerConfiguratorFactory(module, processorProvider);
  }

  public static FileManagerConfigurator proxyProvideFileManagerConfigurator(AppModule instance,
      IDevProcessor processor) {
    // Throws a NullPointerException if provideFileManagerConfigurator returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFileManagerConfigurator(processor));
  }
}
