/*
 * Provides a SplashScreenFragment with its time logger by reading one ITimeLogger from the stored
 * provider per injectMembers call and writing it to the fragment's field.
 */
package ru.obretec.mobile.ebs.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.common.ext.base.ITimeLogger;

@QualifierMetadata
@DaggerGenerated
public final class SplashScreenFragment_MembersInjector implements MembersInjector<SplashScreenFragment> {
  private final Provider<ITimeLogger> timeLoggerProvider;

  public SplashScreenFragment_MembersInjector(Provider<ITimeLogger> timeLoggerProvider) {
    this.timeLoggerProvider = timeLoggerProvider;
  }

  @Override
  public void injectMembers(SplashScreenFragment instance) {
    injectTimeLogger(instance, timeLoggerProvider.get());
  }

  /**
   * Assigns without checks; the fragment's timeLogger field must not be private for this write to
   * compile.
   */
  public static void injectTimeLogger(SplashScreenFragment instance, ITimeLogger timeLogger) {
    instance.timeLogger = timeLogger;
  }
}
