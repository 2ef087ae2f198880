/*
 * Dagger members injector for ChipsFilterWidget: it holds a provider of ChipsFilterPresenter and
 * writes one presenter from it into the widget on each injectMembers call.
 */
package ru.obretec.mobile.ebs.ui.widget.filters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.filters.ChipsFilterPresenter;

/**
 * Fills ChipsFilterWidget.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class ChipsFilterWidget_MembersInjector implements MembersInjector<ChipsFilterWidget> {
  private final Provider<ChipsFilterPresenter> presenterProvider;

  public ChipsFilterWidget_MembersInjector(Provider<ChipsFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChipsFilterWidget instance) {
    // Each call takes a new value from the provider; whether that is a new presenter depends on
    // how the binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, it lets a caller assign a presenter it already has without building the
   * injector.
   */
  public static void injectPresenter(ChipsFilterWidget instance, ChipsFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
