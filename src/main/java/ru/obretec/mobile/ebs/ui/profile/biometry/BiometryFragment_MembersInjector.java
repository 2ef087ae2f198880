/*
 * Fills the presenter field of a BiometryFragment from a Dagger provider, so the fragment receives
 * its presenter after construction rather than through its constructor.
 */
package ru.obretec.mobile.ebs.ui.profile.biometry;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.profile.biometry.BiometryPresenter;

@QualifierMetadata
@DaggerGenerated
public final class BiometryFragment_MembersInjector implements MembersInjector<BiometryFragment> {
  /**
   * Queried on every injectMembers call; whether it hands back a new or a shared presenter depends
   * on how it was bound.
   */
  private final Provider<BiometryPresenter> presenterProvider;

  public BiometryFragment_MembersInjector(Provider<BiometryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BiometryFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BiometryFragment instance,
      BiometryPresenter presenter) {
    instance.presenter = presenter;
  }
}
