/*
 * Supplies an IDigitalPassportReader on demand. It resolves an Android Context and an ILogger from
 * their providers and passes them to SelfRegModule.provideDigitalPassportReader. No reader is
 * cached, so every get() call asks the module again.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.jalriza.nfcpassportreader.IDigitalPassportReader;
import ru.jalriza.nfcpassportreader.ILogger;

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
public final class SelfRegModule_ProvideDigitalPassportReaderFactory implements Factory<IDigitalPassportReader> {
  private SelfRegModule module;

  private Provider<Context> contextProvider;

  private Provider<ILogger> loggerProvider;

  // This constructor is public, so an instance can be made directly as well as through create.
  public SelfRegModule_ProvideDigitalPassportReaderFactory(SelfRegModule module,
      Provider<Context> contextProvider, Provider<ILogger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  public static SelfRegModule_ProvideDigitalPassportReaderFactory create(SelfRegModule module,
      Provider<Context> contextProvider, Provider<ILogger> loggerProvider) {
    return new SelfRegModule_ProvideDigitalPassportReaderFactory(module, contextProvider, loggerProvider);
  }

  @Override
  public IDigitalPassportReader get() {
    // The Context is resolved before the logger on each call. A throw from either provider stops
    // the call before the module runs.
    return proxyProvideDigitalPassportReader(module, contextProvider.get(), loggerProvider.get());
  }

  public static IDigitalPassportReader proxyProvideDigitalPassportReader(SelfRegModule instance,
      Context context, ILogger logger) {
    // This static method works without a factory instance. A null reader from the module becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalPassportReader(context, logger));
  }
}
