/*
 * Supplies IVerificationEventInteractor, which EventModule builds from an event repository, a
 * schedulers provider and an IDevProcessor. get resolves the three dependencies through raw
 * providers and casts each to its interface. It hands them to the static
 * provideVerificationEventInteractor, which invokes the module and checks the result against null.
 * No instance is held here, so repeated get calls go through the module each time.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;
import ru.obretec.ebs.core.oldcore.api.event.interactor.IVerificationEventInteractor;
import ru.obretec.ebs.core.oldcore.api.event.repository.IEventRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventModule_ProvideVerificationEventInteractorFactory implements Factory<IVerificationEventInteractor> {
    private final EventModule module;

    // The three raw provider fields line up with the module method's parameters in order:
    // repository, schedulers, processor.
    private final Provider repositoryProvider;

    private final Provider schedulersProvider;

    private final Provider processorProvider;

    private EventModule_ProvideVerificationEventInteractorFactory(EventModule module,
            Provider repositoryProvider, Provider schedulersProvider,
            Provider processorProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.processorProvider = processorProvider;
    }

    public static EventModule_ProvideVerificationEventInteractorFactory create(EventModule module,
            Provider repositoryProvider, Provider schedulersProvider,
            Provider processorProvider) {
        return new EventModule_ProvideVerificationEventInteractorFactory(module, repositoryProvider, schedulersProvider, processorProvider);
    }

    public static IVerificationEventInteractor provideVerificationEventInteractor(EventModule instance,
            IEventRepository repository, ISchedulersProvider schedulersProvider,
            IDevProcessor processor) {
        // NullPointerException is thrown if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideVerificationEventInteractor(repository, schedulersProvider, processor));
    }

    @Override
    public IVerificationEventInteractor get() {
        // Arguments are evaluated left to right, so the repository provider is queried first, then
        // schedulers, then the processor. An exception from an earlier provider stops the later
        // ones.
        return provideVerificationEventInteractor(module, (IEventRepository) repositoryProvider.get(), (ISchedulersProvider) schedulersProvider.get(), (IDevProcessor) processorProvider.get());
    }
}
