/*
 * Injects a StartRngBioRegistrationFragment with its presenter and a time logger, each taken from
 * a separate provider held since construction. The presenter is assigned before the time logger,
 * and each assignment goes through a public static method that writes the field directly.
 */
package ru.obretec.mobile.ebs.ui.registration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.mobile.ebs.presentation.registration.StartRngBioRegistrationPresenter;

@QualifierMetadata
@DaggerGenerated
public final class StartRngBioRegistrationFragment_MembersInjector implements MembersInjector<StartRngBioRegistrationFragment> {
  private final Provider<StartRngBioRegistrationPresenter> presenterProvider;

  private final Provider<ITimeLogger> timeLoggerProvider;

  public StartRngBioRegistrationFragment_MembersInjector(
      Provider<StartRngBioRegistrationPresenter> presenterProvider,
      Provider<ITimeLogger> timeLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.timeLoggerProvider = timeLoggerProvider;
  }

  @Override
  public void injectMembers(StartRngBioRegistrationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // Runs only if the presenter lookup above returned normally; an exception there leaves
    // timeLogger unchanged.
    injectTimeLogger(instance, timeLoggerProvider.get());
  }

  public static void injectPresenter(StartRngBioRegistrationFragment instance,
      StartRngBioRegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTimeLogger(StartRngBioRegistrationFragment instance,
      ITimeLogger timeLogger) {
    instance.timeLogger = timeLogger;
  }
}
