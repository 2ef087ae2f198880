/*
 * Supplies ITerminateSelfRegInteractor by calling SelfRegModule's no-argument method, with no
 * other dependencies.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfRegModule_ProvideTerminateSelfRegInteractorFactory implements Factory<ITerminateSelfRegInteractor> {
  /**
   * The module is the sole state this factory holds; there are no providers to resolve.
   */
  private final SelfRegModule module;

  private SelfRegModule_ProvideTerminateSelfRegInteractorFactory(SelfRegModule module) {
    this.module = module;
  }

  @Override
  public ITerminateSelfRegInteractor get() {
    // The factory keeps no instance between calls; each call asks the module again.
    return provideTerminateSelfRegInteractor(module);
  }

  public static SelfRegModule_ProvideTerminateSelfRegInteractorFactory create(SelfRegModule module) {
    return new SelfRegModule_ProvideTerminateSelfRegInteractorFactory(module);
  }

  /**
   * Static path that needs only the module. Its result passes through Preconditions.checkNotNullFromProvides.
   */
  public static ITerminateSelfRegInteractor provideTerminateSelfRegInteractor(SelfRegModule instance) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTerminateSelfRegInteractor());
  }
}
