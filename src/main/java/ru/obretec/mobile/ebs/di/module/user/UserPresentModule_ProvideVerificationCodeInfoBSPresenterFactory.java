/*
 * Supplies a VerificationCodeInfoBSPresenter by passing a resolved AppRouter to
 * UserPresentModule.provideVerificationCodeInfoBSPresenter. create stores the module and the
 * router provider. Each get() resolves the router and goes through the static method, which
 * rejects null.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.security.VerificationCodeInfoBSPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPresentModule_ProvideVerificationCodeInfoBSPresenterFactory implements Factory<VerificationCodeInfoBSPresenter> {
    /**
     * Module used for every presenter this factory returns.
     */
    private UserPresentModule module;

    /**
     * The router provider, the only dependency.
     */
    private Provider<AppRouter> routerProvider;

    private UserPresentModule_ProvideVerificationCodeInfoBSPresenterFactory(UserPresentModule module,
            Provider<AppRouter> routerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
    }

    public static UserPresentModule_ProvideVerificationCodeInfoBSPresenterFactory create(UserPresentModule module,
            Provider<AppRouter> routerProvider) {
        return new UserPresentModule_ProvideVerificationCodeInfoBSPresenterFactory(module, routerProvider);
    }

    @Override
    public VerificationCodeInfoBSPresenter get() {
        // The router is resolved anew on each call before the module is asked.
        return provideVerificationCodeInfoBSPresenter(module, routerProvider.get());
    }

    public static VerificationCodeInfoBSPresenter provideVerificationCodeInfoBSPresenter(
            UserPresentModule instance, AppRouter router) {
        // Dagger throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideVerificationCodeInfoBSPresenter(router));
    }
}
