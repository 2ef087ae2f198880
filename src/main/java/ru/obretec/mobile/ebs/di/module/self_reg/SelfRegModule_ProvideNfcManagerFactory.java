/*
 * Supplies an INfcManager by resolving an INfcAdapterWrapper from its provider and passing it to
 * SelfRegModule.provideNfcManager. The factory caches nothing, so every get() call asks the module
 * for a manager again.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.jalriza.nfcpassportreader.INfcAdapterWrapper;
import ru.jalriza.nfcpassportreader.INfcManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelfRegModule_ProvideNfcManagerFactory implements Factory<INfcManager> {
  private final SelfRegModule module;

  private final Provider<INfcAdapterWrapper> adapterWrapperProvider;

  // The constructor is private, so outside code obtains instances through create.
  private SelfRegModule_ProvideNfcManagerFactory(SelfRegModule module,
      Provider<INfcAdapterWrapper> adapterWrapperProvider) {
    this.module = module;
    this.adapterWrapperProvider = adapterWrapperProvider;
  }

  @Override
  public INfcManager get() {
    // The adapter wrapper is resolved from its provider on every call. A throw there prevents the
    // module method from running.
    return proxyProvideNfcManager(module, adapterWrapperProvider.get());
  }

  public static SelfRegModule_ProvideNfcManagerFactory create(SelfRegModule module,
      Provider<INfcAdapterWrapper> adapterWrapperProvider) {
    return new SelfRegModule_ProvideNfcManagerFactory(module, adapterWrapperProvider);
  }

  public static INfcManager proxyProvideNfcManager(SelfRegModule instance,
      INfcAdapterWrapper adapterWrapper) {
    // This static method builds the manager without a factory instance. A null from the module is
    // turned into a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcManager(adapterWrapper));
  }
}
