/*
 * Connects AdapterVerificationModule's provideVerificationFlowInteractor to Dagger's Factory
 * interface for IVerificationFlowInteractor. The static create() captures the module and nine
 * providers. Each get() resolves all nine and passes them to the static
 * provideVerificationFlowInteractor, which calls the module and rejects a null return. Only final
 * references are held and no result is cached, so the factory adds no sharing of its own between
 * calls.
 */
package ru.obretec.mobile.ebs.di.module.verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.IExpanseInteractor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.ebs.security.gost_cert.interactor.IServerGostCertificatesInteractor;
import ru.obretec.ebs.security.permission.IPermissionManager;
import ru.obretec.ebs.verification.adapter.api.interactor.IAdapterInteractor;
import ru.obretec.ebs.verification.ebs.api.interactor.IEbsInteractor;
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor;

/**
 * No scope is recorded and there is no instance field, so this class calls the module method again
 * on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class AdapterVerificationModule_ProvideVerificationFlowInteractorFactory implements Factory<IVerificationFlowInteractor> {
  // The module object whose method builds the interactor; it is supplied through create().
  private final AdapterVerificationModule module;

  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<IRegistrationInteractor> registrationInteractorProvider;

  private final Provider<IAdapterInteractor> adapterInteractorProvider;

  private final Provider<IEbsInteractor> ebsInteractorProvider;

  private final Provider<IExpanseInteractor> expanseInteractorProvider;

  private final Provider<IPermissionManager> permissionManagerProvider;

  // This field has no Provider suffix for the wrapper. It is a Provider<ISchedulersProvider>,
  // while the parameter of the same name in provideVerificationFlowInteractor is the
  // ISchedulersProvider itself.
  private final Provider<ISchedulersProvider> schedulersProvider;

  private final Provider<IServerGostCertificatesInteractor> serverGostCertificatesInteractorProvider;

  private final Provider<IAppStateRepository> appStateRepositoryProvider;

  // The constructor is private, so create() is the only way in. The providers are stored
  // unresolved, which defers every dependency until get().
  private AdapterVerificationModule_ProvideVerificationFlowInteractorFactory(
      AdapterVerificationModule module, Provider<IAppInteractor> appInteractorProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IAdapterInteractor> adapterInteractorProvider,
      Provider<IEbsInteractor> ebsInteractorProvider,
      Provider<IExpanseInteractor> expanseInteractorProvider,
      Provider<IPermissionManager> permissionManagerProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IServerGostCertificatesInteractor> serverGostCertificatesInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    this.module = module;
    this.appInteractorProvider = appInteractorProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.adapterInteractorProvider = adapterInteractorProvider;
    this.ebsInteractorProvider = ebsInteractorProvider;
    this.expanseInteractorProvider = expanseInteractorProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.serverGostCertificatesInteractorProvider = serverGostCertificatesInteractorProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public IVerificationFlowInteractor get() {
    // Arguments are evaluated left to right, so dependencies resolve in declaration order on each
    // call. If one provider throws, the later providers are not queried and the module method is
    // never reached.
    return provideVerificationFlowInteractor(module, appInteractorProvider.get(), registrationInteractorProvider.get(), adapterInteractorProvider.get(), ebsInteractorProvider.get(), expanseInteractorProvider.get(), permissionManagerProvider.get(), schedulersProvider.get(), serverGostCertificatesInteractorProvider.get(), appStateRepositoryProvider.get());
  }

  // Passes the ten references straight to the constructor without null checks; a null provider
  // fails only at the first get().
  public static AdapterVerificationModule_ProvideVerificationFlowInteractorFactory create(
      AdapterVerificationModule module, Provider<IAppInteractor> appInteractorProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<IAdapterInteractor> adapterInteractorProvider,
      Provider<IEbsInteractor> ebsInteractorProvider,
      Provider<IExpanseInteractor> expanseInteractorProvider,
      Provider<IPermissionManager> permissionManagerProvider,
      Provider<ISchedulersProvider> schedulersProvider,
      Provider<IServerGostCertificatesInteractor> serverGostCertificatesInteractorProvider,
      Provider<IAppStateRepository> appStateRepositoryProvider) {
    return new AdapterVerificationModule_ProvideVerificationFlowInteractorFactory(module, appInteractorProvider, registrationInteractorProvider, adapterInteractorProvider, ebsInteractorProvider, expanseInteractorProvider, permissionManagerProvider, schedulersProvider, serverGostCertificatesInteractorProvider, appStateRepositoryProvider);
  }

  // Static, so it can build the interactor from values that are already resolved, without a
  // factory instance. The nine arguments have distinct types, and their order must match the
  // module method's parameters.
  public static IVerificationFlowInteractor provideVerificationFlowInteractor(
      AdapterVerificationModule instance, IAppInteractor appInteractor,
      IRegistrationInteractor registrationInteractor, IAdapterInteractor adapterInteractor,
      IEbsInteractor ebsInteractor, IExpanseInteractor expanseInteractor,
      IPermissionManager permissionManager, ISchedulersProvider schedulersProvider,
      IServerGostCertificatesInteractor serverGostCertificatesInteractor,
      IAppStateRepository appStateRepository) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException when the module returns
    // null, so this non-nullable binding never hands null to its consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationFlowInteractor(appInteractor, registrationInteractor, adapterInteractor, ebsInteractor, expanseInteractor, permissionManager, schedulersProvider, serverGostCertificatesInteractor, appStateRepository));
  }
}
