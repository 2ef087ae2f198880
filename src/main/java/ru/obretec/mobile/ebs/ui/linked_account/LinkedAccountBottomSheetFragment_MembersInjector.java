/*
 * Dagger member injection for LinkedAccountBottomSheetFragment, which has a single injected field:
 * injectMembers fetches the presenter from its provider and injectPresenter writes it.
 */
package ru.obretec.mobile.ebs.ui.linked_account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.linked_account.LinkedAccountBottomSheetPresenter;

/**
 * Fills LinkedAccountBottomSheetFragment.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class LinkedAccountBottomSheetFragment_MembersInjector implements MembersInjector<LinkedAccountBottomSheetFragment> {
  private final Provider<LinkedAccountBottomSheetPresenter> presenterProvider;

  /**
   * Stores the provider only; no presenter exists until injection.
   */
  public LinkedAccountBottomSheetFragment_MembersInjector(Provider<LinkedAccountBottomSheetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LinkedAccountBottomSheetFragment instance) {
    // A fresh get on each call; whether it returns the same presenter each time depends on how the
    // binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LinkedAccountBottomSheetFragment instance, LinkedAccountBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }
}
