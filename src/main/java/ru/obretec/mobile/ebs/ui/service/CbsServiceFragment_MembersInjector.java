/*
 * Supplies a CbsServiceFragment with its CbsServicePresenter by reading the stored provider in
 * injectMembers and assigning the result through injectPresenter.
 */
package ru.obretec.mobile.ebs.ui.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.service.CbsServicePresenter;

@QualifierMetadata
@DaggerGenerated
public final class CbsServiceFragment_MembersInjector implements MembersInjector<CbsServiceFragment> {
  private final Provider<CbsServicePresenter> presenterProvider;

  public CbsServiceFragment_MembersInjector(Provider<CbsServicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call fetches a presenter and overwrites the field, so injecting twice leaves the fragment
   * with the second result.
   */
  @Override
  public void injectMembers(CbsServiceFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CbsServiceFragment instance,
      CbsServicePresenter presenter) {
    instance.presenter = presenter;
  }
}
