/*
 * Injects a BioQueuedFragment with a BioQueuedPresenter and an ITimeLogger from two providers
 * given at construction. injectMembers sets the presenter first and the logger second, each
 * through a static helper that assigns the field.
 */
package ru.obretec.mobile.ebs.ui.self_reg.bioQueued;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.mobile.ebs.presentation.self_reg.bioQueued.BioQueuedPresenter;

@QualifierMetadata
@DaggerGenerated
public final class BioQueuedFragment_MembersInjector implements MembersInjector<BioQueuedFragment> {
  private final Provider<BioQueuedPresenter> presenterProvider;

  private final Provider<ITimeLogger> timeLoggerProvider;

  public BioQueuedFragment_MembersInjector(Provider<BioQueuedPresenter> presenterProvider,
      Provider<ITimeLogger> timeLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.timeLoggerProvider = timeLoggerProvider;
  }

  @Override
  public void injectMembers(BioQueuedFragment instance) {
    // Both providers are queried anew on every call, so repeating injection on one fragment can
    // swap in different instances, depending on how they were bound.
    injectPresenter(instance, presenterProvider.get());
    injectTimeLogger(instance, timeLoggerProvider.get());
  }

  public static void injectPresenter(BioQueuedFragment instance,
      BioQueuedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTimeLogger(BioQueuedFragment instance, ITimeLogger timeLogger) {
    instance.timeLogger = timeLogger;
  }
}
