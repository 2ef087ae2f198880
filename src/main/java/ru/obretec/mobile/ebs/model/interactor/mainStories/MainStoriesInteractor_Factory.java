/*
 * Supplies MainStoriesInteractor objects to Dagger from a stories repository and a schedulers
 * provider. The factory holds both providers and resolves them again on every get. newInstance is
 * the shared construction step and can also be called with values already in hand.
 */
package ru.obretec.mobile.ebs.model.interactor.mainStories;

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
public final class MainStoriesInteractor_Factory implements Factory<MainStoriesInteractor> {
  private Provider<IStoriesRepository> storiesRepositoryProvider;

  private Provider<ISchedulersProvider> schedulersProvider;

  public MainStoriesInteractor_Factory(Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MainStoriesInteractor_Factory create(
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new MainStoriesInteractor_Factory(storiesRepositoryProvider, schedulersProvider);
  }

  @Override
  public MainStoriesInteractor get() {
    // Nothing is cached, so two calls return two distinct interactors, though the providers may
    // hand back the same repository each time.
    return newInstance(storiesRepositoryProvider.get(), schedulersProvider.get());
  }

  public static MainStoriesInteractor newInstance(IStoriesRepository storiesRepository,
      ISchedulersProvider schedulersProvider) {
    // The repository comes first and the schedulers second, matching the order in create and get.
    return new MainStoriesInteractor(storiesRepository, schedulersProvider);
  }
}
