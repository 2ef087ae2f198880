/*
 * Turns a stories repository and a schedulers provider into an IMainStoriesInteractor by
 * delegating to UserModule.provideMainStoriesInteractor. The factory holds providers rather than
 * values, so each get call fetches both dependencies again and calls the module again. The static
 * helper wraps that call with a null check.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.mobile.ebs.model.interactor.mainStories.IMainStoriesInteractor;
import ru.obretec.mobile.ebs.model.repository.stories.IStoriesRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideMainStoriesInteractorFactory implements Factory<IMainStoriesInteractor> {
  /**
   * Module whose method builds the interactor; it is final and never replaced after construction.
   */
  private final UserModule module;

  private final Provider<IStoriesRepository> storiesRepositoryProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private UserModule_ProvideMainStoriesInteractorFactory(UserModule module,
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.module = module;
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IMainStoriesInteractor get() {
    // The stories repository is resolved first and the schedulers second, following Java's
    // left-to-right order for arguments.
    return provideMainStoriesInteractor(module, storiesRepositoryProvider.get(), schedulersProvider.get());
  }

  public static UserModule_ProvideMainStoriesInteractorFactory create(UserModule module,
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new UserModule_ProvideMainStoriesInteractorFactory(module, storiesRepositoryProvider, schedulersProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers; a null from the module
   * raises NullPointerException.
   */
  public static IMainStoriesInteractor provideMainStoriesInteractor(UserModule instance,
      IStoriesRepository storiesRepository, ISchedulersProvider schedulersProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainStoriesInteractor(storiesRepository, schedulersProvider));
  }
}
