/*
 * Lets Dagger set the presenter of SuccessAgreementOrganizationsFragment: injectMembers takes one
 * presenter from the provider and hands it to injectPresenter, which writes it straight into the
 * field.
 */
package ru.obretec.mobile.ebs.ui.success_agreement_organizations;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.success_agreement_organizations.SuccessAgreementOrganizationsPresenter;

/**
 * Fills SuccessAgreementOrganizationsFragment.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class SuccessAgreementOrganizationsFragment_MembersInjector implements MembersInjector<SuccessAgreementOrganizationsFragment> {
  private final Provider<SuccessAgreementOrganizationsPresenter> presenterProvider;

  public SuccessAgreementOrganizationsFragment_MembersInjector(Provider<SuccessAgreementOrganizationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SuccessAgreementOrganizationsFragment instance) {
    // Every call takes a presenter from the provider anew, and any value the field held before is
    // replaced; whether it is a new instance depends on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SuccessAgreementOrganizationsFragment instance, SuccessAgreementOrganizationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
