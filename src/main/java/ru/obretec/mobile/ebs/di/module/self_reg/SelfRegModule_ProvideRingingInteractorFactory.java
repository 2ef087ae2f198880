/*
 * Supplies IRingingInteractor from SelfRegModule, given an Android Context and a schedulers
 * provider. create stores the module and both providers; each get() resolves the context first,
 * then the schedulers, and lets the module build the interactor. A null result from the module
 * becomes a NullPointerException from checkNotNullFromProvides, so callers never receive null.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfRegModule_ProvideRingingInteractorFactory implements Factory<IRingingInteractor> {
  private final SelfRegModule module;

  /**
   * Passed straight to the module; which Context arrives here depends on the binding supplying it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ISchedulersProvider> schedulersProviderProvider;

  private SelfRegModule_ProvideRingingInteractorFactory(SelfRegModule module,
      Provider<Context> contextProvider, Provider<ISchedulersProvider> schedulersProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  @Override
  public IRingingInteractor get() {
    // Nothing is cached: a second get() fetches both dependencies again and calls the module
    // again.
    return provideRingingInteractor(module, contextProvider.get(), schedulersProviderProvider.get());
  }

  public static SelfRegModule_ProvideRingingInteractorFactory create(SelfRegModule module,
      Provider<Context> contextProvider, Provider<ISchedulersProvider> schedulersProviderProvider) {
    return new SelfRegModule_ProvideRingingInteractorFactory(module, contextProvider, schedulersProviderProvider);
  }

  public static IRingingInteractor provideRingingInteractor(SelfRegModule instance, Context context,
      ISchedulersProvider schedulersProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRingingInteractor(context, schedulersProvider));
  }
}
