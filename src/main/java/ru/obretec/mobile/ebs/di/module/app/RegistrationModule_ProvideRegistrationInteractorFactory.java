/*
 * Lets Dagger build an IRegistrationInteractor from RegistrationModule. create() stores the module
 * and nine dependency providers. get() pulls one value from each provider and passes them to the
 * static provideRegistrationInteractor, which calls the module method and rejects a null result.
 * The factory caches nothing, so each get() returns whatever the module method produces for that
 * call. Whether the dependencies are fresh or reused depends on the providers passed in: a scoped
 * provider returns its stored instance, while an unscoped one builds a new one. The
 * ISecurityInteractor dependency is a type that SecurityModule in this document also binds.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.ISecurityEventRecorder;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.person.repository.IPersonRepository;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.repository.IAuthIdentityProviderRepository;
import ru.obretec.ebs.core.oldcore.api.registration.repository.IRegistrationRepository;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor;
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor;

/**
 * Supplies IRegistrationInteractor from RegistrationModule. The repository is the core
 * registration repository, not the SKZI one SecurityModule builds.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegistrationModule_ProvideRegistrationInteractorFactory implements Factory<IRegistrationInteractor> {
  // This is kept because the module method is an instance method and needs a receiver.
  private final RegistrationModule module;

  // The nine providers that follow match the module method's parameters one to one and are stored
  // in the same order.
  private final Provider<IRegistrationRepository> registrationRepositoryProvider;

  private final Provider<IPersonRepository> personRepositoryProvider;

  private final Provider<ISchedulersProvider> schedulersProviderProvider;

  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<IParamsInteractor> paramsInteractorProvider;

  // This feeds the security interactor into registration, so each get() can also trigger a build
  // of the security stack, depending on how this provider is wired.
  private final Provider<ISecurityInteractor> securityInteractorProvider;

  private final Provider<IAuthIdentityProviderRepository> authIdentityProviderRepositoryProvider;

  private final Provider<ISecurityEventRecorder> securityRecorderProvider;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  // The constructor is private so that create() is the only way to build the factory. Each
  // argument is stored as given without a null check, so a null provider would only fail with a
  // NullPointerException when get() calls it.
  private RegistrationModule_ProvideRegistrationInteractorFactory(RegistrationModule module, Provider<IRegistrationRepository> registrationRepositoryProvider, Provider<IPersonRepository> personRepositoryProvider, Provider<ISchedulersProvider> schedulersProviderProvider, Provider<IAppInteractor> appInteractorProvider, Provider<IParamsInteractor> paramsInteractorProvider, Provider<ISecurityInteractor> securityInteractorProvider, Provider<IAuthIdentityProviderRepository> authIdentityProviderRepositoryProvider, Provider<ISecurityEventRecorder> securityRecorderProvider, Provider<IAppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.personRepositoryProvider = personRepositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.paramsInteractorProvider = paramsInteractorProvider;
    this.securityInteractorProvider = securityInteractorProvider;
    this.authIdentityProviderRepositoryProvider = authIdentityProviderRepositoryProvider;
    this.securityRecorderProvider = securityRecorderProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  // Java evaluates the arguments left to right, so the providers are called in parameter order. A
  // provider that throws stops the call before later providers are asked and before the module
  // method runs.
  @Override
  public IRegistrationInteractor get() {
    return provideRegistrationInteractor(module, registrationRepositoryProvider.get(), personRepositoryProvider.get(), schedulersProviderProvider.get(), appInteractorProvider.get(), paramsInteractorProvider.get(), securityInteractorProvider.get(), authIdentityProviderRepositoryProvider.get(), securityRecorderProvider.get(), appStateRepositoryProvider.get());
  }

  // The component uses this static entry point to build the factory; it forwards every argument
  // unchanged to the private constructor.
  public static RegistrationModule_ProvideRegistrationInteractorFactory create(RegistrationModule module, Provider<IRegistrationRepository> registrationRepositoryProvider, Provider<IPersonRepository> personRepositoryProvider, Provider<ISchedulersProvider> schedulersProviderProvider, Provider<IAppInteractor> appInteractorProvider, Provider<IParamsInteractor> paramsInteractorProvider, Provider<ISecurityInteractor> securityInteractorProvider, Provider<IAuthIdentityProviderRepository> authIdentityProviderRepositoryProvider, Provider<ISecurityEventRecorder> securityRecorderProvider, Provider<IAppStateRepository> appStateRepositoryProvider) {
    return new RegistrationModule_ProvideRegistrationInteractorFactory(module, registrationRepositoryProvider, personRepositoryProvider, schedulersProviderProvider, appInteractorProvider, paramsInteractorProvider, securityInteractorProvider, authIdentityProviderRepositoryProvider, securityRecorderProvider, appStateRepositoryProvider);
  }

  // This is static so the module method can be called directly with ready values, without a
  // factory or providers; get() uses this same path.
  public static IRegistrationInteractor provideRegistrationInteractor(RegistrationModule instance, IRegistrationRepository registrationRepository, IPersonRepository personRepository, ISchedulersProvider schedulersProvider, IAppInteractor appInteractor, IParamsInteractor paramsInteractor, ISecurityInteractor securityInteractor, IAuthIdentityProviderRepository authIdentityProviderRepository, ISecurityEventRecorder securityRecorder, IAppStateRepository appStateRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the binding is not marked nullable. Otherwise it returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationInteractor(registrationRepository, personRepository, schedulersProvider, appInteractor, paramsInteractor, securityInteractor, authIdentityProviderRepository, securityRecorder, appStateRepository));
  }
}
