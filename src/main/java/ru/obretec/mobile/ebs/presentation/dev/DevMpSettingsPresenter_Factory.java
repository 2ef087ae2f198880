/*
 * Builds DevMpSettingsPresenter instances for Dagger from four providers: router, dev interactor,
 * resource manager and build config. The constructor and create() just keep them. Each get() pulls
 * one value from each in that order and passes them to newInstance() for a new presenter.
 */
package ru.obretec.mobile.ebs.presentation.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IResourceManager;
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider;
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor;
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevMpSettingsPresenter_Factory implements Factory<DevMpSettingsPresenter> {
    /**
     * This holds a Provider whose values are themselves IBuildConfigProvider objects. The name is
     * one level short of that.
     */
    private Provider buildConfigProvider;

    private Provider devInteractorProvider;

    private Provider resourceManagerProvider;

    private Provider routerProvider;

    /**
     * Raw parameters leave the order unchecked. Router, dev interactor, resource manager, build
     * config must match the casts in get().
     */
    public DevMpSettingsPresenter_Factory(Provider routerProvider,
            Provider devInteractorProvider,
            Provider resourceManagerProvider,
            Provider buildConfigProvider) {
        this.routerProvider = routerProvider;
        this.devInteractorProvider = devInteractorProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.buildConfigProvider = buildConfigProvider;
    }

    public static DevMpSettingsPresenter_Factory create(Provider routerProvider,
            Provider devInteractorProvider,
            Provider resourceManagerProvider,
            Provider buildConfigProvider) {
        return new DevMpSettingsPresenter_Factory(routerProvider, devInteractorProvider, resourceManagerProvider, buildConfigProvider);
    }

    /**
     * Callers that already have the four dependencies can build the presenter here directly. The
     * order matches the presenter constructor.
     */
    public static DevMpSettingsPresenter newInstance(AppRouter appRouter, IDevInteractor devInteractor, IResourceManager resourceManager, IBuildConfigProvider buildConfig) {
        return new DevMpSettingsPresenter(appRouter, devInteractor, resourceManager, buildConfig);
    }

    @Override
    public DevMpSettingsPresenter get() {
        // The build config is fetched last. If any provider returns an unexpected type, the
        // presenter is not built and a ClassCastException is thrown.
        return newInstance((AppRouter) this.routerProvider.get(), (IDevInteractor) this.devInteractorProvider.get(), (IResourceManager) this.resourceManagerProvider.get(), (IBuildConfigProvider) this.buildConfigProvider.get());
    }
}
