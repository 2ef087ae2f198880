/*
 * Sets the presenter field of a ProfileSettingsFragment by taking one instance from the stored
 * provider and assigning it through the static injectPresenter helper.
 */
package ru.obretec.mobile.ebs.ui.profile_settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.profile_settings.ProfileSettingsPresenter;

@QualifierMetadata
@DaggerGenerated
public final class ProfileSettingsFragment_MembersInjector implements MembersInjector<ProfileSettingsFragment> {
  private final Provider<ProfileSettingsPresenter> presenterProvider;

  public ProfileSettingsFragment_MembersInjector(Provider<ProfileSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProfileSettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileSettingsFragment instance,
      ProfileSettingsPresenter presenter) {
    // Direct field write, so the field must not be private; a null presenter is stored as is, and
    // a null instance throws NullPointerException.
    instance.presenter = presenter;
  }
}
