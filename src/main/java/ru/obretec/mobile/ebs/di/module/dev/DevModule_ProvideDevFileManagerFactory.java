/*
 * Provides IDevFileManager by passing a Context to DevModule.createDevFileManager. The factory
 * stores the module and a Context provider, and get resolves the Context and calls the static
 * provideDevFileManager, which the graph can also invoke directly.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.interactor.dev.IDevFileManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevFileManagerFactory implements Factory<IDevFileManager> {
  private final DevModule module;

  private final Provider<Context> contextProvider;

  private DevModule_ProvideDevFileManagerFactory(DevModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IDevFileManager get() {
    // The Context is fetched on each call, and the module creates a new manager each time unless
    // the graph scopes this binding.
    return provideDevFileManager(module, contextProvider.get());
  }

  public static DevModule_ProvideDevFileManagerFactory create(DevModule module,
      Provider<Context> contextProvider) {
    return new DevModule_ProvideDevFileManagerFactory(module, contextProvider);
  }

  public static IDevFileManager provideDevFileManager(DevModule instance, Context context) {
    // A null from the module ends in a NullPointerException instead of a null manager.
    return Preconditions.checkNotNullFromProvides(instance.createDevFileManager(context));
  }
}
