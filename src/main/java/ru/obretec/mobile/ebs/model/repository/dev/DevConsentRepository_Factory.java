/*
 * Produces DevConsentRepository objects for Dagger from a consent API, an app state repository and
 * a schedulers provider. create and the constructor store the three providers. get resolves them
 * in that order on each call and passes the results to newInstance.
 */
package ru.obretec.mobile.ebs.model.repository.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.mobile.ebs.model.api.IConsentApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevConsentRepository_Factory implements Factory<DevConsentRepository> {
  private Provider<IConsentApi> consentApiProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  private Provider<ISchedulersProvider> schedulersProvider;

  /**
   * Unlike the interactor factories here, schedulers come last in this constructor. The order must
   * match create, get and newInstance exactly.
   */
  public DevConsentRepository_Factory(Provider<IConsentApi> consentApiProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.consentApiProvider = consentApiProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static DevConsentRepository_Factory create(Provider<IConsentApi> consentApiProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new DevConsentRepository_Factory(consentApiProvider, appStateRepositoryProvider, schedulersProvider);
  }

  @Override
  public DevConsentRepository get() {
    // No instance is cached, so every call returns a separate DevConsentRepository built from
    // freshly resolved values.
    return newInstance(
        consentApiProvider.get(), appStateRepositoryProvider.get(), schedulersProvider.get());
  }

  public static DevConsentRepository newInstance(
      IConsentApi consentApi,
      IAppStateRepository appStateRepository,
      ISchedulersProvider schedulersProvider) {
    // The arguments go to the repository constructor unchanged and in the same order.
    return new DevConsentRepository(consentApi, appStateRepository, schedulersProvider);
  }
}
