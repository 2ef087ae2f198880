/*
 * Supplies the IErrorRepository binding from ErrorHandlerModule.provideErrorRepository, which
 * receives its dependency as a Lazy rather than as a ready object. get() wraps the stored provider
 * in DoubleCheck.lazy. The underlying object is then created only when something first calls get()
 * on that Lazy, and that Lazy reuses it afterwards.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.repository.error.IErrorRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorHandlerModule_ProvideErrorRepositoryFactory
    implements Factory<IErrorRepository> {
  private final ErrorHandlerModule module;

  private final Provider repositoryProvider;

  private ErrorHandlerModule_ProvideErrorRepositoryFactory(ErrorHandlerModule module,
      Provider repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IErrorRepository get() {
    // A new Lazy is made on every call, so repositories from two separate get() calls do not share
    // one cached value. A null result still fails the non-null check.
    return Preconditions.checkNotNullFromProvides(module.provideErrorRepository(DoubleCheck.lazy(repositoryProvider)));
  }

  public static ErrorHandlerModule_ProvideErrorRepositoryFactory create(ErrorHandlerModule module,
      Provider repositoryProvider) {
    return new ErrorHandlerModule_ProvideErrorRepositoryFactory(module, repositoryProvider);
  }

  public static IErrorRepository provideErrorRepository(ErrorHandlerModule instance,
      Lazy repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorRepository(repository));
  }
}
