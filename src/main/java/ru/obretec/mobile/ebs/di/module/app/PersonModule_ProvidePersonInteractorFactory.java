/*
 * Supplies IPersonInteractor instances to the dependency graph by pairing a PersonModule with
 * providers for the person repository, the app interactor and the schedulers. A caller builds the
 * factory through create, and then each get() asks all three providers for one value and passes
 * them, with the module, to the static provideInteractor. That method calls the module's
 * providePersonInteractor and rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.person.interactor.IPersonInteractor;
import ru.obretec.ebs.core.oldcore.api.person.repository.IPersonRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PersonModule_ProvidePersonInteractorFactory implements Factory<IPersonInteractor> {
  /**
   * Module whose providePersonInteractor does the construction; the factory keeps no other state
   * and caches no result.
   */
  private final PersonModule module;

  private final Provider<IPersonRepository> personRepositoryProvider;

  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<ISchedulersProvider> schedulersProvider;

  private PersonModule_ProvidePersonInteractorFactory(PersonModule module,
      Provider<IPersonRepository> personRepositoryProvider,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    this.module = module;
    this.personRepositoryProvider = personRepositoryProvider;
    this.appInteractorProvider = appInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IPersonInteractor get() {
    // Java evaluates the arguments left to right, so the repository is fetched first, then the app
    // interactor, then the schedulers. Every call repeats all three lookups and makes a new module
    // call.
    return provideInteractor(module, personRepositoryProvider.get(), appInteractorProvider.get(), schedulersProvider.get());
  }

  public static PersonModule_ProvidePersonInteractorFactory create(PersonModule module,
      Provider<IPersonRepository> personRepositoryProvider,
      Provider<IAppInteractor> appInteractorProvider,
      Provider<ISchedulersProvider> schedulersProvider) {
    return new PersonModule_ProvidePersonInteractorFactory(module, personRepositoryProvider, appInteractorProvider, schedulersProvider);
  }

  public static IPersonInteractor provideInteractor(PersonModule instance,
      IPersonRepository personRepository, IAppInteractor appInteractor,
      ISchedulersProvider schedulersProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // binding never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providePersonInteractor(personRepository, appInteractor, schedulersProvider));
  }
}
