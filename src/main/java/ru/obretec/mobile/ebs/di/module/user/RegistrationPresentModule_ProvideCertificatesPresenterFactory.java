/*
 * Adapts the module's provideCertificatesPresenter method to a Factory. Four providers are stored
 * at construction, get() resolves them, and the static method forwards the values to the module
 * and checks the result for null. Its shape matches the single-certificate factory, but the fourth
 * dependency is a resource manager instead of an error handler.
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
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.certificates.CertificatesPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationPresentModule_ProvideCertificatesPresenterFactory implements Factory<CertificatesPresenter> {
    private final RegistrationPresentModule module;

    private final Provider<AppRouter> routerProvider;

    private final Provider<IRegistrationInteractor> interactorProvider;

    private final Provider<IResourceManager> resourceManagerProvider;

    private final Provider<IScreenRecorder> recorderProvider;

    public RegistrationPresentModule_ProvideCertificatesPresenterFactory(
            RegistrationPresentModule module, Provider<AppRouter> routerProvider,
            Provider<IRegistrationInteractor> interactorProvider,
            Provider<IResourceManager> resourceManagerProvider,
            Provider<IScreenRecorder> recorderProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.interactorProvider = interactorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.recorderProvider = recorderProvider;
    }

    @Override
    public CertificatesPresenter get() {
        // Every call queries all four providers afresh, in argument order. Whether they return
        // shared or new objects depends on the providers, not on this class.
        return provideCertificatesPresenter(module, routerProvider.get(), interactorProvider.get(), resourceManagerProvider.get(), recorderProvider.get());
    }

    /**
     * Static, so code that already holds resolved values can build the presenter without
     * providers. The arguments reach the module in the same order.
     */
    public static CertificatesPresenter provideCertificatesPresenter(
            RegistrationPresentModule instance, AppRouter appRouter,
            IRegistrationInteractor registrationInteractor, IResourceManager resourceManager, IScreenRecorder screenRecorder) {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideCertificatesPresenter(appRouter, registrationInteractor, resourceManager, screenRecorder));
    }
}
