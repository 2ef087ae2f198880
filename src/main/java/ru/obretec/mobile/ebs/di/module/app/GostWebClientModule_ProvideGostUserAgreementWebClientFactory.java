/*
 * Supplies GostUserAgreementWebClientCreator. get resolves a FormDataRecorder, and
 * GostWebClientModule builds the creator from it; a null result from the module throws
 * NullPointerException.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.esia.FormDataRecorder;
import ru.obretec.mobile.ebs.common.web.GostUserAgreementWebClientCreator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GostWebClientModule_ProvideGostUserAgreementWebClientFactory implements Factory<GostUserAgreementWebClientCreator> {
  private GostWebClientModule module;

  // Stored raw even though the constructor and create take Provider<FormDataRecorder>, which is
  // why get still casts.
  private Provider recorderProvider;

  public GostWebClientModule_ProvideGostUserAgreementWebClientFactory(GostWebClientModule module,
      Provider<FormDataRecorder> recorderProvider) {
    this.module = module;
    this.recorderProvider = recorderProvider;
  }

  public static GostWebClientModule_ProvideGostUserAgreementWebClientFactory create(
      GostWebClientModule module, Provider<FormDataRecorder> recorderProvider) {
    return new GostWebClientModule_ProvideGostUserAgreementWebClientFactory(module, recorderProvider);
  }

  public static GostUserAgreementWebClientCreator provideGostUserAgreementWebClient(
      GostWebClientModule instance, FormDataRecorder recorder) {
    // The recorder is passed to the module method as given.
    return Preconditions.checkNotNullFromProvides(instance.provideGostUserAgreementWebClient(recorder));
  }

  @Override
  public GostUserAgreementWebClientCreator get() {
    // Both the recorder lookup and the module call repeat on every get, since nothing is cached
    // here.
    return provideGostUserAgreementWebClient(module, (FormDataRecorder) recorderProvider.get());
  }
}
