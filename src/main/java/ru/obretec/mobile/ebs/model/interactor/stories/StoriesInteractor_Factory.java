/*
 * Feeds StoriesInteractor construction for Dagger from a stories repository provider and a
 * schedulers provider. get resolves both on each call and delegates to newInstance.
 */
package ru.obretec.mobile.ebs.model.interactor.stories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.mobile.ebs.model.repository.stories.IStoriesRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoriesInteractor_Factory implements Factory<StoriesInteractor> {
  private Provider<IStoriesRepository> storiesRepositoryProvider;

  private Provider<ISchedulersProvider> schedulersProvider;

  public StoriesInteractor_Factory(Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static StoriesInteractor_Factory create(Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new StoriesInteractor_Factory(storiesRepositoryProvider, schedulersProvider);
  }

  @Override
  public StoriesInteractor get() {
    // The repository is resolved before the schedulers, matching the constructor's parameter
    // order. Each call returns a fresh interactor.
    return newInstance(storiesRepositoryProvider.get(), schedulersProvider.get());
  }

  public static StoriesInteractor newInstance(
      IStoriesRepository storiesRepository, ISchedulersProvider schedulersProvider) {
    // Because it is static, code that already holds a repository and schedulers can build the
    // interactor without wrapping them in providers.
    return new StoriesInteractor(storiesRepository, schedulersProvider);
  }
}
