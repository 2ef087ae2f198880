/*
 * Supplies GostWebClientCreator. get obtains a FormDataRecorder from the injected provider, and
 * GostWebClientModule builds the creator from it, with null rejected.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.esia.FormDataRecorder;
import ru.obretec.mobile.ebs.common.web.GostWebClientCreator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GostWebClientModule_ProvideGostEsiaWebClientWebClientFactory implements Factory<GostWebClientCreator> {
  private GostWebClientModule module;

  // Raw Provider; get casts its value to FormDataRecorder.
  private Provider recorderProvider;

  public GostWebClientModule_ProvideGostEsiaWebClientWebClientFactory(GostWebClientModule module,
      Provider recorderProvider) {
    this.module = module;
    this.recorderProvider = recorderProvider;
  }

  public static GostWebClientModule_ProvideGostEsiaWebClientWebClientFactory create(
      GostWebClientModule module, Provider recorderProvider) {
    return new GostWebClientModule_ProvideGostEsiaWebClientWebClientFactory(module, recorderProvider);
  }

  public static GostWebClientCreator provideGostEsiaWebClientWebClient(GostWebClientModule instance,
      FormDataRecorder recorder) {
    // Passes the recorder unchanged to the module method; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGostEsiaWebClientWebClient(recorder));
  }

  @Override
  public GostWebClientCreator get() {
    // The recorder is requested on every call, so whether creators share a recorder depends on
    // what recorderProvider returns.
    return provideGostEsiaWebClientWebClient(module, (FormDataRecorder) recorderProvider.get());
  }
}
