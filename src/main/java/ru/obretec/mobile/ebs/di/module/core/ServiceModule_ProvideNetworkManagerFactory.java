/*
 * Supplies an INetworkManager to the dependency graph by handing a Context to
 * ServiceModule.createNetworkManager. The graph builds the factory through create, and each get
 * call resolves a Context from its provider and delegates to the static provideNetworkManager. The
 * graph can also call provideNetworkManager directly when it already holds both arguments. Nothing
 * is cached here, so any reuse comes from how the graph scopes this binding.
 */
package ru.obretec.mobile.ebs.di.module.core;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.network.INetworkManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideNetworkManagerFactory implements Factory<INetworkManager> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private ServiceModule_ProvideNetworkManagerFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public INetworkManager get() {
    // The Context is fetched from its provider on every call rather than at construction, so a
    // provider that returns different objects is seen each time.
    return provideNetworkManager(module, contextProvider.get());
  }

  public static ServiceModule_ProvideNetworkManagerFactory create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvideNetworkManagerFactory(module, contextProvider);
  }

  public static INetworkManager provideNetworkManager(ServiceModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // manager fails here and not later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.createNetworkManager(context));
  }
}
