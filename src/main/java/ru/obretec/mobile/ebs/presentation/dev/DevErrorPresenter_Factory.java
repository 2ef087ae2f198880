/*
 * Builds DevErrorPresenter instances for Dagger from two providers: a V2 error handler and a
 * registration error handler. The factory stores both, and each get() queries them in that order
 * and passes the handlers to newInstance().
 */
package ru.obretec.mobile.ebs.presentation.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2;
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevErrorPresenter_Factory implements Factory<DevErrorPresenter> {
    private Provider errorHandlerV2Provider;

    private Provider registrationErrorHandlerProvider;

    /**
     * Both parameters are raw Providers of different handler types. Swapping them compiles, but it
     * fails with ClassCastException in get().
     */
    public DevErrorPresenter_Factory(Provider errorHandlerV2Provider,
            Provider registrationErrorHandlerProvider) {
        this.errorHandlerV2Provider = errorHandlerV2Provider;
        this.registrationErrorHandlerProvider = registrationErrorHandlerProvider;
    }

    public static DevErrorPresenter_Factory create(Provider errorHandlerV2Provider,
            Provider registrationErrorHandlerProvider) {
        return new DevErrorPresenter_Factory(errorHandlerV2Provider, registrationErrorHandlerProvider);
    }

    public static DevErrorPresenter newInstance(IErrorHandlerV2 errorHandlerV2, IRegistrationErrorHandler registrationErrorHandler) {
        return new DevErrorPresenter(errorHandlerV2, registrationErrorHandler);
    }

    @Override
    public DevErrorPresenter get() {
        // The V2 handler is fetched first, then the registration handler, matching the presenter
        // constructor.
        return newInstance((IErrorHandlerV2) this.errorHandlerV2Provider.get(), (IRegistrationErrorHandler) this.registrationErrorHandlerProvider.get());
    }
}
