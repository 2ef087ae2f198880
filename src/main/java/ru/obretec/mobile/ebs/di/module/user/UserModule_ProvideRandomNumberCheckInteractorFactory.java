/*
 * Produces an IRandomNumberCheckInteractor from an app interactor, a schedulers provider and a dev
 * processor, passing them to UserModule.provideRandomNumberCheckInteractor. get resolves the three
 * providers on each call and goes through the static helper, which rejects a null result. The
 * factory holds only the module and the providers.
 */
package ru.obretec.mobile.ebs.di.module.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.mobile.ebs.model.interactor.random_number_check.IRandomNumberCheckInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideRandomNumberCheckInteractorFactory implements Factory<IRandomNumberCheckInteractor> {
    private final UserModule module;

    private final Provider<IAppInteractor> appInteractorProvider;

    private final Provider<ISchedulersProvider> schedulersProvider;

    /**
     * IDevProcessor provider; like the others, it is resolved on every get, and the factory puts
     * no condition of its own on it.
     */
    private final Provider<IDevProcessor> devProcessorProvider;

    private UserModule_ProvideRandomNumberCheckInteractorFactory(UserModule module,
            Provider<IAppInteractor> appInteractorProvider,
            Provider<ISchedulersProvider> schedulersProvider,
            Provider<IDevProcessor> devProcessorProvider) {
        this.module = module;
        this.appInteractorProvider = appInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.devProcessorProvider = devProcessorProvider;
    }

    @Override
    public IRandomNumberCheckInteractor get() {
        // Lookups run in the order app interactor, schedulers, dev processor. An exception from
        // one leaves the later ones unresolved and builds no interactor.
        return provideRandomNumberCheckInteractor(module, appInteractorProvider.get(), schedulersProvider.get(), devProcessorProvider.get());
    }

    /**
     * Returns a new factory on every call, so two create calls give two independent factories over
     * whatever providers are passed.
     */
    public static UserModule_ProvideRandomNumberCheckInteractorFactory create(UserModule module,
            Provider<IAppInteractor> appInteractorProvider,
            Provider<ISchedulersProvider> schedulersProvider,
            Provider<IDevProcessor> devProcessorProvider) {
        return new UserModule_ProvideRandomNumberCheckInteractorFactory(module, appInteractorProvider, schedulersProvider, devProcessorProvider);
    }

    /**
     * Null-checked call into the module: NullPointerException if it returns null, and the
     * interactor unchanged otherwise.
     */
    public static IRandomNumberCheckInteractor provideRandomNumberCheckInteractor(UserModule instance,
            IAppInteractor appInteractor, ISchedulersProvider schedulersProvider,
            IDevProcessor devProcessor) {
        return Preconditions.checkNotNullFromProvides(instance.provideRandomNumberCheckInteractor(appInteractor, schedulersProvider, devProcessor));
    }
}
