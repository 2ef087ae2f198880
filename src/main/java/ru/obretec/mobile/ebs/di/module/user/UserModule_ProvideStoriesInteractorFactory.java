/*
 * Supplies an IStoriesInteractor built by UserModule.provideStoriesInteractor from a stories
 * repository and a schedulers provider. get() resolves both through the stored providers and
 * routes them through the static proxy, which rejects a null result. The constructor is private,
 * so create() is the only way to build the factory.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.mobile.ebs.model.interactor.stories.IStoriesInteractor;
import ru.obretec.mobile.ebs.model.repository.stories.IStoriesRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideStoriesInteractorFactory implements Factory<IStoriesInteractor> {
  private final UserModule module;

  private final Provider<IStoriesRepository> storiesRepositoryProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private UserModule_ProvideStoriesInteractorFactory(UserModule module,
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.module = module;
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IStoriesInteractor get() {
    // Each call resolves the stories repository first, then the schedulers, and invokes the
    // module; this factory keeps no copy of the result.
    return proxyProvideStoriesInteractor(module, storiesRepositoryProvider.get(), schedulersProvider.get());
  }

  public static UserModule_ProvideStoriesInteractorFactory create(UserModule module,
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new UserModule_ProvideStoriesInteractorFactory(module, storiesRepositoryProvider, schedulersProvider);
  }

  public static IStoriesInteractor proxyProvideStoriesInteractor(UserModule instance,
      IStoriesRepository storiesRepository, ISchedulersProvider schedulersProvider) {
    // A null return from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideStoriesInteractor(storiesRepository, schedulersProvider));
  }
}
