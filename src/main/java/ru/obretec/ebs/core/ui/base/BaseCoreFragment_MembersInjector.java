/*
 * Dagger's injector for BaseCoreFragment's one @Inject property. It resolves the Provider at
 * injection time and assigns the lateinit backing field through a public static setter that other
 * injectors can call directly.
 */
package ru.obretec.ebs.core.ui.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import ru.obretec.ebs.security.permission.IPermissionManager;

/**
 * Fills BaseCoreFragment.permissionManager. Fragment injectors of the app call it first, before the
 * members of the fragment itself.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseCoreFragment_MembersInjector implements MembersInjector<BaseCoreFragment> {
  private final Provider<IPermissionManager> permissionManagerProvider;

  public BaseCoreFragment_MembersInjector(Provider<IPermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public void injectMembers(BaseCoreFragment instance) {
    // permissionManager has to be set before anything reads it. Reading the lateinit property
    // earlier throws UninitializedPropertyAccessException.
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectPermissionManager(BaseCoreFragment instance, IPermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
