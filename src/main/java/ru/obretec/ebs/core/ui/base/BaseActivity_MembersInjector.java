/*
 * Dagger's @DaggerGenerated injector for BaseActivity's four @Inject lateinit properties. The
 * constructor stores one Provider per property. injectMembers resolves each Provider and assigns
 * the result through a public static setter. Java can assign instance.appInteractor directly
 * because a public lateinit property exposes its backing field. Injection has to happen before
 * onResumeFragments or onKeyDown read navigatorHolder or volumeDownPressedListener. Otherwise
 * Kotlin throws UninitializedPropertyAccessException.
 */
package ru.obretec.ebs.core.ui.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import com.github.terrakok.cicerone.NavigatorHolder;

import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.security.permission.IPermissionManager;

/**
 * Fills the four members every activity inherits from BaseActivity, in declaration order.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are kept instead of instances, so every injectMembers call asks again. Whether that
   * yields a shared or a new object depends on the binding's scope.
   */
  private final Provider<IAppInteractor> appInteractorProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<IPermissionManager> permissionManagerProvider;

  private final Provider<IVolumeDownPressedListener> volumeDownPressedListenerProvider;

  public BaseActivity_MembersInjector(Provider<IAppInteractor> appInteractorProvider, Provider<NavigatorHolder> navigatorHolderProvider, Provider<IPermissionManager> permissionManagerProvider, Provider<IVolumeDownPressedListener> volumeDownPressedListenerProvider) {
    this.appInteractorProvider = appInteractorProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.volumeDownPressedListenerProvider = volumeDownPressedListenerProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each get() runs at injection time. If one throws, the properties already assigned keep their
    // values and the later ones stay uninitialized.
    injectAppInteractor(instance, appInteractorProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectVolumeDownPressedListener(instance, volumeDownPressedListenerProvider.get());
  }

  /**
   * Being public and static, each setter can fill a single member without a Provider or an
   * injector instance.
   */
  public static void injectAppInteractor(BaseActivity instance, IAppInteractor appInteractor) {
    instance.appInteractor = appInteractor;
  }

  public static void injectNavigatorHolder(BaseActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectPermissionManager(BaseActivity instance, IPermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectVolumeDownPressedListener(BaseActivity instance, IVolumeDownPressedListener volumeDownPressedListener) {
    instance.volumeDownPressedListener = volumeDownPressedListener;
  }
}
