/*
 * Supplies a VerificationCodeInfoPresenter by passing a resolved AppRouter to
 * UserPresentModule.provideVerificationCodeInfoPresenter. Its shape matches the bottom-sheet
 * variant, but it calls a different module method and returns a different presenter type.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.security.VerificationCodeInfoPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPresentModule_ProvideVerificationCodeInfoPresenterFactory implements Factory<VerificationCodeInfoPresenter> {
    /**
     * Every get() delegates to this module.
     */
    private UserPresentModule module;

    /**
     * Sole dependency, resolved lazily.
     */
    private Provider<AppRouter> routerProvider;

    private UserPresentModule_ProvideVerificationCodeInfoPresenterFactory(UserPresentModule module,
            Provider<AppRouter> routerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
    }

    public static UserPresentModule_ProvideVerificationCodeInfoPresenterFactory create(UserPresentModule module,
            Provider<AppRouter> routerProvider) {
        return new UserPresentModule_ProvideVerificationCodeInfoPresenterFactory(module, routerProvider);
    }

    @Override
    public VerificationCodeInfoPresenter get() {
        // Fetches the router on every call, and the factory keeps no presenter.
        return provideVerificationCodeInfoPresenter(module, routerProvider.get());
    }

    public static VerificationCodeInfoPresenter provideVerificationCodeInfoPresenter(
            UserPresentModule instance, AppRouter router) {
        // A null from the module surfaces as a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideVerificationCodeInfoPresenter(router));
    }
}
