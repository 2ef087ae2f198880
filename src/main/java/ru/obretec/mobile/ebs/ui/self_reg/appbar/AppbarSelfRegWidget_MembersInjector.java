/*
 * Gives an AppbarSelfRegWidget its WidgetAppbarSelfRegPresenter: each injectMembers call pulls one
 * presenter from the stored provider and assigns it via injectPresenter, replacing any presenter
 * already in the field.
 */
package ru.obretec.mobile.ebs.ui.self_reg.appbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.self_reg.appbar.WidgetAppbarSelfRegPresenter;

@QualifierMetadata
@DaggerGenerated
public final class AppbarSelfRegWidget_MembersInjector implements MembersInjector<AppbarSelfRegWidget> {
  private final Provider<WidgetAppbarSelfRegPresenter> presenterProvider;

  public AppbarSelfRegWidget_MembersInjector(Provider<WidgetAppbarSelfRegPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AppbarSelfRegWidget instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the widget's presenter field directly, so that field must not be private.
   */
  public static void injectPresenter(AppbarSelfRegWidget instance,
      WidgetAppbarSelfRegPresenter presenter) {
    instance.presenter = presenter;
  }
}
