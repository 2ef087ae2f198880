/*
 * Supplies an IAskQuestionValuesHandler from a resource manager by calling the module method
 * provideAskQuestionValuesHandler. This factory's own static method is named
 * provideAskQuestionValidator, so the two names differ for the same binding.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.mobile.ebs.model.validation.about.IAskQuestionValuesHandler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideAskQuestionValidatorFactory implements Factory<IAskQuestionValuesHandler> {
  private UserPresentModule module;

  private Provider<IResourceManager> resourceManagerProvider;

  /**
   * Public constructor; create() calls it with the same two arguments.
   */
  public UserPresentModule_ProvideAskQuestionValidatorFactory(UserPresentModule module,
      Provider<IResourceManager> resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static UserPresentModule_ProvideAskQuestionValidatorFactory create(UserPresentModule module,
      Provider<IResourceManager> resourceManagerProvider) {
    return new UserPresentModule_ProvideAskQuestionValidatorFactory(module, resourceManagerProvider);
  }

  @Override
  public IAskQuestionValuesHandler get() {
    // Resolves the resource manager on each call; the handler is not stored here.
    return provideAskQuestionValidator(module, resourceManagerProvider.get());
  }

  public static IAskQuestionValuesHandler provideAskQuestionValidator(UserPresentModule instance,
      IResourceManager resourceManager) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAskQuestionValuesHandler(resourceManager));
  }
}
