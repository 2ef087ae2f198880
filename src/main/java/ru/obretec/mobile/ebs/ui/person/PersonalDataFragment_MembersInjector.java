/*
 * Dagger injector for PersonalDataFragment, built once with two providers and applied to each
 * fragment through injectMembers. The presenter it writes is the same field the fragment's Moxy
 * binder assigns in bind, so the fragment keeps whichever value is written later.
 */
package ru.obretec.mobile.ebs.ui.person;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.mobile.ebs.presentation.person.PersonalDataPresenter;

/**
 * Fills timeLogger and presenter of PersonalDataFragment by direct assignment, in that order.
 */
@QualifierMetadata
@DaggerGenerated
public final class PersonalDataFragment_MembersInjector implements MembersInjector<PersonalDataFragment> {
  private final Provider<ITimeLogger> timeLoggerProvider;

  private final Provider<PersonalDataPresenter> presenterProvider;

  public PersonalDataFragment_MembersInjector(Provider<ITimeLogger> timeLoggerProvider, Provider<PersonalDataPresenter> presenterProvider) {
    this.timeLoggerProvider = timeLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PersonalDataFragment instance) {
    injectTimeLogger(instance, timeLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectTimeLogger(PersonalDataFragment instance, ITimeLogger timeLogger) {
    instance.timeLogger = timeLogger;
  }

  /**
   * Static entry point for generated code that already holds a presenter; it assigns without any
   * checks, null included.
   */
  public static void injectPresenter(PersonalDataFragment instance, PersonalDataPresenter presenter) {
    instance.presenter = presenter;
  }
}
