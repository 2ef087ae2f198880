/*
 * Produces a PhonePermissionWarningPresenter by resolving a router, a permission manager, a screen
 * recorder and an initialization category provider and passing them to the module's
 * providePhonePermissionWarningPresenter. Construction only stores providers. Each get() resolves
 * all four anew, and the static method rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.security.permission.IPermissionManager;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.registration.PhonePermissionWarningPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationPresentModule_ProvidePhonePermissionWarningPresenterFactory implements Factory<PhonePermissionWarningPresenter> {
    /**
     * Module instance used for every presenter this factory builds.
     */
    private final RegistrationPresentModule module;

    private final Provider<AppRouter> routerProvider;

    private final Provider<IPermissionManager> permissionManagerProvider;

    private final Provider<IScreenRecorder> screenRecorderProvider;

    /**
     * Its name matches the dependency type, but the field is a Provider of it; get() calls it to
     * obtain the value.
     */
    private final Provider<IInitializationCategoryProvider> initializationCategoryProvider;

    public RegistrationPresentModule_ProvidePhonePermissionWarningPresenterFactory(
            RegistrationPresentModule module,
            Provider<AppRouter> routerProvider,
            Provider<IPermissionManager> permissionManagerProvider,
            Provider<IScreenRecorder> screenRecorderProvider,
            Provider<IInitializationCategoryProvider> initializationCategoryProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.screenRecorderProvider = screenRecorderProvider;
        this.initializationCategoryProvider = initializationCategoryProvider;
    }

    @Override
    public PhonePermissionWarningPresenter get() {
        // Providers are queried left to right in argument order. If any one throws, later ones are
        // not called and no presenter is built.
        return providePhonePermissionWarningPresenter(module, routerProvider.get(), permissionManagerProvider.get(), screenRecorderProvider.get(), initializationCategoryProvider.get());
    }

    public static PhonePermissionWarningPresenter providePhonePermissionWarningPresenter(
            RegistrationPresentModule instance, AppRouter appRouter,
            IPermissionManager permissionManager, IScreenRecorder screenRecorder,
            IInitializationCategoryProvider initializationCategoryProvider) {
        // A null from the module becomes a NullPointerException, so callers of get() receive
        // either a presenter or an exception.
        return Preconditions.checkNotNullFromProvides(instance.providePhonePermissionWarningPresenter(appRouter, permissionManager, screenRecorder, initializationCategoryProvider));
    }
}
