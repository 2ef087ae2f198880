/*
 * Provides DevConsentPresenter by passing a DevConsentRepository to
 * DevModule.createDevConsentPresenter. create captures the module and the repository provider, and
 * get resolves the repository and delegates to the static provideDevConsentPresenter.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.repository.dev.DevConsentRepository;
import ru.obretec.mobile.ebs.presentation.dev.DevConsentPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevConsentPresenterFactory implements Factory<DevConsentPresenter> {
  private DevModule module;

  /**
   * Asks for the concrete DevConsentRepository type, so the binding that satisfies it is keyed on
   * that class.
   */
  private Provider<DevConsentRepository> repositoryProvider;

  private DevModule_ProvideDevConsentPresenterFactory(DevModule module,
      Provider<DevConsentRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static DevModule_ProvideDevConsentPresenterFactory create(DevModule module,
      Provider<DevConsentRepository> repositoryProvider) {
    return new DevModule_ProvideDevConsentPresenterFactory(module, repositoryProvider);
  }

  @Override
  public DevConsentPresenter get() {
    // The repository is fetched only when a presenter is built, not when the factory is created.
    return provideDevConsentPresenter(module, repositoryProvider.get());
  }

  public static DevConsentPresenter provideDevConsentPresenter(
      DevModule instance, DevConsentRepository repository) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createDevConsentPresenter(repository));
  }
}
