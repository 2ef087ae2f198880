/*
 * Supplies an UpgradeBioStatusPresenter by calling
 * UserPresentModule.provideUpgradeBioStatusPresenter with no arguments. It is the only presenter
 * factory here that takes no providers, so the module is its sole state.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.presentation.bio_status.UpgradeBioStatusPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPresentModule_ProvideUpgradeBioStatusPresenterFactory implements Factory<UpgradeBioStatusPresenter> {
    /**
     * The only field; the module method needs no injected dependencies.
     */
    private UserPresentModule module;

    private UserPresentModule_ProvideUpgradeBioStatusPresenterFactory(UserPresentModule module) {
        this.module = module;
    }

    public static UserPresentModule_ProvideUpgradeBioStatusPresenterFactory create(UserPresentModule module) {
        return new UserPresentModule_ProvideUpgradeBioStatusPresenterFactory(module);
    }

    @Override
    public UpgradeBioStatusPresenter get() {
        // No dependencies to resolve, so each call goes straight to the module.
        return provideUpgradeBioStatusPresenter(module);
    }

    public static UpgradeBioStatusPresenter provideUpgradeBioStatusPresenter(
            UserPresentModule instance) {
        // A null from the module makes Dagger throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideUpgradeBioStatusPresenter());
    }
}
