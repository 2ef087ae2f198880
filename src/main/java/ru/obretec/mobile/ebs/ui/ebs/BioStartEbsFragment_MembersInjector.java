/*
 * Injects BioStartEbsFragment's presenter for Dagger: the constructor keeps a provider, and each
 * injectMembers call takes one presenter from it and stores it through injectPresenter.
 */
package ru.obretec.mobile.ebs.ui.ebs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.ebs.BioStartEbsPresenter;

/**
 * Fills BioStartEbsFragment.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class BioStartEbsFragment_MembersInjector implements MembersInjector<BioStartEbsFragment> {
  private final Provider<BioStartEbsPresenter> presenterProvider;

  public BioStartEbsFragment_MembersInjector(Provider<BioStartEbsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BioStartEbsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so the assignment can be made with a presenter obtained elsewhere, without
   * this injector.
   */
  public static void injectPresenter(BioStartEbsFragment instance, BioStartEbsPresenter presenter) {
    instance.presenter = presenter;
  }
}
