/*
 * Gives an ErrorView its presenter: injectMembers takes one ErrorPresenter from the provider and
 * hands it to the static injectPresenter, which writes the field.
 */
package ru.obretec.mobile.ebs.ui.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.error.ErrorPresenter;

/**
 * Fills ErrorView.presenter by direct assignment; the field must stay non-private and visible from
 * this package.
 */
@QualifierMetadata
@DaggerGenerated
public final class ErrorView_MembersInjector implements MembersInjector<ErrorView> {
  private final Provider<ErrorPresenter> presenterProvider;

  public ErrorView_MembersInjector(Provider<ErrorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ErrorView instance) {
    // The provider is asked again on every call, so whether two views share a presenter depends on
    // how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ErrorView instance, ErrorPresenter presenter) {
    instance.presenter = presenter;
  }
}
