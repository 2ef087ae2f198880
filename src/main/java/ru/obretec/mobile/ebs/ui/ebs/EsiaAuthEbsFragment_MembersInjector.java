/*
 * Dagger member injection for EsiaAuthEbsFragment with two dependencies, a web client creator and
 * a presenter, each from its own provider. injectMembers fetches and assigns them one by one
 * through the two static inject methods.
 */
package ru.obretec.mobile.ebs.ui.ebs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.common.web.GostWebClientCreator;
import ru.obretec.mobile.ebs.presentation.ebs.EsiaAuthEbsPresenter;

/**
 * Fills gostEsiaAuthWebClient and presenter of EsiaAuthEbsFragment by direct assignment, in that
 * order.
 */
@QualifierMetadata
@DaggerGenerated
public final class EsiaAuthEbsFragment_MembersInjector implements MembersInjector<EsiaAuthEbsFragment> {
  private final Provider<GostWebClientCreator> gostEsiaAuthWebClientProvider;

  private final Provider<EsiaAuthEbsPresenter> presenterProvider;

  /**
   * The providers are stored, not called; nothing is created until injectMembers runs.
   */
  public EsiaAuthEbsFragment_MembersInjector(Provider<GostWebClientCreator> gostEsiaAuthWebClientProvider, Provider<EsiaAuthEbsPresenter> presenterProvider) {
    this.gostEsiaAuthWebClientProvider = gostEsiaAuthWebClientProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EsiaAuthEbsFragment instance) {
    // If this get throws, the presenter below is neither fetched nor assigned.
    injectGostEsiaAuthWebClient(instance, gostEsiaAuthWebClientProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectGostEsiaAuthWebClient(EsiaAuthEbsFragment instance, GostWebClientCreator gostEsiaAuthWebClient) {
    // Public and static, so a caller holding a client can set the field without the injector.
    instance.gostEsiaAuthWebClient = gostEsiaAuthWebClient;
  }

  public static void injectPresenter(EsiaAuthEbsFragment instance, EsiaAuthEbsPresenter presenter) {
    instance.presenter = presenter;
  }
}
