/*
 * Supplies DevErrorPresenter by giving two error handlers, an IErrorHandlerV2 and an
 * IRegistrationErrorHandler, to DevModule.createDevErrorPresenter. create captures the module and
 * both providers, and get resolves the handlers and calls the static provideDevErrorPresenter. The
 * presenter is rebuilt on each get, since nothing is cached in this factory.
 */
package ru.obretec.mobile.ebs.di.module.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.presentation.dev.DevErrorPresenter;
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevErrorPresenterFactory implements Factory<DevErrorPresenter> {
  private DevModule module;

  private Provider<IErrorHandlerV2> errorHandlerProvider;

  /**
   * The registration handler has its own provider, separate from the general handler, so each type
   * resolves through its own binding.
   */
  private Provider<IRegistrationErrorHandler> registrationErrorHandlerProvider;

  private DevModule_ProvideDevErrorPresenterFactory(DevModule module,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<IRegistrationErrorHandler> registrationErrorHandlerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
    this.registrationErrorHandlerProvider = registrationErrorHandlerProvider;
  }

  public static DevModule_ProvideDevErrorPresenterFactory create(DevModule module,
      Provider<IErrorHandlerV2> errorHandlerProvider,
      Provider<IRegistrationErrorHandler> registrationErrorHandlerProvider) {
    return new DevModule_ProvideDevErrorPresenterFactory(module, errorHandlerProvider, registrationErrorHandlerProvider);
  }

  @Override
  public DevErrorPresenter get() {
    // The general handler is resolved before the registration handler, following argument order.
    return provideDevErrorPresenter(module, errorHandlerProvider.get(), registrationErrorHandlerProvider.get());
  }

  public static DevErrorPresenter provideDevErrorPresenter(DevModule instance,
      IErrorHandlerV2 errorHandler, IRegistrationErrorHandler registrationErrorHandler) {
    // A null presenter from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createDevErrorPresenter(errorHandler, registrationErrorHandler));
  }
}
