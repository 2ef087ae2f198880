/*
 * Dagger member injection for EbsTwoFactorAuthPhotoFragment: each injectMembers call takes a
 * presenter from the stored provider and assigns it through the static injectPresenter.
 */
package ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoPresenter;

/**
 * Fills EbsTwoFactorAuthPhotoFragment.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class EbsTwoFactorAuthPhotoFragment_MembersInjector implements MembersInjector<EbsTwoFactorAuthPhotoFragment> {
  /**
   * Kept as a Provider, so nothing is created when the injector is built, only when injectMembers
   * runs.
   */
  private final Provider<EbsTwoFactorAuthPhotoPresenter> presenterProvider;

  public EbsTwoFactorAuthPhotoFragment_MembersInjector(Provider<EbsTwoFactorAuthPhotoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EbsTwoFactorAuthPhotoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EbsTwoFactorAuthPhotoFragment instance, EbsTwoFactorAuthPhotoPresenter presenter) {
    // Assigns as given, with no check on the presenter passed in.
    instance.presenter = presenter;
  }
}
