/*
 * Dagger injector that gives PersonalDataAgreementFragment its presenter: the constructor stores
 * the provider, and injectMembers takes one presenter from it per call. The fragment's Moxy binder
 * also writes this field in bind, so whichever of the two runs later decides the value.
 */
package ru.obretec.mobile.ebs.ui.person;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.person.PersonalDataAgreementPresenter;

/**
 * Fills PersonalDataAgreementFragment.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class PersonalDataAgreementFragment_MembersInjector implements MembersInjector<PersonalDataAgreementFragment> {
  private final Provider<PersonalDataAgreementPresenter> presenterProvider;

  public PersonalDataAgreementFragment_MembersInjector(Provider<PersonalDataAgreementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PersonalDataAgreementFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PersonalDataAgreementFragment instance, PersonalDataAgreementPresenter presenter) {
    instance.presenter = presenter;
  }
}
