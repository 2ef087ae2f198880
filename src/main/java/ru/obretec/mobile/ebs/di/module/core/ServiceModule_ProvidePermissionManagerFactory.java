/*
 * Produces the IPermissionManager binding. create wires ServiceModule and a Context provider into
 * the factory, and get resolves the Context and passes it to ServiceModule.createPermissionManager
 * through providePermissionManager. The static method carries no state, so it works the same
 * whether reached through get or called directly with an existing module and Context.
 */
package ru.obretec.mobile.ebs.di.module.core;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.security.permission.IPermissionManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvidePermissionManagerFactory implements Factory<IPermissionManager> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private ServiceModule_ProvidePermissionManagerFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IPermissionManager get() {
    // Each call builds a new manager from the module; no instance is remembered between calls.
    return providePermissionManager(module, contextProvider.get());
  }

  public static ServiceModule_ProvidePermissionManagerFactory create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvidePermissionManagerFactory(module, contextProvider);
  }

  /**
   * A null from createPermissionManager ends in a NullPointerException rather than a null result.
   */
  public static IPermissionManager providePermissionManager(ServiceModule instance,
      Context context) {
    // The module result goes through Preconditions.checkNotNullFromProvides before reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.createPermissionManager(context));
  }
}
