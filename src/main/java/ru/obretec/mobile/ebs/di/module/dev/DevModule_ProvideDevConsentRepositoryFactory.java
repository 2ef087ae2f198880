/*
 * Builds the IDevConsentRepository binding from three dependencies: the consent API, the app state
 * repository and a schedulers provider, all handed to DevModule.createDevConsentRepository. create
 * stores the module and the three providers, and get resolves them and delegates to the static
 * provideDevConsentRepository. That method holds no state and can be called directly with ready
 * instances.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.mobile.ebs.model.api.IConsentApi;
import ru.obretec.mobile.ebs.model.repository.dev.IDevConsentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevConsentRepositoryFactory implements Factory<IDevConsentRepository> {
  private DevModule module;

  private Provider<IConsentApi> apiProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  /**
   * The three providers are held as given and only queried inside get, so constructing the factory
   * triggers none of them.
   */
  private Provider<ISchedulersProvider> schedulersProvider;

  private DevModule_ProvideDevConsentRepositoryFactory(DevModule module,
      Provider<IConsentApi> apiProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static DevModule_ProvideDevConsentRepositoryFactory create(DevModule module,
      Provider<IConsentApi> apiProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new DevModule_ProvideDevConsentRepositoryFactory(module, apiProvider, appStateRepositoryProvider, schedulersProvider);
  }

  @Override
  public IDevConsentRepository get() {
    // Java evaluates arguments left to right, so the API is resolved first, then the app state
    // repository, then the schedulers. An exception from an earlier provider stops the later ones
    // from being asked.
    return provideDevConsentRepository(module, apiProvider.get(), appStateRepositoryProvider.get(), schedulersProvider.get());
  }

  public static IDevConsentRepository provideDevConsentRepository(
      DevModule instance, IConsentApi api, IAppStateRepository appStateRepository,
      ISchedulersProvider schedulersProvider) {
    // Arguments pass straight through in the order the module method takes them; a null result
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createDevConsentRepository(api, appStateRepository, schedulersProvider));
  }
}
