/*
 * Supplies the IStartSelfRegDeepLinkRouting by passing seven collaborators to
 * AppModule.provideStartSelfRegDeepLinkHandler: the app router, app interactor, person interactor,
 * PIN auth interactor, external agreement interactor, registration interactor and app state
 * repository. create captures the module and the seven providers. get resolves all of them and
 * delegates to the static proxy, which calls the module and rejects a null result. All seven
 * dependencies are resolved again on every call.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.person.interactor.IPersonInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.data.ext_agreement.handler.IStartSelfRegDeepLinkRouting;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideStartSelfRegDeepLinkHandlerFactory implements Factory<IStartSelfRegDeepLinkRouting> {
  // The module whose provides method builds the routing; the same instance serves every call to
  // get.
  private final AppModule module;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<IPersonInteractor> personInteractorProvider;

  private final Provider<IPinAuthInteractor> pinAuthInteractorProvider;

  private final Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider;

  private final Provider<IRegistrationInteractor> registrationInteractorProvider;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  // Only create calls this; it keeps the seven providers unresolved, so creating the factory
  // builds none of the interactors or the router.
  private AppModule_ProvideStartSelfRegDeepLinkHandlerFactory(AppModule module,
      Provider<AppRouter> appRouterProvider, Provider<IAppInteractor> appInteractorProvider,
      Provider<IPersonInteractor> personInteractorProvider,
      Provider<IPinAuthInteractor> pinAuthInteractorProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.appRouterProvider = appRouterProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.personInteractorProvider = personInteractorProvider;
    this.pinAuthInteractorProvider = pinAuthInteractorProvider;
    this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public IStartSelfRegDeepLinkRouting get() {
    // All seven providers are resolved before the module is called, left to right in
    // constructor-parameter order. If one throws, the later ones are never asked and no routing is
    // produced. Since nothing is cached, each call builds from freshly resolved values.
    return proxyProvideStartSelfRegDeepLinkHandler(module, appRouterProvider.get(), appInteractorProvider.get(), personInteractorProvider.get(), pinAuthInteractorProvider.get(), externalAgreementInteractorProvider.get(), registrationInteractorProvider.get(), appStateRepositoryProvider.get());
  }

  public static AppModule_ProvideStartSelfRegDeepLinkHandlerFactory create(AppModule module,
      Provider<AppRouter> appRouterProvider, Provider<IAppInteractor> appInteractorProvider,
      Provider<IPersonInteractor> personInteractorProvider,
      Provider<IPinAuthInteractor> pinAuthInteractorProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    // Each of the seven provider parameters has a distinct type, so passing them in the wrong
    // order fails to compile rather than wiring the wrong dependency.
    return new AppModule_ProvideStartSelfRegDeepLinkHandlerFactory(module, appRouterProvider, appInteractorProvider, personInteractorProvider, pinAuthInteractorProvider, externalAgreementInteractorProvider, registrationInteractorProvider, appStateRepositoryProvider);
  }

  public static IStartSelfRegDeepLinkRouting proxyProvideStartSelfRegDeepLinkHandler(
      AppModule instance, AppRouter appRouter, IAppInteractor appInteractor,
      IPersonInteractor personInteractor, IPinAuthInteractor pinAuthInteractor,
      IExternalAgreementInteractor externalAgreementInteractor,
      IRegistrationInteractor registrationInteractor, IAppStateRepository appStateRepository) {
    // A null routing from the module throws NullPointerException here instead of reaching the
    // injection site.
    return (IStartSelfRegDeepLinkRouting) Preconditions.checkNotNullFromProvides(instance.provideStartSelfRegDeepLinkHandler(appRouter, appInteractor, personInteractor, pinAuthInteractor, externalAgreementInteractor, registrationInteractor, appStateRepository));
  }
}
