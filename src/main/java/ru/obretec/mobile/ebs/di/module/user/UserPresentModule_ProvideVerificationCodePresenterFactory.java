/*
 * Supplies a VerificationCodePresenter from a UserPresentModule and providers for an AppRouter, an
 * IRegistrationRepository, an IAppRepository and a PinServiceFeature. Unlike most presenter
 * factories here, it passes repositories rather than interactors to the module. create stores the
 * providers. Each get() resolves all four and passes them to the static
 * provideVerificationCodePresenter, which rejects a null result.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obdafen.headless.pinservice.api.PinServiceFeature;
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository;
import ru.obretec.ebs.core.oldcore.api.registration.repository.IRegistrationRepository;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.security.VerificationCodePresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPresentModule_ProvideVerificationCodePresenterFactory implements Factory<VerificationCodePresenter> {
    /**
     * The module that builds each verification-code presenter.
     */
    private UserPresentModule module;

    /**
     * Router provider, first in the module method's parameters.
     */
    private Provider<AppRouter> routerProvider;

    /**
     * Registration repository provider from the core registration API.
     */
    private Provider<IRegistrationRepository> registrationRepositoryProvider;

    /**
     * App repository provider, resolved alongside the registration repository on every get().
     */
    private Provider<IAppRepository> appRepositoryProvider;

    /**
     * Provider of PinServiceFeature, imported from a package outside this app's own namespaces.
     */
    private Provider<PinServiceFeature> pinServiceFeatureProvider;

    private UserPresentModule_ProvideVerificationCodePresenterFactory(UserPresentModule module,
            Provider<AppRouter> routerProvider,
            Provider<IRegistrationRepository> registrationRepositoryProvider,
            Provider<IAppRepository> appRepositoryProvider,
            Provider<PinServiceFeature> pinServiceFeatureProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.registrationRepositoryProvider = registrationRepositoryProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.pinServiceFeatureProvider = pinServiceFeatureProvider;
    }

    public static UserPresentModule_ProvideVerificationCodePresenterFactory create(UserPresentModule module,
            Provider<AppRouter> routerProvider,
            Provider<IRegistrationRepository> registrationRepositoryProvider,
            Provider<IAppRepository> appRepositoryProvider,
            Provider<PinServiceFeature> pinServiceFeatureProvider) {
        return new UserPresentModule_ProvideVerificationCodePresenterFactory(module, routerProvider, registrationRepositoryProvider, appRepositoryProvider, pinServiceFeatureProvider);
    }

    @Override
    public VerificationCodePresenter get() {
        // Resolves router, registration repository, app repository and pin service feature in that
        // order on each call.
        return provideVerificationCodePresenter(module, routerProvider.get(), registrationRepositoryProvider.get(), appRepositoryProvider.get(), pinServiceFeatureProvider.get());
    }

    /**
     * Static entry point that takes the four resolved objects directly.
     */
    public static VerificationCodePresenter provideVerificationCodePresenter(UserPresentModule instance,
                                                               AppRouter router,
                                                               IRegistrationRepository registrationRepository,
                                                               IAppRepository appRepository,
                                                               PinServiceFeature pinServiceFeature) {
        // Throws a NullPointerException if the module hands back null.
        return Preconditions.checkNotNullFromProvides(instance.provideVerificationCodePresenter(router, registrationRepository, appRepository, pinServiceFeature));
    }
}
