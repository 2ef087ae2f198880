/*
 * Builds the contact-info values validator by asking the module's
 * provideContactInfoValuesValidator for one, fed with the resource manager that
 * resourceManagerProvider yields. create() wraps the module and provider, get() pulls the resource
 * manager and calls the static proxy, and the proxy rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.mobile.ebs.model.validation.contactInfo.IContactInfoValuesValidator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideContactInfoValuesValidatorFactory
    implements Factory<IContactInfoValuesValidator> {
  private UserPresentModule module;

  /**
   * Raw provider, so its get() returns Object, and the cast in get() is where a binding of the
   * wrong type fails with ClassCastException.
   */
  private Provider resourceManagerProvider;

  /** Proxies {@link UserPresentModule#provideContactInfoValuesValidator(IResourceManager)}. */
  public static IContactInfoValuesValidator provideContactInfoValuesValidator(
      UserPresentModule instance, IResourceManager resourceManager) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null validator.
    return Preconditions.checkNotNullFromProvides(
        instance.provideContactInfoValuesValidator(resourceManager));
  }

  private UserPresentModule_ProvideContactInfoValuesValidatorFactory(UserPresentModule module,
      Provider resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static UserPresentModule_ProvideContactInfoValuesValidatorFactory create(UserPresentModule module,
      Provider resourceManagerProvider) {
    return new UserPresentModule_ProvideContactInfoValuesValidatorFactory(module, resourceManagerProvider);
  }

  @Override
  public IContactInfoValuesValidator get() {
    return provideContactInfoValuesValidator(
        module, (IResourceManager) resourceManagerProvider.get());
  }
}
