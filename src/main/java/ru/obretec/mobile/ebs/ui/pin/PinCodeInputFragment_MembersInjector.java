/*
 * Dagger injector for PinCodeInputFragment. The component hands it a presenter provider, and each
 * injectMembers call then gets a presenter from that provider and passes it to injectPresenter,
 * which the generated component can also call directly.
 */
package ru.obretec.mobile.ebs.ui.pin;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.pin.PinCodeInputPresenter;

/**
 * Fills PinCodeInputFragment.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class PinCodeInputFragment_MembersInjector implements MembersInjector<PinCodeInputFragment> {
  private final Provider<PinCodeInputPresenter> presenterProvider;

  public PinCodeInputFragment_MembersInjector(Provider<PinCodeInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PinCodeInputFragment instance) {
    // If the provider throws, the exception propagates from here and the field stays unset.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PinCodeInputFragment instance, PinCodeInputPresenter presenter) {
    instance.presenter = presenter;
  }
}
