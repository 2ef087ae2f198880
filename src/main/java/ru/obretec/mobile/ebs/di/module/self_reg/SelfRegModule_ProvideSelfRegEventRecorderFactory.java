/*
 * Supplies ISelfRegEventRecorder, which SelfRegModule builds from a metrics-saving interactor.
 * create stores the module and that interactor's provider; each get() resolves the interactor and
 * hands it to the module through the static method. A null recorder from the module makes
 * checkNotNullFromProvides throw NullPointerException.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor;
import ru.obretec.ebs.core.logging.api.domain.recorder.ISelfRegEventRecorder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfRegModule_ProvideSelfRegEventRecorderFactory implements Factory<ISelfRegEventRecorder> {
  private final SelfRegModule module;

  /**
   * Supplies the one argument the module needs to build the recorder.
   */
  private final Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider;

  private SelfRegModule_ProvideSelfRegEventRecorderFactory(SelfRegModule module,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
    this.module = module;
    this.savingMetricsInteractorProvider = savingMetricsInteractorProvider;
  }

  @Override
  public ISelfRegEventRecorder get() {
    // The factory keeps no recorder, so each call resolves the interactor and invokes the module
    // again.
    return provideSelfRegEventRecorder(module, savingMetricsInteractorProvider.get());
  }

  public static SelfRegModule_ProvideSelfRegEventRecorderFactory create(SelfRegModule module,
      Provider<ISavingMetricsInteractor> savingMetricsInteractorProvider) {
    return new SelfRegModule_ProvideSelfRegEventRecorderFactory(module, savingMetricsInteractorProvider);
  }

  public static ISelfRegEventRecorder provideSelfRegEventRecorder(SelfRegModule instance,
      ISavingMetricsInteractor savingMetricsInteractor) {
    // Returns the module's recorder unchanged once it is known to be non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfRegEventRecorder(savingMetricsInteractor));
  }
}
