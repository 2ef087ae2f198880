/*
 * Supplies an INfcAdapterWrapper by resolving an Android Context and passing it to
 * SelfRegModule.provideNfcAdapterWrapper. The result is not kept, so every get() call asks the
 * module again.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.jalriza.nfcpassportreader.INfcAdapterWrapper;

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
public final class SelfRegModule_ProvideNfcAdapterWrapperFactory implements Factory<INfcAdapterWrapper> {
  private final SelfRegModule module;

  private final Provider<Context> contextProvider;

  // The constructor is private, so create is the only external way to get an instance.
  private SelfRegModule_ProvideNfcAdapterWrapperFactory(SelfRegModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public INfcAdapterWrapper get() {
    // The Context is fetched from its provider on each call. If that provider throws, the module
    // is not called.
    return proxyProvideNfcAdapterWrapper(module, contextProvider.get());
  }

  public static SelfRegModule_ProvideNfcAdapterWrapperFactory create(SelfRegModule module,
      Provider<Context> contextProvider) {
    return new SelfRegModule_ProvideNfcAdapterWrapperFactory(module, contextProvider);
  }

  public static INfcAdapterWrapper proxyProvideNfcAdapterWrapper(SelfRegModule instance,
      Context context) {
    // This static method can be used without a factory. A null wrapper from the module raises a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcAdapterWrapper(context));
  }
}
