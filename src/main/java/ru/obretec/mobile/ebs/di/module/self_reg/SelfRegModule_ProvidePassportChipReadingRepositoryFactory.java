/*
 * Supplies an IPassportChipReadingRepository by calling
 * SelfRegModule.providePassportChipReadingRepository. That method takes no dependencies, so the
 * factory holds only the module and calls it again on each get().
 */
package ru.obretec.mobile.ebs.di.module.self_reg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.domain.self_reg.repository.IPassportChipReadingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelfRegModule_ProvidePassportChipReadingRepositoryFactory implements Factory<IPassportChipReadingRepository> {
  private final SelfRegModule module;

  // The constructor is private, so create is the external way in.
  private SelfRegModule_ProvidePassportChipReadingRepositoryFactory(SelfRegModule module) {
    this.module = module;
  }

  @Override
  public IPassportChipReadingRepository get() {
    // With no providers to resolve, each call goes straight to the module.
    return proxyProvidePassportChipReadingRepository(module);
  }

  public static SelfRegModule_ProvidePassportChipReadingRepositoryFactory create(
      SelfRegModule module) {
    return new SelfRegModule_ProvidePassportChipReadingRepositoryFactory(module);
  }

  public static IPassportChipReadingRepository proxyProvidePassportChipReadingRepository(
      SelfRegModule instance) {
    // If the module returns null, this throws a NullPointerException instead of passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.providePassportChipReadingRepository());
  }
}
