/*
 * Lets the dependency graph set the widget's presenter: injectMembers pulls one presenter from the
 * provider per call and passes it to the static injectPresenter, which a component may also call
 * directly with an instance it already holds.
 */
package ru.obretec.mobile.ebs.ui.bio_status;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.bio_status.MainBioStatusPresenter;

/**
 * Fills MainBioStatusWidget.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class MainBioStatusWidget_MembersInjector implements MembersInjector<MainBioStatusWidget> {
  private final Provider<MainBioStatusPresenter> presenterProvider;

  public MainBioStatusWidget_MembersInjector(Provider<MainBioStatusPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MainBioStatusWidget instance) {
    // Whether each call yields a new presenter depends on how the provider's binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainBioStatusWidget instance, MainBioStatusPresenter presenter) {
    instance.presenter = presenter;
  }
}
