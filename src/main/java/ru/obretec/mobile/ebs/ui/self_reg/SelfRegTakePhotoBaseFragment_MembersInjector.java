/*
 * Injects the time logger into a SelfRegTakePhotoBaseFragment for any view type T that extends
 * SelfRegBioTakePhotoBaseView; the type parameter only matters for injectMembers, since the field
 * write itself does not depend on T.
 */
package ru.obretec.mobile.ebs.ui.self_reg;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePhotoBaseView;

@QualifierMetadata
@DaggerGenerated
public final class SelfRegTakePhotoBaseFragment_MembersInjector<T extends SelfRegBioTakePhotoBaseView> implements MembersInjector<SelfRegTakePhotoBaseFragment<T>> {
  private final Provider<ITimeLogger> timeLoggerProvider;

  public SelfRegTakePhotoBaseFragment_MembersInjector(Provider<ITimeLogger> timeLoggerProvider) {
    this.timeLoggerProvider = timeLoggerProvider;
  }

  @Override
  public void injectMembers(SelfRegTakePhotoBaseFragment<T> instance) {
    injectTimeLogger(instance, timeLoggerProvider.get());
  }

  /**
   * Takes the raw fragment type, so one static method serves every type argument.
   */
  public static void injectTimeLogger(
      SelfRegTakePhotoBaseFragment instance, ITimeLogger timeLogger) {
    instance.timeLogger = timeLogger;
  }
}
