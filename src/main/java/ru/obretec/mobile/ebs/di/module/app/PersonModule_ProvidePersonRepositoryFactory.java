/*
 * Builds IPersonRepository values for the graph from a PersonModule and six dependency providers:
 * Gson, the core API provider, the person agreement API, the dev processor, the user response
 * cacher and the request events recorder. create is the only way to get an instance, and get()
 * resolves all six providers on each call before delegating to the static providePersonRepository.
 * That method forwards the values to the module's providePersonRepository in the same order and
 * turns a null result into an exception.
 */
package ru.obretec.mobile.ebs.di.module.app;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.base.person.data.remote.IPersonAgreementApi;
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.ebs.core.oldcore.api.person.repository.IPersonRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PersonModule_ProvidePersonRepositoryFactory implements Factory<IPersonRepository> {
  /**
   * Module that performs the construction; every other field is a provider, read only when get()
   * runs.
   */
  private final PersonModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<ICoreApiProvider> coreApiProvider;

  private final Provider<IPersonAgreementApi> personAgreementApiProvider;

  private final Provider<IDevProcessor> devProcessorProvider;

  private final Provider<IUserResponseCacher> userResponseCacherProvider;

  private final Provider<IRequestEventsRecorder> requestEventsRecorderProvider;

  /**
   * The constructor is private, so create is the only way to build the factory and to wire its
   * providers.
   */
  private PersonModule_ProvidePersonRepositoryFactory(PersonModule module,
      Provider<Gson> gsonProvider, Provider<ICoreApiProvider> coreApiProvider,
      Provider<IPersonAgreementApi> personAgreementApiProvider,
      Provider<IDevProcessor> devProcessorProvider,
      Provider<IUserResponseCacher> userResponseCacherProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.coreApiProvider = coreApiProvider;
    this.personAgreementApiProvider = personAgreementApiProvider;
    this.devProcessorProvider = devProcessorProvider;
    this.userResponseCacherProvider = userResponseCacherProvider;
    this.requestEventsRecorderProvider = requestEventsRecorderProvider;
  }

  @Override
  public IPersonRepository get() {
    // The providers are resolved in parameter order, Gson first and the request events recorder
    // last, and they are resolved again on every call because this class stores nothing.
    return providePersonRepository(module, gsonProvider.get(), coreApiProvider.get(), personAgreementApiProvider.get(), devProcessorProvider.get(), userResponseCacherProvider.get(), requestEventsRecorderProvider.get());
  }

  public static PersonModule_ProvidePersonRepositoryFactory create(PersonModule module,
      Provider<Gson> gsonProvider, Provider<ICoreApiProvider> coreApiProvider,
      Provider<IPersonAgreementApi> personAgreementApiProvider,
      Provider<IDevProcessor> devProcessorProvider,
      Provider<IUserResponseCacher> userResponseCacherProvider,
      Provider<IRequestEventsRecorder> requestEventsRecorderProvider) {
    return new PersonModule_ProvidePersonRepositoryFactory(module, gsonProvider, coreApiProvider, personAgreementApiProvider, devProcessorProvider, userResponseCacherProvider, requestEventsRecorderProvider);
  }

  /**
   * Callers that already hold concrete dependencies can call this directly and skip the Provider
   * wrappers. The argument order must match the module method, which takes the same six values
   * after the module instance.
   */
  public static IPersonRepository providePersonRepository(PersonModule instance, Gson gson,
      ICoreApiProvider coreApiProvider, IPersonAgreementApi personAgreementApi,
      IDevProcessor devProcessor, IUserResponseCacher userResponseCacher,
      IRequestEventsRecorder requestEventsRecorder) {
    // Throws NullPointerException when the module method returns null, so consumers of
    // IPersonRepository can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.providePersonRepository(gson, coreApiProvider, personAgreementApi, devProcessor, userResponseCacher, requestEventsRecorder));
  }
}
