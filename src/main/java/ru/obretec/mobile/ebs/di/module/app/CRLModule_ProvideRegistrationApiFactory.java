/*
 * Supplies the ICRLRemoteApi that CRLModule.provideRegistrationApi builds from a Retrofit
 * instance. get pulls Retrofit from its provider and passes it to the static proxy, which makes
 * the module call and refuses a null API.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.obretec.ebs.security.crl.remote.ICRLRemoteApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CRLModule_ProvideRegistrationApiFactory implements Factory<ICRLRemoteApi> {
    private final CRLModule module;

    /**
     * Retrofit is requested inside get, so building it waits until the API is first asked for.
     */
    private final Provider<Retrofit> retrofitProvider;

    private CRLModule_ProvideRegistrationApiFactory(CRLModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ICRLRemoteApi get() {
        return proxyProvideRegistrationApi(module, retrofitProvider.get());
    }

    public static CRLModule_ProvideRegistrationApiFactory create(CRLModule module,
            Provider<Retrofit> retrofitProvider) {
        return new CRLModule_ProvideRegistrationApiFactory(module, retrofitProvider);
    }

    public static ICRLRemoteApi proxyProvideRegistrationApi(CRLModule instance,
            Retrofit retrofit) {
        // Being static, this builds the API from a module and a Retrofit without any factory
        // instance. A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideRegistrationApi(retrofit));
    }
}
