/*
 * Supplies an IGostRequestInteractor through EsiaModule.provideEsiaController. It feeds the module
 * an IGostRequestRepository, a GostSessionCookieHandler, an IEsiaWebViewEventsRecorder and an
 * Android Context. The private constructor is reached only through create. Each get() resolves the
 * four providers in that order and passes the module's result through a non-null check.
 */
package ru.obretec.mobile.ebs.di.module.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.esia.controllers.IGostRequestInteractor;
import ru.obretec.ebs.common.esia.cookie.GostSessionCookieHandler;
import ru.obretec.ebs.common.esia.repository.IGostRequestRepository;
import ru.obretec.ebs.core.logging.api.domain.recorder.IEsiaWebViewEventsRecorder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EsiaModule_ProvideEsiaControllerFactory
    implements Factory<IGostRequestInteractor> {
  private EsiaModule module;

  private Provider<IGostRequestRepository> repositoryProvider;

  private Provider<GostSessionCookieHandler> handlerProvider;

  private Provider<IEsiaWebViewEventsRecorder> recorderProvider;

  /**
   * The Context is resolved on each get() like the other inputs, so which Context arrives depends
   * on what is bound for it.
   */
  private Provider<Context> contextProvider;

  private EsiaModule_ProvideEsiaControllerFactory(EsiaModule module,
      Provider<IGostRequestRepository> repositoryProvider,
      Provider<GostSessionCookieHandler> handlerProvider,
      Provider<IEsiaWebViewEventsRecorder> recorderProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.handlerProvider = handlerProvider;
    this.recorderProvider = recorderProvider;
    this.contextProvider = contextProvider;
  }

  public static EsiaModule_ProvideEsiaControllerFactory create(EsiaModule module,
      Provider<IGostRequestRepository> repositoryProvider,
      Provider<GostSessionCookieHandler> handlerProvider,
      Provider<IEsiaWebViewEventsRecorder> recorderProvider, Provider<Context> contextProvider) {
    return new EsiaModule_ProvideEsiaControllerFactory(module, repositoryProvider, handlerProvider, recorderProvider, contextProvider);
  }

  @Override
  public IGostRequestInteractor get() {
    // Takes the same inputs as EsiaModule_ProvideGostEsiaControllerFactory but calls
    // provideEsiaController instead, so the two factories may yield different interactors for the
    // same type. A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideEsiaController(repositoryProvider.get(), handlerProvider.get(), recorderProvider.get(), contextProvider.get()));
  }

  /**
   * Static path for callers holding ready objects; the parameters go to the module in the same
   * order that get() uses.
   */
  public static IGostRequestInteractor provideEsiaController(EsiaModule instance,
      IGostRequestRepository repository, GostSessionCookieHandler handler,
      IEsiaWebViewEventsRecorder recorder, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideEsiaController(repository, handler, recorder, context));
  }
}
