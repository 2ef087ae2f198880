/*
 * Sets the time logger on a SelfRegBaseOnboardingFragment whose view type T extends
 * SelfRegBaseOnboardingView. The single provider is read once per injectMembers call, and the
 * value is stored by a static method.
 */
package ru.obretec.mobile.ebs.ui.self_reg.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.base.SelfRegBaseOnboardingView;

@QualifierMetadata
@DaggerGenerated
public final class SelfRegBaseOnboardingFragment_MembersInjector<T extends SelfRegBaseOnboardingView> implements MembersInjector<SelfRegBaseOnboardingFragment<T>> {
  private final Provider<ITimeLogger> timeLoggerProvider;

  public SelfRegBaseOnboardingFragment_MembersInjector(Provider<ITimeLogger> timeLoggerProvider) {
    this.timeLoggerProvider = timeLoggerProvider;
  }

  @Override
  public void injectMembers(SelfRegBaseOnboardingFragment<T> instance) {
    injectTimeLogger(instance, timeLoggerProvider.get());
  }

  /**
   * Declared with the raw fragment type so the same helper works whatever T a subclass chooses.
   */
  public static void injectTimeLogger(
      SelfRegBaseOnboardingFragment instance, ITimeLogger timeLogger) {
    instance.timeLogger = timeLogger;
  }
}
