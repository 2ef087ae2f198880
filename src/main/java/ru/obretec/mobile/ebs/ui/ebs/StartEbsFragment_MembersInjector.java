/*
 * Dagger member injection for StartEbsFragment: injectMembers takes a presenter from the provider
 * and assigns it through injectPresenter.
 */
package ru.obretec.mobile.ebs.ui.ebs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.ebs.StartEbsPresenter;

/**
 * Fills StartEbsFragment.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class StartEbsFragment_MembersInjector implements MembersInjector<StartEbsFragment> {
  private final Provider<StartEbsPresenter> presenterProvider;

  public StartEbsFragment_MembersInjector(Provider<StartEbsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StartEbsFragment instance) {
    // The provider is asked on each call; its scope decides whether repeated injections share one
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StartEbsFragment instance, StartEbsPresenter presenter) {
    // The field is assigned as given, with no null check on the presenter.
    instance.presenter = presenter;
  }
}
