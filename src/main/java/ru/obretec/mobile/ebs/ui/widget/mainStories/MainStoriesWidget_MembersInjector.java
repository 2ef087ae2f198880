/*
 * Dagger members injector for MainStoriesWidget: it keeps a provider of MainStoriesPresenter and
 * writes one presenter from it into the widget's lateinit presenter field on each injectMembers
 * call.
 */
package ru.obretec.mobile.ebs.ui.widget.mainStories;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.mobile.ebs.presentation.mainStories.MainStoriesPresenter;

/**
 * Fills MainStoriesWidget.presenter by direct assignment; the field must stay non-private in this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class MainStoriesWidget_MembersInjector implements MembersInjector<MainStoriesWidget> {
  private final Provider<MainStoriesPresenter> presenterProvider;

  public MainStoriesWidget_MembersInjector(Provider<MainStoriesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MainStoriesWidget instance) {
    // Whether each call gives a new presenter depends on how the binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a component can assign a presenter it already holds.
   */
  public static void injectPresenter(MainStoriesWidget instance, MainStoriesPresenter presenter) {
    instance.presenter = presenter;
  }
}
