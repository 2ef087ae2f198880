/*
 * Supplies the IDisclaimerApi built by DisclaimerModule.provideDisclaimerApi from a Retrofit
 * instance. get pulls Retrofit from its provider and calls the static proxy, which makes the
 * module call and rejects a null API.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.obretec.mobile.ebs.domain.disclaimer.remote.IDisclaimerApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisclaimerModule_ProvideDisclaimerApiFactory implements Factory<IDisclaimerApi> {
    private final DisclaimerModule module;

    /**
     * Which Retrofit arrives depends on how this provider is bound. The factory passes it through
     * unchanged.
     */
    private final Provider<Retrofit> retrofitProvider;

    private DisclaimerModule_ProvideDisclaimerApiFactory(DisclaimerModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IDisclaimerApi get() {
        return proxyProvideDisclaimerApi(module, retrofitProvider.get());
    }

    public static DisclaimerModule_ProvideDisclaimerApiFactory create(DisclaimerModule module,
            Provider<Retrofit> retrofitProvider) {
        return new DisclaimerModule_ProvideDisclaimerApiFactory(module, retrofitProvider);
    }

    public static IDisclaimerApi proxyProvideDisclaimerApi(DisclaimerModule instance,
            Retrofit retrofit) {
        // A null API from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideDisclaimerApi(retrofit));
    }
}
