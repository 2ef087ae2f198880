/*
 * Assigns the presenter of a PhonePermissionWarningFragment from a provider passed in at
 * construction; injectMembers pulls one presenter per call and delegates the write to
 * injectPresenter.
 */
package ru.obretec.mobile.ebs.ui.registration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.registration.PhonePermissionWarningPresenter;

@QualifierMetadata
@DaggerGenerated
public final class PhonePermissionWarningFragment_MembersInjector implements MembersInjector<PhonePermissionWarningFragment> {
  private final Provider<PhonePermissionWarningPresenter> presenterProvider;

  public PhonePermissionWarningFragment_MembersInjector(
      Provider<PhonePermissionWarningPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Calling this again on the same fragment replaces the presenter with whatever the provider
   * returns next.
   */
  @Override
  public void injectMembers(PhonePermissionWarningFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PhonePermissionWarningFragment instance,
      PhonePermissionWarningPresenter presenter) {
    instance.presenter = presenter;
  }
}
