/*
 * Supplies the IErrorInteractor binding by passing eight collaborators to
 * ErrorHandlerModule.provideErrorInteractor: app, params, file, error repository, external
 * agreement, registration, network and app state. create stores the module and the eight providers
 * without resolving any of them. On each get() the providers are resolved in declaration order and
 * the module builds the interactor. Preconditions.checkNotNullFromProvides turns a null result
 * into a NullPointerException.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.network.INetworkManager;
import ru.obretec.ebs.common.storage.api.IFileManager;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor;
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor;
import ru.obretec.mobile.ebs.model.interactor.error.IErrorInteractor;
import ru.obretec.mobile.ebs.model.repository.error.IErrorRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorHandlerModule_ProvideErrorInteractorFactory
    implements Factory<IErrorInteractor> {
  /**
   * Module that performs the construction; get() delegates to it and adds no logic of its own.
   */
  private final ErrorHandlerModule module;

  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<IParamsInteractor> paramsInteractorProvider;

  private final Provider<IFileManager> fileManagerProvider;

  /**
   * The error repository arrives as a plain provider here, so whatever is bound for
   * IErrorRepository is resolved each time get() runs.
   */
  private final Provider<IErrorRepository> errorRepositoryProvider;

  private final Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider;

  private final Provider<IRegistrationInteractor> registrationInteractorProvider;

  /**
   * Network manager provider; like the other providers it is read only inside get().
   */
  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  /**
   * Only stores references and calls no provider, so building the factory does not trigger any of
   * the eight dependencies.
   */
  private ErrorHandlerModule_ProvideErrorInteractorFactory(ErrorHandlerModule module,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<IParamsInteractor> paramsInteractorProvider,
      Provider<IFileManager> fileManagerProvider,
      Provider<IErrorRepository> errorRepositoryProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.appInteractorProvider = appInteractorProvider;
    this.paramsInteractorProvider = paramsInteractorProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
    this.externalAgreementInteractorProvider = externalAgreementInteractorProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public IErrorInteractor get() {
    // Each call resolves all eight providers again, left to right in the order shown. A provider
    // that throws stops the call before the module method runs and before any later provider is
    // asked.
    return Preconditions.checkNotNullFromProvides(module.provideErrorInteractor(appInteractorProvider.get(), paramsInteractorProvider.get(), fileManagerProvider.get(), errorRepositoryProvider.get(), externalAgreementInteractorProvider.get(), registrationInteractorProvider.get(), networkManagerProvider.get(), appStateRepositoryProvider.get()));
  }

  /**
   * Used to obtain the factory; its parameter list mirrors the private constructor one to one.
   */
  public static ErrorHandlerModule_ProvideErrorInteractorFactory create(ErrorHandlerModule module,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<IParamsInteractor> paramsInteractorProvider,
      Provider<IFileManager> fileManagerProvider,
      Provider<IErrorRepository> errorRepositoryProvider,
      Provider<IExternalAgreementInteractor> externalAgreementInteractorProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    return new ErrorHandlerModule_ProvideErrorInteractorFactory(module, appInteractorProvider, paramsInteractorProvider, fileManagerProvider, errorRepositoryProvider, externalAgreementInteractorProvider, registrationInteractorProvider, networkManagerProvider, appStateRepositoryProvider);
  }

  /**
   * Static path for callers holding already-built collaborators. It calls the same module method
   * as get(), with the same argument order, and returns through Preconditions.checkNotNullFromProvides.
   */
  public static IErrorInteractor provideErrorInteractor(ErrorHandlerModule instance,
      IAppInteractor appInteractor, IParamsInteractor paramsInteractor, IFileManager fileManager,
      IErrorRepository errorRepository,
      IExternalAgreementInteractor externalAgreementInteractor,
      IRegistrationInteractor registrationInteractor, INetworkManager networkManager,
      IAppStateRepository appStateRepository) {
    // All eight parameter types differ, so passing them in the wrong order fails to compile
    // instead of wiring the wrong object.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorInteractor(appInteractor, paramsInteractor, fileManager, errorRepository, externalAgreementInteractor, registrationInteractor, networkManager, appStateRepository));
  }
}
