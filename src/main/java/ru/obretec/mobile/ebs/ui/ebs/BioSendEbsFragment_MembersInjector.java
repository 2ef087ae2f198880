/*
 * Dagger member injection for BioSendEbsFragment, in two steps: injectMembers fetches the
 * presenter, then injectPresenter stores it in the fragment.
 */
package ru.obretec.mobile.ebs.ui.ebs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.ebs.BioSendEbsPresenter;

/**
 * Fills BioSendEbsFragment.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class BioSendEbsFragment_MembersInjector implements MembersInjector<BioSendEbsFragment> {
  private final Provider<BioSendEbsPresenter> presenterProvider;

  public BioSendEbsFragment_MembersInjector(Provider<BioSendEbsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BioSendEbsFragment instance) {
    // get runs on every call, not when the injector is built; if it throws, the fragment's
    // presenter is left as it was.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BioSendEbsFragment instance, BioSendEbsPresenter presenter) {
    instance.presenter = presenter;
  }
}
