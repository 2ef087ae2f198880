/*
 * Builds BankServicesRepository objects for Dagger from a single user API provider.
 */
package ru.obretec.mobile.ebs.model.repository.bank_service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.data.server.user.IUserApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankServicesRepository_Factory implements Factory<BankServicesRepository> {
  private Provider<IUserApi> userApiProvider;

  public BankServicesRepository_Factory(Provider<IUserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static BankServicesRepository_Factory create(Provider<IUserApi> userApiProvider) {
    return new BankServicesRepository_Factory(userApiProvider);
  }

  @Override
  public BankServicesRepository get() {
    // The API provider is asked again on each call, and each call returns a new repository
    // wrapping whatever API the provider yields.
    return newInstance(userApiProvider.get());
  }

  public static BankServicesRepository newInstance(IUserApi userApi) {
    // This is the one construction step, shared by get and by any caller that already holds an
    // IUserApi.
    return new BankServicesRepository(userApi);
  }
}
