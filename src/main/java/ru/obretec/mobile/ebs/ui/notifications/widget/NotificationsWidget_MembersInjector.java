/*
 * Dagger member injector for NotificationsWidget. The component builds it with two providers, then
 * calls injectMembers on each widget instance, which takes one value from each provider and writes
 * it straight into the widget's fields. The static inject methods also let generated code set a
 * single field with a value it already holds.
 */
package ru.obretec.mobile.ebs.ui.notifications.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.security.permission.IPermissionManager;
import ru.obretec.mobile.ebs.presentation.notification.widget.NotificationsWidgetPresenter;

/**
 * Fills permissionManager and presenter of NotificationsWidget by direct assignment, in that order.
 */
@QualifierMetadata
@DaggerGenerated
public final class NotificationsWidget_MembersInjector implements MembersInjector<NotificationsWidget> {
  private final Provider<IPermissionManager> permissionManagerProvider;

  private final Provider<NotificationsWidgetPresenter> presenterProvider;

  public NotificationsWidget_MembersInjector(Provider<IPermissionManager> permissionManagerProvider, Provider<NotificationsWidgetPresenter> presenterProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotificationsWidget instance) {
    // Each call asks the provider again; whether that yields a shared or a fresh object depends on
    // the binding's scope, not on this class.
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPermissionManager(NotificationsWidget instance, IPermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectPresenter(NotificationsWidget instance, NotificationsWidgetPresenter presenter) {
    instance.presenter = presenter;
  }
}
