/*
 * Dagger injector for WelcomePinCodeFragment. The component creates it with a time logger provider
 * and a presenter provider, then calls injectMembers on each fragment instance. Each of the two
 * static methods writes one field directly, so both fields must be non-private.
 */
package ru.obretec.mobile.ebs.ui.pin;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.mobile.ebs.presentation.pin.WelcomePinCodePresenter;

/**
 * Fills timeLogger and presenter of WelcomePinCodeFragment by direct assignment, in that order.
 */
@QualifierMetadata
@DaggerGenerated
public final class WelcomePinCodeFragment_MembersInjector implements MembersInjector<WelcomePinCodeFragment> {
  /**
   * Read once per injectMembers call and never cached here.
   */
  private final Provider<ITimeLogger> timeLoggerProvider;

  private final Provider<WelcomePinCodePresenter> presenterProvider;

  public WelcomePinCodeFragment_MembersInjector(Provider<ITimeLogger> timeLoggerProvider, Provider<WelcomePinCodePresenter> presenterProvider) {
    this.timeLoggerProvider = timeLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WelcomePinCodeFragment instance) {
    // If the logger provider throws, the presenter is never fetched or set.
    injectTimeLogger(instance, timeLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectTimeLogger(WelcomePinCodeFragment instance, ITimeLogger timeLogger) {
    instance.timeLogger = timeLogger;
  }

  public static void injectPresenter(WelcomePinCodeFragment instance, WelcomePinCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
