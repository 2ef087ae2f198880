/*
 * Produces ICaProvider values from a SecurityModule and an IResourceManager provider. get()
 * fetches the resource manager and hands it to the static provideCaProvider, which calls the
 * module and rejects null.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.security.skzi.api.ICaProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SecurityModule_ProvideCaProviderFactory implements Factory<ICaProvider> {
  private final SecurityModule module;

  private final Provider<IResourceManager> resourceManagerProvider;

  private SecurityModule_ProvideCaProviderFactory(SecurityModule module,
      Provider<IResourceManager> resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ICaProvider get() {
    // The resource manager is fetched again on every call, because this class caches nothing.
    return provideCaProvider(module, resourceManagerProvider.get());
  }

  public static SecurityModule_ProvideCaProviderFactory create(SecurityModule module,
      Provider<IResourceManager> resourceManagerProvider) {
    return new SecurityModule_ProvideCaProviderFactory(module, resourceManagerProvider);
  }

  public static ICaProvider provideCaProvider(SecurityModule instance,
      IResourceManager resourceManager) {
    // checkNotNullFromProvides throws NullPointerException if the module's provideCaProvider
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCaProvider(resourceManager));
  }
}
