/*
 * Supplies a BankServicePresenter by calling UserPresentModule.provideBankServicePresenter with
 * the app router, a bank-services interactor, a registration interactor and a user error handler.
 * The factory is built through its public constructor. get() resolves the four providers in that
 * order and forwards them through the static provide method, which rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.interactor.bank_service.IBankServicesInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.bank_service.BankServicePresenter;
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideBankServicePresenterFactory implements Factory<BankServicePresenter> {
  private UserPresentModule module;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IBankServicesInteractor> bankServicesInteractorProvider;

  private Provider<IRegistrationInteractor> registrationInteractorProvider;

  /**
   * Uses IUserErrorHandler, not the IErrorHandlerV2 taken by other presenter factories in this
   * package.
   */
  private Provider<IUserErrorHandler> userErrorHandlerProvider;

  public UserPresentModule_ProvideBankServicePresenterFactory(UserPresentModule module,
      Provider<AppRouter> appRouterProvider,
      Provider<IBankServicesInteractor> bankServicesInteractorProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IUserErrorHandler> userErrorHandlerProvider) {
    this.module = module;
    this.appRouterProvider = appRouterProvider;
    this.bankServicesInteractorProvider = bankServicesInteractorProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.userErrorHandlerProvider = userErrorHandlerProvider;
  }

  @Override
  public BankServicePresenter get() {
    // If any of the four lookups throws, the later ones and the module call are skipped; nothing
    // from a previous call is reused.
    return provideBankServicePresenter(module, appRouterProvider.get(), bankServicesInteractorProvider.get(), registrationInteractorProvider.get(), userErrorHandlerProvider.get());
  }

  public static BankServicePresenter provideBankServicePresenter(UserPresentModule instance,
      AppRouter appRouter, IBankServicesInteractor bankServicesInteractor,
      IRegistrationInteractor registrationInteractor, IUserErrorHandler userErrorHandler) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBankServicePresenter(appRouter, bankServicesInteractor, registrationInteractor, userErrorHandler));
  }
}
