/*
 * Dagger's member injector for NoEsiaBioStatusBottomSheetFragment. It keeps a provider, and on
 * each injectMembers call it assigns one presenter from it to the fragment through the static
 * injectPresenter.
 */
package ru.obretec.mobile.ebs.ui.bottom_sheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.bottom_sheet.noEsiaGuide.NoEsiaBioStatusBottomSheetPresenter;

/**
 * Fills NoEsiaBioStatusBottomSheetFragment.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class NoEsiaBioStatusBottomSheetFragment_MembersInjector implements MembersInjector<NoEsiaBioStatusBottomSheetFragment> {
  private final Provider<NoEsiaBioStatusBottomSheetPresenter> presenterProvider;

  public NoEsiaBioStatusBottomSheetFragment_MembersInjector(Provider<NoEsiaBioStatusBottomSheetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NoEsiaBioStatusBottomSheetFragment instance) {
    // The Moxy binder for this fragment assigns the same presenter field. When both run, the
    // instance written last is the one the fragment uses; the two need not be the same object.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NoEsiaBioStatusBottomSheetFragment instance, NoEsiaBioStatusBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }
}
