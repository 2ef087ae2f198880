/*
 * Dagger member injection for IdpListFragment: injectMembers takes one presenter from the provider
 * and injectPresenter assigns it to the fragment.
 */
package ru.obretec.mobile.ebs.ui.loading;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.loading.IdpListPresenter;

/**
 * Fills IdpListFragment.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class IdpListFragment_MembersInjector implements MembersInjector<IdpListFragment> {
  private final Provider<IdpListPresenter> presenterProvider;

  /**
   * The provider is kept, not called, until injection.
   */
  public IdpListFragment_MembersInjector(Provider<IdpListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(IdpListFragment instance) {
    // If get throws, the exception leaves injectMembers and the field keeps its prior value.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IdpListFragment instance, IdpListPresenter presenter) {
    instance.presenter = presenter;
  }
}
