/*
 * Supplies an IRootVerificator for Dagger injection by handing a Context from the stored provider
 * to the SecurityModule's provideRootVerificator. The static create builds the factory, and the
 * static provideRootVerificator can be called without an instance.
 */
package ru.obretec.mobile.ebs.di.module.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.security.params.root.IRootVerificator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecurityModule_ProvideRootVerificatorFactory implements Factory<IRootVerificator> {
    private final SecurityModule module;
    private final Provider<Context> contextProvider;

    private SecurityModule_ProvideRootVerificatorFactory(SecurityModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public IRootVerificator get() {
        // Nothing is cached here, so each get call asks the provider for a Context and the module
        // for a verificator again.
        return provideRootVerificator(module, contextProvider.get());
    }

    public static SecurityModule_ProvideRootVerificatorFactory create(SecurityModule module
            , Provider<Context> contextProvider) {
        return new SecurityModule_ProvideRootVerificatorFactory(module, contextProvider);
    }

    public static IRootVerificator provideRootVerificator(SecurityModule instance
            , Context context) {
        // checkNotNullFromProvides throws if the module method returns null.
        return (IRootVerificator) Preconditions.checkNotNullFromProvides(instance.provideRootVerificator(context));
    }
}
