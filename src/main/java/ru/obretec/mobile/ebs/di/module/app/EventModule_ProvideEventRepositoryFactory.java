/*
 * Supplies IEventRepository. get fetches an IKeyStorage from the injected provider and passes it,
 * with the stored EventModule, to provideEventRepository. That method calls the module and throws
 * NullPointerException on a null result.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.oldcore.api.event.repository.IEventRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventModule_ProvideEventRepositoryFactory implements Factory<IEventRepository> {
    private final EventModule module;

    // Raw Provider; its value is cast to IKeyStorage in get.
    private final Provider storageProvider;

    private EventModule_ProvideEventRepositoryFactory(EventModule module, Provider storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    public static EventModule_ProvideEventRepositoryFactory create(EventModule module, Provider storageProvider) {
        return new EventModule_ProvideEventRepositoryFactory(module, storageProvider);
    }

    public static IEventRepository provideEventRepository(EventModule instance, IKeyStorage storage) {
        return Preconditions.checkNotNullFromProvides(instance.provideEventRepository(storage));
    }

    @Override
    public IEventRepository get() {
        // Storage is fetched on every call because this factory caches nothing. Whether the same
        // storage comes back depends on the provider passed to create.
        return provideEventRepository(module, (IKeyStorage) storageProvider.get());
    }
}
