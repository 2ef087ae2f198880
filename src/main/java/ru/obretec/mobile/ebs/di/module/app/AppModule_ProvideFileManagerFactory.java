/*
 * Supplies an IFileManager built from an Android Context, a FileManagerConfigurator and an
 * IFileRewriter through AppModule.provideFileManager. The configurator and rewriter types are also
 * the outputs of the configurator and rewriter factories in this package. A graph can therefore
 * chain those factories into this one through the providers passed to create(). Each get()
 * resolves the three providers in declaration order, and the proxy rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IFileManager;
import ru.obretec.ebs.common.storage.api.IFileRewriter;
import ru.obretec.ebs.common.storage.base.FileManagerConfigurator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFileManagerFactory implements Factory<IFileManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  // Any provider of FileManagerConfigurator fits here;
  // AppModule_ProvideFileManagerConfiguratorFactory is one such factory.
  private final Provider<FileManagerConfigurator> configuratorProvider;

  private final Provider<IFileRewriter> rewriterProvider;

  private AppModule_ProvideFileManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<FileManagerConfigurator> configuratorProvider,
      Provider<IFileRewriter> rewriterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configuratorProvider = configuratorProvider;
    this.rewriterProvider = rewriterProvider;
  }

  @Override
  public IFileManager get() {
    return proxyProvideFileManager(module, contextProvider.get(), configuratorProvider.get(), rewriterProvider.get());
  }

  public static AppModule_ProvideFileManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<FileManagerConfigurator> configuratorProvider,
      Provider<IFileRewriter> rewriterProvider) {
    return new AppModule_ProvideFileManagerFactory(module, contextProvider, configuratorProvider, rewriterProvider);
  }

  public static IFileManager proxyProvideFileManager(AppModule instance, Context context,
      FileManagerConfigurator configurator, IFileRewriter rewriter) {
    // The arguments reach provideFileManager in the order context, configurator, rewriter, and a
    // null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFileManager(context, configurator, rewriter));
  }
}
