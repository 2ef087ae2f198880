/*
 * Assembles an ISkziProvider from five inputs: an Android Context, an IFileManager, an
 * OsslProvider, an IRegistrationRepository and an RngProvider. The factory keeps the module and
 * one provider per input. get() pulls a value from each provider and passes them to
 * SecurityModule.provideSkziProvider through the static helper, which rejects a null result.
 * Nothing is cached, so repeated get() calls build through the module each time.
 */
package ru.obretec.mobile.ebs.di.module.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IFileManager;
import ru.obretec.ebs.security.skzi.api.IRegistrationRepository;
import ru.obretec.ebs.security.skzi.api.ISkziProvider;
import ru.obretec.ebs.security.skzi.api.OsslProvider;
import ru.obretec.ebs.security.skzi.api.RngProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityModule_ProvideSkziProviderFactory implements Factory<ISkziProvider> {
  private final SecurityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IFileManager> fileManagerProvider;

  // The field osslProvider is a Provider of OsslProvider; get() calls osslProvider.get() to obtain
  // the OsslProvider itself.
  private final Provider<OsslProvider> osslProvider;

  private final Provider<IRegistrationRepository> registrationRepositoryProvider;

  private final Provider<RngProvider> rngProvider;

  private SecurityModule_ProvideSkziProviderFactory(SecurityModule module,
      Provider<Context> contextProvider, Provider<IFileManager> fileManagerProvider,
      Provider<OsslProvider> osslProvider,
      Provider<IRegistrationRepository> registrationRepositoryProvider,
      Provider<RngProvider> rngProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.osslProvider = osslProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.rngProvider = rngProvider;
  }

  @Override
  public ISkziProvider get() {
    // The five providers are called in argument order, context first and rng last. Any cost or
    // failure in building the RngProvider therefore comes after the other four are fetched and
    // before the module method runs.
    return provideSkziProvider(module, contextProvider.get(), fileManagerProvider.get(), osslProvider.get(), registrationRepositoryProvider.get(), rngProvider.get());
  }

  public static SecurityModule_ProvideSkziProviderFactory create(SecurityModule module,
      Provider<Context> contextProvider, Provider<IFileManager> fileManagerProvider,
      Provider<OsslProvider> osslProvider,
      Provider<IRegistrationRepository> registrationRepositoryProvider,
      Provider<RngProvider> rngProvider) {
    return new SecurityModule_ProvideSkziProviderFactory(module, contextProvider, fileManagerProvider, osslProvider, registrationRepositoryProvider, rngProvider);
  }

  public static ISkziProvider provideSkziProvider(SecurityModule instance, Context context,
      IFileManager fileManager, OsslProvider osslProvider,
      IRegistrationRepository registrationRepository, RngProvider rngProvider) {
    // A NullPointerException here means the module's provideSkziProvider returned null; the inputs
    // are passed through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideSkziProvider(context, fileManager, osslProvider, registrationRepository, rngProvider));
  }
}
