/*
 * Supplies an IGostRequestInteractor through EsiaModule.provideGostEsiaController. It uses an
 * IGostRequestRepository, a GostSessionCookieHandler, an IEsiaWebViewEventsRecorder and an Android
 * Context. The public constructor and create both store the module and the four providers. get()
 * resolves them in that order, calls the module and applies a non-null check.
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
public final class EsiaModule_ProvideGostEsiaControllerFactory
    implements Factory<IGostRequestInteractor> {
  /**
   * The module reference and the four providers are set once in the constructor and only read by
   * get().
   */
  private EsiaModule module;

  private Provider<IGostRequestRepository> repositoryProvider;

  private Provider<GostSessionCookieHandler> handlerProvider;

  private Provider<IEsiaWebViewEventsRecorder> recorderProvider;

  private Provider<Context> contextProvider;

  /**
   * Public, unlike the private constructor in EsiaModule_ProvideEsiaControllerFactory, so callers
   * can build this factory directly with new as well as through create.
   */
  public EsiaModule_ProvideGostEsiaControllerFactory(EsiaModule module,
      Provider<IGostRequestRepository> repositoryProvider,
      Provider<GostSessionCookieHandler> handlerProvider,
      Provider<IEsiaWebViewEventsRecorder> recorderProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.handlerProvider = handlerProvider;
    this.recorderProvider = recorderProvider;
    this.contextProvider = contextProvider;
  }

  public static EsiaModule_ProvideGostEsiaControllerFactory create(EsiaModule module,
      Provider<IGostRequestRepository> repositoryProvider,
      Provider<GostSessionCookieHandler> handlerProvider,
      Provider<IEsiaWebViewEventsRecorder> recorderProvider, Provider<Context> contextProvider) {
    return new EsiaModule_ProvideGostEsiaControllerFactory(module, repositoryProvider, handlerProvider, recorderProvider, contextProvider);
  }

  @Override
  public IGostRequestInteractor get() {
    // Takes the same four inputs as EsiaModule_ProvideEsiaControllerFactory but calls
    // provideGostEsiaController instead of provideEsiaController. A null from it throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGostEsiaController(repositoryProvider.get(), handlerProvider.get(), recorderProvider.get(), contextProvider.get()));
  }

  /**
   * Static path for callers holding ready objects; it skips the providers but keeps the null
   * check.
   */
  public static IGostRequestInteractor provideGostEsiaController(EsiaModule instance,
      IGostRequestRepository repository, GostSessionCookieHandler handler,
      IEsiaWebViewEventsRecorder recorder, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGostEsiaController(repository, handler, recorder, context));
  }
}
