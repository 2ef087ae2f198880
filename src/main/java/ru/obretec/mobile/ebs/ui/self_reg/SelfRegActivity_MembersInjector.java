/*
 * Hands a SelfRegActivity its time logger: injectMembers reads one ITimeLogger from the stored
 * provider and writes it into the activity's timeLogger field.
 */
package ru.obretec.mobile.ebs.ui.self_reg;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.common.ext.base.ITimeLogger;

@QualifierMetadata
@DaggerGenerated
public final class SelfRegActivity_MembersInjector implements MembersInjector<SelfRegActivity> {
  private final Provider<ITimeLogger> timeLoggerProvider;

  public SelfRegActivity_MembersInjector(Provider<ITimeLogger> timeLoggerProvider) {
    this.timeLoggerProvider = timeLoggerProvider;
  }

  @Override
  public void injectMembers(SelfRegActivity instance) {
    injectTimeLogger(instance, timeLoggerProvider.get());
  }

  /**
   * Stores the argument without checks, so a null logger from the provider ends up in the field.
   */
  public static void injectTimeLogger(SelfRegActivity instance, ITimeLogger timeLogger) {
    instance.timeLogger = timeLogger;
  }
}
