/*
 * Supplies an ILogger by calling SelfRegModule.provideLogger. The module method takes no
 * dependencies, so the factory holds only the module and asks it again on every get() call.
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class SelfRegModule_ProvideDigitalPassportReaderLoggerFactory implements Factory<ILogger> {
  private SelfRegModule module;

  public SelfRegModule_ProvideDigitalPassportReaderLoggerFactory(SelfRegModule module) {
    this.module = module;
  }

  public static SelfRegModule_ProvideDigitalPassportReaderLoggerFactory create(SelfRegModule module) {
    return new SelfRegModule_ProvideDigitalPassportReaderLoggerFactory(module);
  }

  @Override
  public ILogger get() {
    // No providers need resolving, so each call goes straight to the module.
    return proxyProvideDigitalPassportReaderLogger(module);
  }

  public static ILogger proxyProvideDigitalPassportReaderLogger(SelfRegModule instance) {
    // A null logger from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
