/*
 * Supplies an IFileRewriter by calling AppModule.provideFileRewriter, which takes no arguments.
 * The factory therefore holds only the module and has no dependency providers. Each get() calls
 * the module anew and fails on a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IFileRewriter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFileRewriterFactory implements Factory<IFileRewriter> {
  private final AppModule module;

  private AppModule_ProvideFileRewriterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IFileRewriter get() {
    // Nothing is cached, so each call returns whatever provideFileRewriter returns at that time.
    return proxyProvideFileRewriter(module);
  }

  public static AppModule_ProvideFileRewriterFactory create(AppModule module) {
    return new AppModule_ProvideFileRewriterFactory(module);
  }

  public static IFileRewriter proxyProvideFileRewriter(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileRewriter());
  }
}
