/*
 * Supplies GostOrganizationAgreementWebClientCreator from a FormDataRecorder. get resolves the
 * recorder, and the static provideGostOrganizationAgreementWebClient asks GostWebClientModule for
 * the creator. It throws NullPointerException if the module returns null. The factory keeps no
 * creator between calls.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.esia.FormDataRecorder;
import ru.obretec.mobile.ebs.common.web.GostOrganizationAgreementWebClientCreator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GostWebClientModule_ProvideGostOrganizationAgreementWebClientFactory implements Factory<GostOrganizationAgreementWebClientCreator> {
  private GostWebClientModule module;

  // Raw Provider. create accepts any provider, and a wrong element type only fails at the cast in
  // get.
  private Provider recorderProvider;

  public GostWebClientModule_ProvideGostOrganizationAgreementWebClientFactory(
      GostWebClientModule module, Provider recorderProvider) {
    this.module = module;
    this.recorderProvider = recorderProvider;
  }

  public static GostWebClientModule_ProvideGostOrganizationAgreementWebClientFactory create(
      GostWebClientModule module, Provider recorderProvider) {
    return new GostWebClientModule_ProvideGostOrganizationAgreementWebClientFactory(module, recorderProvider);
  }

  // Static, so the module method can be invoked with a recorder already in hand, without a factory
  // instance.
  public static GostOrganizationAgreementWebClientCreator provideGostOrganizationAgreementWebClient(
      GostWebClientModule instance, FormDataRecorder recorder) {
    return Preconditions.checkNotNullFromProvides(instance.provideGostOrganizationAgreementWebClient(recorder));
  }

  @Override
  public GostOrganizationAgreementWebClientCreator get() {
    // A fresh recorder lookup and module call happen on each get.
    return provideGostOrganizationAgreementWebClient(module, (FormDataRecorder) recorderProvider.get());
  }
}
