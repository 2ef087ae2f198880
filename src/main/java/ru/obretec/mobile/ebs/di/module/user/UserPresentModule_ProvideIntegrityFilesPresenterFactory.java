/*
 * Supplies an IntegrityFilesPresenter whose only dependency is a screen recorder. get() resolves
 * it, and the static proxy passes it to the module's provideIntegrityFilesPresenter, throwing
 * NullPointerException if the module returns null.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.presentation.integrity_check.files.IntegrityFilesPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideIntegrityFilesPresenterFactory
    implements Factory<IntegrityFilesPresenter> {
  private UserPresentModule module;

  /**
   * Raw provider; the cast in get() is where a binding of another type would fail with
   * ClassCastException.
   */
  private Provider screenRecorderProvider;

  /** Proxies {@link UserPresentModule#provideIntegrityFilesPresenter(IScreenRecorder)}. */
  public static IntegrityFilesPresenter provideIntegrityFilesPresenter(
      UserPresentModule instance, IScreenRecorder screenRecorder) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideIntegrityFilesPresenter(screenRecorder));
  }

  private UserPresentModule_ProvideIntegrityFilesPresenterFactory(UserPresentModule module,
      Provider screenRecorderProvider) {
    this.module = module;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  /**
   * Only entry point, as the constructor is private; the arguments are stored unchecked.
   */
  public static UserPresentModule_ProvideIntegrityFilesPresenterFactory create(UserPresentModule module,
      Provider screenRecorderProvider) {
    return new UserPresentModule_ProvideIntegrityFilesPresenterFactory(module, screenRecorderProvider);
  }

  @Override
  public IntegrityFilesPresenter get() {
    // Every call resolves the recorder again and asks the module for a presenter; this class
    // caches nothing.
    return provideIntegrityFilesPresenter(
        module, (IScreenRecorder) screenRecorderProvider.get());
  }
}
