/*
 * Supplies CertificatePresenter instances to Dagger from four providers: router, registration
 * interactor, registration error handler and screen recorder. The factory keeps the providers
 * until get() is called. Then it pulls one value from each, in that order, and builds a new
 * presenter through newInstance(), which also serves callers that already hold the four
 * dependencies.
 */
package ru.obretec.mobile.ebs.presentation.certificate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificatePresenter_Factory implements Factory<CertificatePresenter> {
    private Provider errorHandlerProvider;

    private Provider registrationInteractorProvider;

    private Provider routerProvider;

    private Provider screenRecorderProvider;

    /**
     * The raw Provider parameters mean the compiler cannot check their order. If they are not
     * passed as router, interactor, error handler, recorder, the failure only appears at the casts
     * in get().
     */
    public CertificatePresenter_Factory(Provider routerProvider,
            Provider registrationInteractorProvider,
            Provider errorHandlerProvider,
            Provider screenRecorderProvider) {
        this.routerProvider = routerProvider;
        this.registrationInteractorProvider = registrationInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.screenRecorderProvider = screenRecorderProvider;
    }

    public static CertificatePresenter_Factory create(Provider routerProvider,
            Provider registrationInteractorProvider,
            Provider errorHandlerProvider,
            Provider screenRecorderProvider) {
        return new CertificatePresenter_Factory(routerProvider, registrationInteractorProvider, errorHandlerProvider, screenRecorderProvider);
    }

    /**
     * Takes the dependencies directly and skips the providers, so a presenter can be built without
     * going through the factory.
     */
    public static CertificatePresenter newInstance(AppRouter appRouter, IRegistrationInteractor registrationInteractor, IRegistrationErrorHandler errorHandler, IScreenRecorder screenRecorder) {
        return new CertificatePresenter(appRouter, registrationInteractor, errorHandler, screenRecorder);
    }

    @Override
    public CertificatePresenter get() {
        // A new presenter is built on every call. Whether its dependencies are shared or fresh
        // depends only on what each provider returns.
        return newInstance((AppRouter) this.routerProvider.get(), (IRegistrationInteractor) this.registrationInteractorProvider.get(), (IRegistrationErrorHandler) this.errorHandlerProvider.get(), (IScreenRecorder) this.screenRecorderProvider.get());
    }
}
