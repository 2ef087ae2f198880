/*
 * Dagger member injector for AgreementOrganizationsFragment with one dependency. The component
 * passes the provider to the constructor once, and every injectMembers call fetches a value from
 * it and stores it on the fragment.
 */
package ru.obretec.mobile.ebs.ui.person;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.common.web.GostOrganizationAgreementWebClientCreator;

/**
 * Fills AgreementOrganizationsFragment.webClientCreator; each injection gets a new creator.
 */
@QualifierMetadata
@DaggerGenerated
public final class AgreementOrganizationsFragment_MembersInjector implements MembersInjector<AgreementOrganizationsFragment> {
  private final Provider<GostOrganizationAgreementWebClientCreator> webClientCreatorProvider;

  public AgreementOrganizationsFragment_MembersInjector(Provider<GostOrganizationAgreementWebClientCreator> webClientCreatorProvider) {
    this.webClientCreatorProvider = webClientCreatorProvider;
  }

  @Override
  public void injectMembers(AgreementOrganizationsFragment instance) {
    injectWebClientCreator(instance, webClientCreatorProvider.get());
  }

  /**
   * This is a direct field write, so webClientCreator must be non-private in
   * AgreementOrganizationsFragment; the static form also serves callers that already have a
   * creator.
   */
  public static void injectWebClientCreator(AgreementOrganizationsFragment instance, GostOrganizationAgreementWebClientCreator webClientCreator) {
    instance.webClientCreator = webClientCreator;
  }
}
