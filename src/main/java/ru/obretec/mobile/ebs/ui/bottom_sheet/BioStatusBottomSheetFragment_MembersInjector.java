/*
 * Supplies BioStatusBottomSheetFragment's presenter from a Dagger provider. injectMembers pulls
 * one instance per call and passes it to injectPresenter.
 */
package ru.obretec.mobile.ebs.ui.bottom_sheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.bottom_sheet.BioStatusBottomSheetPresenter;

/**
 * Fills BioStatusBottomSheetFragment.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class BioStatusBottomSheetFragment_MembersInjector implements MembersInjector<BioStatusBottomSheetFragment> {
  /**
   * Set once in the constructor and only read afterwards, once per injectMembers call.
   */
  private final Provider<BioStatusBottomSheetPresenter> presenterProvider;

  public BioStatusBottomSheetFragment_MembersInjector(Provider<BioStatusBottomSheetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BioStatusBottomSheetFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It assigns the given presenter
   * without any check, replacing whatever the field held.
   */
  public static void injectPresenter(BioStatusBottomSheetFragment instance, BioStatusBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }
}
