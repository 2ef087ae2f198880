/*
 * Builds PhonePermissionWarningPresenter instances from four providers. create or the constructor
 * stores them, and get resolves the router, permission manager, screen recorder and initialization
 * category in that order. newInstance then calls the presenter constructor with those values. No
 * presenter is kept, so each get yields a new one.
 */
package ru.obretec.mobile.ebs.presentation.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.security.permission.IPermissionManager;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhonePermissionWarningPresenter_Factory implements Factory<PhonePermissionWarningPresenter> {
  /**
   * Each field is assigned once, in the constructor, and read only in get.
   */
  private Provider<AppRouter> routerProvider;

  private Provider<IPermissionManager> permissionManagerProvider;

  private Provider<IScreenRecorder> screenRecorderProvider;

  private Provider<IInitializationCategoryProvider> initializationCategoryProvider;

  /**
   * The providers are saved without being called, deferring all dependency creation to get.
   */
  public PhonePermissionWarningPresenter_Factory(Provider<AppRouter> routerProvider,
      Provider<IPermissionManager> permissionManagerProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
    this.routerProvider = routerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.screenRecorderProvider = screenRecorderProvider;
    this.initializationCategoryProvider = initializationCategoryProvider;
  }

  public static PhonePermissionWarningPresenter_Factory create(Provider<AppRouter> routerProvider,
      Provider<IPermissionManager> permissionManagerProvider,
      Provider<IScreenRecorder> screenRecorderProvider,
      Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
    return new PhonePermissionWarningPresenter_Factory(routerProvider, permissionManagerProvider, screenRecorderProvider, initializationCategoryProvider);
  }

  /**
   * Arguments are evaluated left to right. An exception from one provider skips the later ones,
   * and no presenter is returned.
   */
  @Override
  public PhonePermissionWarningPresenter get() {
    return newInstance(routerProvider.get(), permissionManagerProvider.get(), screenRecorderProvider.get(), initializationCategoryProvider.get());
  }

  /**
   * Lets callers that already have the four values build the presenter without providers.
   */
  public static PhonePermissionWarningPresenter newInstance(AppRouter router,
      IPermissionManager permissionManager, IScreenRecorder screenRecorder,
      IInitializationCategoryProvider initializationCategory) {
    return new PhonePermissionWarningPresenter(router, permissionManager, screenRecorder, initializationCategory);
  }
}
