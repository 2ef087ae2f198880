/*
 * Dagger's member injector for AuthBioBottomSheetFragment. injectMembers takes one presenter from
 * the provider and hands it to the static injectPresenter, which writes it into the fragment.
 */
package ru.obretec.mobile.ebs.ui.bottom_sheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.bottom_sheet.AuthBioBottomSheetPresenter;

/**
 * Fills AuthBioBottomSheetFragment.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthBioBottomSheetFragment_MembersInjector implements MembersInjector<AuthBioBottomSheetFragment> {
  private final Provider<AuthBioBottomSheetPresenter> presenterProvider;

  public AuthBioBottomSheetFragment_MembersInjector(Provider<AuthBioBottomSheetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AuthBioBottomSheetFragment instance) {
    // Each call asks the provider again, so the provider decides whether the presenter is new or
    // shared. The Moxy binder writes the same field, so whichever runs last decides the instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AuthBioBottomSheetFragment instance, AuthBioBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }
}
