/*
 * Supplies an OkHttpClient from DisclaimerModule.provideDisclaimerOkHttpClient, using an
 * IOkHttpConfigurator obtained from a provider. get resolves the configurator and calls the static
 * proxy, which makes the module call and rejects a null client.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import ru.obretec.ebs.common.network.IOkHttpConfigurator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisclaimerModule_ProvideDisclaimerOkHttpClientFactory implements Factory<OkHttpClient> {
    private final DisclaimerModule module;

    /**
     * The configurator is obtained on each get call rather than stored, so the module receives
     * whatever instance this provider returns at that time.
     */
    private final Provider<IOkHttpConfigurator> configuratorProvider;

    private DisclaimerModule_ProvideDisclaimerOkHttpClientFactory(DisclaimerModule module,
            Provider<IOkHttpConfigurator> configuratorProvider) {
        this.module = module;
        this.configuratorProvider = configuratorProvider;
    }

    @Override
    public OkHttpClient get() {
        // No client is kept here, and each call asks the module again. Whether callers share one
        // client depends on what provideDisclaimerOkHttpClient returns.
        return proxyProvideDisclaimerOkHttpClient(module, configuratorProvider.get());
    }

    public static DisclaimerModule_ProvideDisclaimerOkHttpClientFactory create(
            DisclaimerModule module, Provider<IOkHttpConfigurator> configuratorProvider) {
        return new DisclaimerModule_ProvideDisclaimerOkHttpClientFactory(module, configuratorProvider);
    }

    public static OkHttpClient proxyProvideDisclaimerOkHttpClient(DisclaimerModule instance,
            IOkHttpConfigurator configurator) {
        // A null client from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDisclaimerOkHttpClient(configurator));
    }
}
