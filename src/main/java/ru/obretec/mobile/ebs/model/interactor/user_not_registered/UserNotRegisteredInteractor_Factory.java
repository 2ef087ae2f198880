/*
 * Makes UserNotRegisteredInteractor objects for Dagger from four providers: schedulers, about
 * repository, app state repository and resource manager. create and the public constructor only
 * store the providers. On every call, get resolves all four left to right in that order and passes
 * them to newInstance, which invokes the interactor constructor.
 */
package ru.obretec.mobile.ebs.model.interactor.user_not_registered;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.mobile.ebs.model.repository.about.IAboutRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserNotRegisteredInteractor_Factory
    implements Factory<UserNotRegisteredInteractor> {
  private Provider<ISchedulersProvider> schedulersProvider;

  private Provider<IAboutRepository> aboutRepositoryProvider;

  private Provider<IAppStateRepository> appStateRepositoryProvider;

  private Provider<IResourceManager> resourceManagerProvider;

  /**
   * The order of the four parameters must stay the same across this constructor, create, get and
   * newInstance. Because the types differ, swapping two of them fails to compile rather than
   * silently miswiring.
   */
  public UserNotRegisteredInteractor_Factory(Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAboutRepository> aboutRepositoryProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IResourceManager> resourceManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.aboutRepositoryProvider = aboutRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static UserNotRegisteredInteractor_Factory create(Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAboutRepository> aboutRepositoryProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IResourceManager> resourceManagerProvider) {
    return new UserNotRegisteredInteractor_Factory(schedulersProvider, aboutRepositoryProvider, appStateRepositoryProvider, resourceManagerProvider);
  }

  @Override
  public UserNotRegisteredInteractor get() {
    // If one provider throws, the providers after it are never asked and no interactor is built.
    // Otherwise each call returns a new instance.
    return newInstance(
        schedulersProvider.get(),
        aboutRepositoryProvider.get(),
        appStateRepositoryProvider.get(),
        resourceManagerProvider.get());
  }

  public static UserNotRegisteredInteractor newInstance(
      ISchedulersProvider schedulersProvider,
      IAboutRepository aboutRepository,
      IAppStateRepository appStateRepository,
      IResourceManager resourceManager) {
    // No arguments are checked here, so whatever the providers returned, including null, goes
    // straight to the constructor.
    return new UserNotRegisteredInteractor(
        schedulersProvider, aboutRepository, appStateRepository, resourceManager);
  }
}
