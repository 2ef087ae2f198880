/*
 * Supplies FormDataRecorder from GostWebClientModule with no dependencies. get forwards to the
 * static provideFormDataRecorder, which throws NullPointerException on a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.esia.FormDataRecorder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GostWebClientModule_ProvideFormDataRecorderFactory implements Factory<FormDataRecorder> {
  // Set once in the constructor, which is public here as well as reachable through create.
  private GostWebClientModule module;

  public GostWebClientModule_ProvideFormDataRecorderFactory(GostWebClientModule module) {
    this.module = module;
  }

  public static GostWebClientModule_ProvideFormDataRecorderFactory create(
      GostWebClientModule module) {
    return new GostWebClientModule_ProvideFormDataRecorderFactory(module);
  }

  public static FormDataRecorder provideFormDataRecorder(GostWebClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFormDataRecorder());
  }

  @Override
  public FormDataRecorder get() {
    // Calls the module on every get; the factory keeps no recorder of its own.
    return provideFormDataRecorder(module);
  }
}
