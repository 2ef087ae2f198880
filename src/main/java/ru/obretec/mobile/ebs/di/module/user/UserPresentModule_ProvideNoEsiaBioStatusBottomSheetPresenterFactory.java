/*
 * Supplies a NoEsiaBioStatusBottomSheetPresenter that the module builds from a router, a resource
 * manager and a screen recorder. create() stores the module and providers. Each get() resolves the
 * three in that order, and the static proxy forwards them and rejects null.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.bottom_sheet.noEsiaGuide.NoEsiaBioStatusBottomSheetPresenter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserPresentModule_ProvideNoEsiaBioStatusBottomSheetPresenterFactory
    implements Factory<NoEsiaBioStatusBottomSheetPresenter> {
  private UserPresentModule module;

  /**
   * Raw provider fields: resolved values are cast in get(), so a wrongly typed binding fails there
   * with ClassCastException.
   */
  private Provider routerProvider;

  private Provider resourceManagerProvider;

  private Provider screenRecorderProvider;

  /** Proxies {@link UserPresentModule#provideNoEsiaBioStatusBottomSheetPresenter(AppRouter, IResourceManager, IScreenRecorder)}. */
  public static NoEsiaBioStatusBottomSheetPresenter provideNoEsiaBioStatusBottomSheetPresenter(
      UserPresentModule instance,
      AppRouter router,
      IResourceManager resourceManager,
      IScreenRecorder screenRecorder) {
    // A null return throws NullPointerException; otherwise the module's object is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(
        instance.provideNoEsiaBioStatusBottomSheetPresenter(
            router, resourceManager, screenRecorder));
  }

  /**
   * Private; only create() calls it, and it stores the arguments without null checks.
   */
  private UserPresentModule_ProvideNoEsiaBioStatusBottomSheetPresenterFactory(UserPresentModule module,
      Provider routerProvider,
      Provider resourceManagerProvider,
      Provider screenRecorderProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.screenRecorderProvider = screenRecorderProvider;
  }

  public static UserPresentModule_ProvideNoEsiaBioStatusBottomSheetPresenterFactory create(UserPresentModule module,
      Provider routerProvider,
      Provider resourceManagerProvider,
      Provider screenRecorderProvider) {
    return new UserPresentModule_ProvideNoEsiaBioStatusBottomSheetPresenterFactory(module, routerProvider, resourceManagerProvider, screenRecorderProvider);
  }

  @Override
  public NoEsiaBioStatusBottomSheetPresenter get() {
    // Arguments are evaluated left to right, so if the router provider throws, the resource
    // manager and recorder providers are not called. Each call asks the module again.
    return provideNoEsiaBioStatusBottomSheetPresenter(
        module,
        (AppRouter) routerProvider.get(),
        (IResourceManager) resourceManagerProvider.get(),
        (IScreenRecorder) screenRecorderProvider.get());
  }
}
