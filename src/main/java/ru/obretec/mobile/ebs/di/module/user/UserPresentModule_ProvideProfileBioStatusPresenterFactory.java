/*
 * Supplies a ProfileBioStatusPresenter that the module builds from a registration interactor, a
 * resource manager and an app state repository. create() keeps the module and the three providers.
 * get() resolves them in that order and hands them to the static proxy, which calls
 * provideProfileBioStatusPresenter and turns a null result into NullPointerException. Each get()
 * builds anew through the module.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.presentation.bio_status.ProfileBioStatusPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideProfileBioStatusPresenterFactory
    implements Factory<ProfileBioStatusPresenter> {
  private UserPresentModule module;

  /**
   * Raw provider fields; each value is cast in get(), so a binding of the wrong type fails there
   * with ClassCastException.
   */
  private Provider registrationInteractorProvider;

  private Provider resourceManagerProvider;

  private Provider appStateRepositoryProvider;

  /** Proxies {@link UserPresentModule#provideProfileBioStatusPresenter(IRegistrationInteractor, IResourceManager, IAppStateRepository)}. */
  public static ProfileBioStatusPresenter provideProfileBioStatusPresenter(
      UserPresentModule instance,
      IRegistrationInteractor registrationInteractor,
      IResourceManager resourceManager,
      IAppStateRepository appStateRepository) {
    // The module receives the three values unchanged and in their declared order.
    return Preconditions.checkNotNullFromProvides(
        instance.provideProfileBioStatusPresenter(
            registrationInteractor, resourceManager, appStateRepository));
  }

  /**
   * Private; it stores the module and providers unchecked, so a null one fails only on get().
   */
  private UserPresentModule_ProvideProfileBioStatusPresenterFactory(UserPresentModule module,
      Provider registrationInteractorProvider,
      Provider resourceManagerProvider,
      Provider appStateRepositoryProvider) {
    this.module = module;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  public static UserPresentModule_ProvideProfileBioStatusPresenterFactory create(UserPresentModule module,
      Provider registrationInteractorProvider,
      Provider resourceManagerProvider,
      Provider appStateRepositoryProvider) {
    return new UserPresentModule_ProvideProfileBioStatusPresenterFactory(module, registrationInteractorProvider, resourceManagerProvider, appStateRepositoryProvider);
  }

  @Override
  public ProfileBioStatusPresenter get() {
    // If a provider throws, the later ones are skipped and no presenter is produced.
    return provideProfileBioStatusPresenter(
        module,
        (IRegistrationInteractor) registrationInteractorProvider.get(),
        (IResourceManager) resourceManagerProvider.get(),
        (IAppStateRepository) appStateRepositoryProvider.get());
  }
}
