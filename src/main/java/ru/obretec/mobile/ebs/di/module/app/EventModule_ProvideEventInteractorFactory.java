/*
 * Supplies IEventInteractor from EventModule with no dependencies. get forwards to the static
 * provideEventInteractor, which calls the module and refuses a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.event.interactor.IEventInteractor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventModule_ProvideEventInteractorFactory implements Factory<IEventInteractor> {
    private final EventModule module;

    private EventModule_ProvideEventInteractorFactory(EventModule module) {
        this.module = module;
    }

    public static EventModule_ProvideEventInteractorFactory create(EventModule module) {
        return new EventModule_ProvideEventInteractorFactory(module);
    }

    // Static, so it can be called with just a module, without a factory instance. A null result
    // throws NullPointerException instead of being returned.
    public static IEventInteractor provideEventInteractor(EventModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideEventInteractor());
    }

    @Override
    public IEventInteractor get() {
        return provideEventInteractor(module);
    }
}
