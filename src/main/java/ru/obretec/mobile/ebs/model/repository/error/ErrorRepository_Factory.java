/*
 * Builds ErrorRepository objects for Dagger, handing each one a Lazy rather than a dependency that
 * has already been resolved.
 */
package ru.obretec.mobile.ebs.model.repository.error;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorRepository_Factory implements Factory<ErrorRepository> {
  /**
   * This is a raw Provider, so the type of the wrapped dependency is not stated in this factory.
   */
  private Provider dependencyProvider;

  public ErrorRepository_Factory(Provider dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static ErrorRepository_Factory create(Provider dependencyProvider) {
    return new ErrorRepository_Factory(dependencyProvider);
  }

  @Override
  public ErrorRepository get() {
    // DoubleCheck.lazy defers calling the provider until the Lazy is first read and then keeps
    // returning that same value. A new Lazy is made for every repository, so building one never
    // resolves the dependency.
    return newInstance(DoubleCheck.lazy(dependencyProvider));
  }

  public static ErrorRepository newInstance(Lazy lazy) {
    return new ErrorRepository(lazy);
  }
}
