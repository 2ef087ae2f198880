/*
 * Dagger members injector for ChangeAccountFragment. injectMembers takes one
 * ChangeAccountPresenter from the provider and passes it to the static injectPresenter, which
 * assigns it to the fragment's field.
 */
package ru.obretec.mobile.ebs.ui.auth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.auth.ChangeAccountPresenter;

/**
 * Fills ChangeAccountFragment.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class ChangeAccountFragment_MembersInjector implements MembersInjector<ChangeAccountFragment> {
  private final Provider<ChangeAccountPresenter> presenterProvider;

  public ChangeAccountFragment_MembersInjector(Provider<ChangeAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangeAccountFragment instance) {
    // Provider.get runs on each injection, so recreated fragments share a presenter only if the
    // binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangeAccountFragment instance, ChangeAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
