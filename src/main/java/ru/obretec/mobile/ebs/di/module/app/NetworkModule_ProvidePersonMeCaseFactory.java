/*
 * Supplies an ILogoutCase by calling NetworkModule.providePersonMeLogoutCase, which takes no
 * dependencies, even though the factory itself is named for the person-me case.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.base.data.network.interceptors.logout.cases.ILogoutCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidePersonMeCaseFactory implements Factory<ILogoutCase> {
  private final NetworkModule module;

  private NetworkModule_ProvidePersonMeCaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ILogoutCase get() {
    // Each call asks the module again; no instance is kept here.
    return providePersonMeCase(module);
  }

  public static NetworkModule_ProvidePersonMeCaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvidePersonMeCaseFactory(module);
  }

  public static ILogoutCase providePersonMeCase(NetworkModule instance) {
    // A null logout case from the module fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePersonMeLogoutCase());
  }
}
