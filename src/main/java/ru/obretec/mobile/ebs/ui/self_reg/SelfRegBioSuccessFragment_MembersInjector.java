/*
 * Supplies a SelfRegBioSuccessFragment with an ITimeLogger, fetched from the provider on each
 * injectMembers call and written straight into the fragment's field.
 */
package ru.obretec.mobile.ebs.ui.self_reg;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.common.ext.base.ITimeLogger;

@QualifierMetadata
@DaggerGenerated
public final class SelfRegBioSuccessFragment_MembersInjector implements MembersInjector<SelfRegBioSuccessFragment> {
  private final Provider<ITimeLogger> timeLoggerProvider;

  public SelfRegBioSuccessFragment_MembersInjector(Provider<ITimeLogger> timeLoggerProvider) {
    this.timeLoggerProvider = timeLoggerProvider;
  }

  @Override
  public void injectMembers(SelfRegBioSuccessFragment instance) {
    injectTimeLogger(instance, timeLoggerProvider.get());
  }

  /**
   * Static so a caller already holding a logger can set the field without a provider or an
   * injector instance.
   */
  public static void injectTimeLogger(SelfRegBioSuccessFragment instance, ITimeLogger timeLogger) {
    instance.timeLogger = timeLogger;
  }
}
