/*
 * Fills three fields of an AuthRegistrationFragment: its presenter, a time logger and a
 * GostWebClientCreator, each drawn from its own provider. injectMembers fetches them in that fixed
 * order and hands each one to a static setter that writes the field directly.
 */
package ru.obretec.mobile.ebs.ui.registration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.common.ext.base.ITimeLogger;
import ru.obretec.mobile.ebs.common.web.GostWebClientCreator;
import ru.obretec.mobile.ebs.presentation.registration.AuthRegistrationPresenter;

@QualifierMetadata
@DaggerGenerated
public final class AuthRegistrationFragment_MembersInjector implements MembersInjector<AuthRegistrationFragment> {
  private final Provider<AuthRegistrationPresenter> presenterProvider;

  private final Provider<ITimeLogger> timeLoggerProvider;

  private final Provider<GostWebClientCreator> gostWebClientProvider;

  public AuthRegistrationFragment_MembersInjector(Provider<AuthRegistrationPresenter> presenterProvider,
      Provider<ITimeLogger> timeLoggerProvider, Provider<GostWebClientCreator> gostWebClientProvider) {
    this.presenterProvider = presenterProvider;
    this.timeLoggerProvider = timeLoggerProvider;
    this.gostWebClientProvider = gostWebClientProvider;
  }

  @Override
  public void injectMembers(AuthRegistrationFragment instance) {
    // If a provider's get throws here or below, fields set by earlier lines keep their new values
    // and later ones stay unchanged, so the fragment can be left partly injected.
    injectPresenter(instance, presenterProvider.get());
    injectTimeLogger(instance, timeLoggerProvider.get());
    injectGostWebClientCreator(instance, gostWebClientProvider.get());
  }

  public static void injectPresenter(AuthRegistrationFragment instance,
      AuthRegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTimeLogger(AuthRegistrationFragment instance, ITimeLogger timeLogger) {
    instance.timeLogger = timeLogger;
  }

  /**
   * Public and static, so code outside this class can set this one field alone without going
   * through the providers.
   */
  public static void injectGostWebClientCreator(AuthRegistrationFragment instance,
      GostWebClientCreator gostWebClient) {
    instance.gostWebClient = gostWebClient;
  }
}
