/*
 * Provides the IKeyStorage that UserModule.provideMapsKeyStorage builds from an Android Context
 * and an IManagerStorage. get takes both from their providers on each call and goes through the
 * static helper, which throws on a null result. The factory itself stores no built storage.
 */
package ru.obretec.mobile.ebs.di.module.user;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.common.storage.api.IKeyStorage;
import ru.obretec.ebs.core.oldcore.api.domain.storage.IManagerStorage;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserModule_ProvideMapsKeyStorageFactory implements Factory<IKeyStorage> {
    private final UserModule module;

    /**
     * Provider for the Android Context; the context is not captured when the factory is built,
     * only when get runs.
     */
    private final Provider<Context> contextProvider;

    private final Provider<IManagerStorage> managerStorageProvider;

    private UserModule_ProvideMapsKeyStorageFactory(UserModule module,
            Provider<Context> contextProvider, Provider<IManagerStorage> managerStorageProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.managerStorageProvider = managerStorageProvider;
    }

    @Override
    public IKeyStorage get() {
        // The context is resolved before the manager storage; if the context provider throws, the
        // manager storage provider is never called.
        return provideMapsKeyStorage(module, contextProvider.get(), managerStorageProvider.get());
    }

    public static UserModule_ProvideMapsKeyStorageFactory create(UserModule module,
            Provider<Context> contextProvider,
            Provider<IManagerStorage> managerStorageProvider) {
        return new UserModule_ProvideMapsKeyStorageFactory(module, contextProvider, managerStorageProvider);
    }

    /**
     * A null from the module method becomes a NullPointerException here; a non-null storage is
     * returned as is.
     */
    public static IKeyStorage provideMapsKeyStorage(UserModule instance, Context context,
            IManagerStorage managerStorage) {
        return Preconditions.checkNotNullFromProvides(instance.provideMapsKeyStorage(context, managerStorage));
    }
}
