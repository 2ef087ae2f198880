/*
 * Turns the module's provideCertificatePresenter method into a Factory. The constructor stores the
 * module and four providers, and get() draws one value from each provider and passes them to the
 * static method. That method calls the module and rejects a null result. This class keeps no
 * presenter of its own, so each get() call asks the module for a new one with freshly drawn
 * dependencies.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder;
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;
import ru.obretec.mobile.ebs.presentation.certificate.CertificatePresenter;
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationPresentModule_ProvideCertificatePresenterFactory implements Factory<CertificatePresenter> {
    private final RegistrationPresentModule module;

    private final Provider<AppRouter> routerProvider;

    private final Provider<IRegistrationInteractor> interactorProvider;

    private final Provider<IRegistrationErrorHandler> handlerProvider;

    private final Provider<IScreenRecorder> recorderProvider;

    public RegistrationPresentModule_ProvideCertificatePresenterFactory(RegistrationPresentModule module,
                                                                        Provider<AppRouter> routerProvider, Provider<IRegistrationInteractor> interactorProvider, Provider<IRegistrationErrorHandler> handlerProvider, Provider<IScreenRecorder> recorderProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.interactorProvider = interactorProvider;
        this.handlerProvider = handlerProvider;
        this.recorderProvider = recorderProvider;
    }

    @Override
    public CertificatePresenter get() {
        // Arguments evaluate left to right, so the router, interactor, handler and recorder
        // providers are asked in that order. A null provider field fails here with
        // NullPointerException, not in the constructor.
        return provideCertificatePresenter(module, routerProvider.get(), interactorProvider.get(), handlerProvider.get(), recorderProvider.get());
    }

    public static CertificatePresenter provideCertificatePresenter(RegistrationPresentModule instance,
                                                                   AppRouter appRouter, IRegistrationInteractor registrationInteractor, IRegistrationErrorHandler errorHandler, IScreenRecorder screenRecorder) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // get() either yields a presenter or fails.
        return Preconditions.checkNotNullFromProvides(instance.provideCertificatePresenter(appRouter, registrationInteractor, errorHandler, screenRecorder));
    }
}
