/*
 * Supplies CertificatesPresenter instances to Dagger from four providers: router, registration
 * interactor, resource manager and screen recorder. The constructor and create() only record the
 * providers. Each get() queries them in that order, casts the results and forwards them to
 * newInstance(), so every call gives its own presenter.
 */
package ru.obretec.mobile.ebs.presentation.certificates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificatesPresenter_Factory implements Factory<CertificatesPresenter> {
    private Provider registrationInteractorProvider;

    private Provider resourceManagerProvider;

    private Provider routerProvider;

    private Provider screenRecorderProvider;

    /**
     * The parameters are raw, so a wrong order compiles and only fails with a ClassCastException
     * in get(). Nothing here rejects a null provider either.
     */
    public CertificatesPresenter_Factory(Provider routerProvider,
            Provider registrationInteractorProvider,
            Provider resourceManagerProvider,
            Provider screenRecorderProvider) {
        this.routerProvider = routerProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.screenRecorderProvider = screenRecorderProvider;
    }

    public static CertificatesPresenter_Factory create(Provider routerProvider,
            Provider registrationInteractorProvider,
            Provider resourceManagerProvider,
            Provider screenRecorderProvider) {
        return new CertificatesPresenter_Factory(routerProvider, registrationInteractorProvider, resourceManagerProvider, screenRecorderProvider);
    }

    /**
     * The argument order must stay router, registration interactor, resource manager, screen
     * recorder to match the presenter constructor.
     */
    public static CertificatesPresenter newInstance(AppRouter appRouter, IRegistrationInteractor registrationInteractor, IResourceManager resourceManager, IScreenRecorder screenRecorder) {
        return new CertificatesPresenter(appRouter, registrationInteractor, resourceManager, screenRecorder);
    }

    @Override
    public CertificatesPresenter get() {
        // The casts are unchecked until runtime. A provider bound to the wrong type breaks here
        // rather than when the factory is created.
        return newInstance((AppRouter) this.routerProvider.get(), (IRegistrationInteractor) this.registrationInteractorProvider.get(), (IResourceManager) this.resourceManagerProvider.get(), (IScreenRecorder) this.screenRecorderProvider.get());
    }
}
