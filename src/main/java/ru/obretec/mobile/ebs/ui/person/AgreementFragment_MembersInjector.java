/*
 * Dagger injector for AgreementFragment. The component constructs it with one provider per field,
 * and injectMembers then sets the web client creator first and the time logger second on the given
 * fragment. Both fields are written directly, so they must be non-private and reachable from this
 * package.
 */
package ru.obretec.mobile.ebs.ui.person;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.mobile.ebs.common.web.GostUserAgreementWebClientCreator;

/**
 * Fills gostEsiaWebClient and timeLogger of AgreementFragment; the presenter comes from Moxy.
 */
@QualifierMetadata
@DaggerGenerated
public final class AgreementFragment_MembersInjector implements MembersInjector<AgreementFragment> {
  private final Provider<GostUserAgreementWebClientCreator> gostEsiaWebClientProvider;

  private final Provider<ITimeLogger> timeLoggerProvider;

  public AgreementFragment_MembersInjector(Provider<GostUserAgreementWebClientCreator> gostEsiaWebClientProvider, Provider<ITimeLogger> timeLoggerProvider) {
    this.gostEsiaWebClientProvider = gostEsiaWebClientProvider;
    this.timeLoggerProvider = timeLoggerProvider;
  }

  @Override
  public void injectMembers(AgreementFragment instance) {
    injectGostEsiaWebClient(instance, gostEsiaWebClientProvider.get());
    injectTimeLogger(instance, timeLoggerProvider.get());
  }

  /**
   * Public and static so component code can assign a value it already holds without going through
   * the providers; no null check is made.
   */
  public static void injectGostEsiaWebClient(AgreementFragment instance, GostUserAgreementWebClientCreator gostEsiaWebClient) {
    instance.gostEsiaWebClient = gostEsiaWebClient;
  }

  public static void injectTimeLogger(AgreementFragment instance, ITimeLogger timeLogger) {
    instance.timeLogger = timeLogger;
  }
}
