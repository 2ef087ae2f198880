/*
 * Supplies an IUserNotRegisteredInteractor by calling
 * UserModule.provideUserNotRegisteredInteractor with a schedulers provider, an about repository,
 * an app-state repository and a resource manager. create() wires the module to one provider per
 * argument. get() resolves those four on every call, in that order, and passes them with the
 * module to the static proxy. The proxy rejects a null result, so consumers receive either a built
 * interactor or a NullPointerException.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.mobile.ebs.model.interactor.user_not_registered.IUserNotRegisteredInteractor;
import ru.obretec.mobile.ebs.model.repository.about.IAboutRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideUserNotRegisteredInteractorFactory implements Factory<IUserNotRegisteredInteractor> {
  /**
   * Held for the lifetime of the factory; every get() invokes its provider method.
   */
  private final UserModule module;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<IAboutRepository> aboutRepositoryProvider;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  private final Provider<IResourceManager> resourceManagerProvider;

  private UserModule_ProvideUserNotRegisteredInteractorFactory(UserModule module,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAboutRepository> aboutRepositoryProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IResourceManager> resourceManagerProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.aboutRepositoryProvider = aboutRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public IUserNotRegisteredInteractor get() {
    // Schedulers are resolved first and the resource manager last; if any lookup throws, the later
    // ones are skipped and the module method is not called.
    return proxyProvideUserNotRegisteredInteractor(module, schedulersProvider.get(), aboutRepositoryProvider.get(), appStateRepositoryProvider.get(), resourceManagerProvider.get());
  }

  public static UserModule_ProvideUserNotRegisteredInteractorFactory create(UserModule module,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IAboutRepository> aboutRepositoryProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider,
      Provider<IResourceManager> resourceManagerProvider) {
    return new UserModule_ProvideUserNotRegisteredInteractorFactory(module, schedulersProvider, aboutRepositoryProvider, appStateRepositoryProvider, resourceManagerProvider);
  }

  public static IUserNotRegisteredInteractor proxyProvideUserNotRegisteredInteractor(
      UserModule instance, ISchedulersProvider schedulersProvider,
      IAboutRepository aboutRepository, IAppStateRepository appStateRepository,
      IResourceManager resourceManager) {
    // Argument order here mirrors the module method's parameters; the null check covers only its
    // return value, not the inputs.
    return Preconditions.checkNotNullFromProvides(instance.provideUserNotRegisteredInteractor(schedulersProvider, aboutRepository, appStateRepository, resourceManager));
  }
}
