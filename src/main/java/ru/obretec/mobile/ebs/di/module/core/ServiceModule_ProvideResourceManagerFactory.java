/*
 * Supplies an IResourceManager by passing a Context to ServiceModule.createResourceManager. create
 * stores the module and the Context provider, and get pulls the Context and calls the static
 * provideResourceManager. That method is stateless and usable on its own when the caller already
 * has the module and a Context.
 */
package ru.obretec.mobile.ebs.di.module.core;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideResourceManagerFactory implements Factory<IResourceManager> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private ServiceModule_ProvideResourceManagerFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IResourceManager get() {
    // The module method runs again on each call, so repeated gets return whatever
    // createResourceManager yields each time, with no caching in this factory.
    return provideResourceManager(module, contextProvider.get());
  }

  public static ServiceModule_ProvideResourceManagerFactory create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvideResourceManagerFactory(module, contextProvider);
  }

  public static IResourceManager provideResourceManager(ServiceModule instance, Context context) {
    // A null return from the module surfaces as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createResourceManager(context));
  }
}
