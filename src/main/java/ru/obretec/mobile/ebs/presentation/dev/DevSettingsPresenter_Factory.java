/*
 * Builds DevSettingsPresenter instances for Dagger from four providers: router, dev interactor,
 * app interactor and dev runtime command interactor. The constructor and create() just record
 * them. Each get() queries all four in that order and hands them to newInstance(), so every call
 * produces its own presenter.
 */
package ru.obretec.mobile.ebs.presentation.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;
import ru.obretec.mobile.ebs.model.interactor.dev.IDevRuntimeCommandInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevSettingsPresenter_Factory implements Factory<DevSettingsPresenter> {
    /**
     * The fields are declared alphabetically, not in parameter order. The constructor, create(),
     * newInstance() and get() all follow the router-first order, and those four must stay in step.
     */
    private Provider appInteractorProvider;

    private Provider devInteractorProvider;

    private Provider devRuntimeCommandInteractorProvider;

    private Provider routerProvider;

    /**
     * The raw parameters leave the order unchecked. Swapping the app interactor and dev interactor
     * providers compiles, but it fails at their casts in get().
     */
    public DevSettingsPresenter_Factory(Provider routerProvider,
            Provider devInteractorProvider,
            Provider appInteractorProvider,
            Provider devRuntimeCommandInteractorProvider) {
        this.routerProvider = routerProvider;
        this.devInteractorProvider = devInteractorProvider;
        this.appInteractorProvider = appInteractorProvider;
        this.devRuntimeCommandInteractorProvider = devRuntimeCommandInteractorProvider;
    }

    public static DevSettingsPresenter_Factory create(Provider routerProvider,
            Provider devInteractorProvider,
            Provider appInteractorProvider,
            Provider devRuntimeCommandInteractorProvider) {
        return new DevSettingsPresenter_Factory(routerProvider, devInteractorProvider, appInteractorProvider, devRuntimeCommandInteractorProvider);
    }

    /**
     * The argument order matches the presenter constructor: router, dev interactor, app
     * interactor, runtime command interactor.
     */
    public static DevSettingsPresenter newInstance(AppRouter appRouter, IDevInteractor devInteractor, IAppInteractor appInteractor, IDevRuntimeCommandInteractor devRuntimeCommandInteractor) {
        return new DevSettingsPresenter(appRouter, devInteractor, appInteractor, devRuntimeCommandInteractor);
    }

    @Override
    public DevSettingsPresenter get() {
        // The providers are queried left to right. The runtime command interactor is fetched last,
        // so an earlier failing cast stops construction before it is requested.
        return newInstance((AppRouter) this.routerProvider.get(), (IDevInteractor) this.devInteractorProvider.get(), (IAppInteractor) this.appInteractorProvider.get(), (IDevRuntimeCommandInteractor) this.devRuntimeCommandInteractorProvider.get());
    }
}
