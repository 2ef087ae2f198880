/*
 * Supplies an IDisclaimerInteractor by calling DisclaimerModule.provideDisclaimerInteractor with
 * an ISchedulersProvider, an InternalServerErrorInterceptor, an IAppLifecycle and an
 * IDisclaimerRepository. The factory holds one provider for each dependency. get resolves all four
 * in the order schedulers, interceptor, lifecycle, repository and hands the values to the static
 * proxy, whose non-null check turns a null interactor into a NullPointerException. The repository
 * has the same type that DisclaimerModule_ProvideDisclaimerRepositoryFactory supplies.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle;
import ru.obretec.mobile.ebs.data.network.IDisclaimerInteractor;
import ru.obretec.mobile.ebs.data.network.InternalServerErrorInterceptor;
import ru.obretec.mobile.ebs.domain.disclaimer.repository.IDisclaimerRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisclaimerModule_ProvideDisclaimerInteractorFactory implements Factory<IDisclaimerInteractor> {
    private final DisclaimerModule module;

    /**
     * Calling get on this Provider returns the ISchedulersProvider object itself, which is passed
     * to the module unchanged.
     */
    private final Provider<ISchedulersProvider> schedulersProvider;

    private final Provider<InternalServerErrorInterceptor> interceptorProvider;

    private final Provider<IAppLifecycle> lifecycleProvider;

    /**
     * This is resolved on every get of this factory, so building an interactor also triggers
     * whatever work the bound repository provider does.
     */
    private final Provider<IDisclaimerRepository> repositoryProvider;

    /**
     * The four provider types are all distinct, so passing them to create in the wrong order is a
     * compile error rather than a silent misbinding.
     */
    private DisclaimerModule_ProvideDisclaimerInteractorFactory(DisclaimerModule module,
            Provider<ISchedulersProvider> schedulersProvider,
            Provider<InternalServerErrorInterceptor> interceptorProvider,
            Provider<IAppLifecycle> lifecycleProvider,
            Provider<IDisclaimerRepository> repositoryProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.interceptorProvider = interceptorProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public IDisclaimerInteractor get() {
        // Arguments are evaluated left to right. If an earlier provider throws, the later ones are
        // not asked and the module method is not called.
        return proxyProvideDisclaimerInteractor(module, schedulersProvider.get(), interceptorProvider.get(), lifecycleProvider.get(), repositoryProvider.get());
    }

    public static DisclaimerModule_ProvideDisclaimerInteractorFactory create(DisclaimerModule module,
            Provider<ISchedulersProvider> schedulersProvider,
            Provider<InternalServerErrorInterceptor> interceptorProvider,
            Provider<IAppLifecycle> lifecycleProvider,
            Provider<IDisclaimerRepository> repositoryProvider) {
        return new DisclaimerModule_ProvideDisclaimerInteractorFactory(module, schedulersProvider, interceptorProvider, lifecycleProvider, repositoryProvider);
    }

    public static IDisclaimerInteractor proxyProvideDisclaimerInteractor(DisclaimerModule instance,
            ISchedulersProvider schedulersProvider, InternalServerErrorInterceptor interceptor,
            IAppLifecycle lifecycle, IDisclaimerRepository repository) {
        // A null interactor from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideDisclaimerInteractor(schedulersProvider, interceptor, lifecycle, repository));
    }
}
