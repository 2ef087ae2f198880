/*
 * Dagger member injection for BioRecordEbsFragment: injectMembers asks the provider for a
 * presenter and passes it to the public static injectPresenter, which does the assignment.
 */
package ru.obretec.mobile.ebs.ui.ebs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.ebs.BioRecordEbsPresenter;

/**
 * Fills BioRecordEbsFragment.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class BioRecordEbsFragment_MembersInjector implements MembersInjector<BioRecordEbsFragment> {
  /**
   * A Provider rather than an instance, so each injectMembers call asks for the presenter anew,
   * and the binding's scope decides whether it is new.
   */
  private final Provider<BioRecordEbsPresenter> presenterProvider;

  public BioRecordEbsFragment_MembersInjector(Provider<BioRecordEbsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BioRecordEbsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BioRecordEbsFragment instance, BioRecordEbsPresenter presenter) {
    instance.presenter = presenter;
  }
}
