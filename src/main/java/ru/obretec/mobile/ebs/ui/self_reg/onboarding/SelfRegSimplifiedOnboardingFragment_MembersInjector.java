/*
 * Assigns a SelfRegSimplifiedOnboardingPresenter to a SelfRegSimplifiedOnboardingFragment. The
 * presenter provider is kept from construction, and each injectMembers call takes one presenter
 * from it and passes it to injectPresenter.
 */
package ru.obretec.mobile.ebs.ui.self_reg.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.simplified.SelfRegSimplifiedOnboardingPresenter;

@QualifierMetadata
@DaggerGenerated
public final class SelfRegSimplifiedOnboardingFragment_MembersInjector implements MembersInjector<SelfRegSimplifiedOnboardingFragment> {
  private final Provider<SelfRegSimplifiedOnboardingPresenter> presenterProvider;

  public SelfRegSimplifiedOnboardingFragment_MembersInjector(
      Provider<SelfRegSimplifiedOnboardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SelfRegSimplifiedOnboardingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * No checks: a null presenter is stored as is, and a null fragment fails with
   * NullPointerException at the field write.
   */
  public static void injectPresenter(SelfRegSimplifiedOnboardingFragment instance,
      SelfRegSimplifiedOnboardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
