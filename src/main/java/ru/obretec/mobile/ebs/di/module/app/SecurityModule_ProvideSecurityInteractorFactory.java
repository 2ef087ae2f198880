/*
 * Lets Dagger build an ISecurityInteractor from SecurityModule. create() stores the module and one
 * provider per dependency. get() draws a value from each provider and passes them to the static
 * provideSecurityInteractor, which calls the module method and rejects a null result. The factory
 * keeps no instance between calls, so reuse can only come from the providers: a scoped provider
 * returns its stored value, while an unscoped one, such as the SkziProvider binding in
 * SecurityModule, builds anew. A consumer such as SecuritySSL therefore gets whichever interactor
 * that get() call produced.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.logging.api.domain.recorder.ISecurityEventRecorder;
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.ICertificatesInteractor;
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISecurityInteractor;
import ru.obretec.ebs.core.oldcore.api.security.repository.ISecurityRepository;
import ru.obretec.ebs.core.params.api.repository.IParamsRepository;
import ru.obretec.ebs.security.crl.entity.CRL;
import ru.obretec.ebs.security.crl.interactor.ICRLInteractor;
import ru.obretec.ebs.security.skzi.api.ISetupSkziParamProvider;
import ru.obretec.ebs.security.skzi.api.ISkziProvider;

/**
 * Supplies ISecurityInteractor from SecurityModule. Each get() asks all eleven providers again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecurityModule_ProvideSecurityInteractorFactory implements Factory<ISecurityInteractor> {
  // This is kept as the receiver of the module's instance method.
  private final SecurityModule module;

  // The providers that follow match the module method's parameters one to one and are stored in
  // the same order.
  private final Provider<ISecurityRepository> securityRepositoryProvider;

  // In SecurityModule this binding is unscoped, so each get() here builds a new SkziProvider with
  // its own OSSL, RNG and registration objects.
  private final Provider<ISkziProvider> skziProviderProvider;

  private final Provider<ISetupSkziParamProvider> setupSkziParamProviderProvider;

  private final Provider<ICRLInteractor> crlInteractorProvider;

  private final Provider<IDevProcessor> devProcessorProvider;

  // The key is List<CRL> exactly as written, so a binding of another list type would not satisfy
  // it.
  private final Provider<List<CRL>> crlListProvider;

  private final Provider<ICertificatesInteractor> certificatesInteractorProvider;

  // The build config provider also reaches the interactor a second time through the setup
  // parameter provider, which SecurityModule builds from it.
  private final Provider<IBuildConfigProvider> buildConfigProviderProvider;

  private final Provider<IParamsRepository> paramsRepositoryProvider;

  private final Provider<IKeyStorage> keyStorageProvider;

  private final Provider<ISecurityEventRecorder> securityEventRecorderProvider;

  // The constructor is private so that create() is the only way to build the factory. Arguments
  // are stored without null checks, so a null provider would only fail when get() calls it.
  private SecurityModule_ProvideSecurityInteractorFactory(SecurityModule module, Provider<ISecurityRepository> securityRepositoryProvider, Provider<ISkziProvider> skziProviderProvider, Provider<ISetupSkziParamProvider> setupSkziParamProviderProvider, Provider<ICRLInteractor> crlInteractorProvider, Provider<IDevProcessor> devProcessorProvider, Provider<List<CRL>> crlListProvider, Provider<ICertificatesInteractor> certificatesInteractorProvider, Provider<IBuildConfigProvider> buildConfigProviderProvider, Provider<IParamsRepository> paramsRepositoryProvider, Provider<IKeyStorage> keyStorageProvider, Provider<ISecurityEventRecorder> securityEventRecorderProvider) {
    this.module = module;
    this.securityRepositoryProvider = securityRepositoryProvider;
    this.skziProviderProvider = skziProviderProvider;
    this.setupSkziParamProviderProvider = setupSkziParamProviderProvider;
    this.crlInteractorProvider = crlInteractorProvider;
    this.devProcessorProvider = devProcessorProvider;
    this.crlListProvider = crlListProvider;
    this.certificatesInteractorProvider = certificatesInteractorProvider;
    this.buildConfigProviderProvider = buildConfigProviderProvider;
    this.paramsRepositoryProvider = paramsRepositoryProvider;
    this.keyStorageProvider = keyStorageProvider;
    this.securityEventRecorderProvider = securityEventRecorderProvider;
  }

  // Java evaluates the arguments left to right, so the providers are called in parameter order. If
  // one throws, the later providers are not asked and the module method never runs.
  @Override
  public ISecurityInteractor get() {
    return provideSecurityInteractor(module, securityRepositoryProvider.get(), skziProviderProvider.get(), setupSkziParamProviderProvider.get(), crlInteractorProvider.get(), devProcessorProvider.get(), crlListProvider.get(), certificatesInteractorProvider.get(), buildConfigProviderProvider.get(), paramsRepositoryProvider.get(), keyStorageProvider.get(), securityEventRecorderProvider.get());
  }

  // The component uses this static entry point to build the factory; it forwards every argument
  // unchanged to the private constructor.
  public static SecurityModule_ProvideSecurityInteractorFactory create(SecurityModule module, Provider<ISecurityRepository> securityRepositoryProvider, Provider<ISkziProvider> skziProviderProvider, Provider<ISetupSkziParamProvider> setupSkziParamProviderProvider, Provider<ICRLInteractor> crlInteractorProvider, Provider<IDevProcessor> devProcessorProvider, Provider<List<CRL>> crlListProvider, Provider<ICertificatesInteractor> certificatesInteractorProvider, Provider<IBuildConfigProvider> buildConfigProviderProvider, Provider<IParamsRepository> paramsRepositoryProvider, Provider<IKeyStorage> keyStorageProvider, Provider<ISecurityEventRecorder> securityEventRecorderProvider) {
    return new SecurityModule_ProvideSecurityInteractorFactory(module, securityRepositoryProvider, skziProviderProvider, setupSkziParamProviderProvider, crlInteractorProvider, devProcessorProvider, crlListProvider, certificatesInteractorProvider, buildConfigProviderProvider, paramsRepositoryProvider, keyStorageProvider, securityEventRecorderProvider);
  }

  // This is static so the module method can be called with ready values, without a factory or
  // providers; get() goes through this same path.
  public static ISecurityInteractor provideSecurityInteractor(SecurityModule instance, ISecurityRepository securityRepository, ISkziProvider skziProvider, ISetupSkziParamProvider setupSkziParamProvider, ICRLInteractor crlInteractor, IDevProcessor devProcessor, List<CRL> crlList, ICertificatesInteractor certificatesInteractor, IBuildConfigProvider buildConfigProvider, IParamsRepository paramsRepository, IKeyStorage keyStorage, ISecurityEventRecorder securityEventRecorder) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // because the binding is not marked nullable. Otherwise it returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityInteractor(securityRepository, skziProvider, setupSkziParamProvider, crlInteractor, devProcessor, crlList, certificatesInteractor, buildConfigProvider, paramsRepository, keyStorage, securityEventRecorder));
  }
}
