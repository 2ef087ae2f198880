/*
 * Supplies an IDevProcessor through DevModule.provideDevProcessor, which takes a Gson, a Lazy,
 * DevProcessorParams and an Android Context. get resolves Gson, the params and the Context at once
 * but wraps lazyProvider in DoubleCheck.lazy. That dependency is therefore produced only when the
 * processor first calls get on the Lazy. The static proxy calls the module and rejects a null
 * processor.
 */
package ru.obretec.mobile.ebs.di.module.app;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.oldcore.api.dev.DevProcessorParams;
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevModule_ProvideDevProcessorFactory implements Factory<IDevProcessor> {
    private final DevModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<DevProcessorParams> paramsProvider;

    private final Provider<Context> contextProvider;

    /**
     * This Provider is untyped, so its value type is not stated here. This factory only wraps it
     * and never calls its get.
     */
    private final Provider lazyProvider;

    /**
     * The constructor takes its parameters in the order gson, lazy, params, context, which differs
     * from the field order. create mirrors the constructor, so wiring code must follow this order.
     * lazyProvider is untyped, so a misplaced provider there would not be caught by type checking.
     */
    private DevModule_ProvideDevProcessorFactory(DevModule module, Provider<Gson> gsonProvider,
            Provider lazyProvider,
            Provider<DevProcessorParams> paramsProvider,
            Provider<Context> contextProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.lazyProvider = lazyProvider;
        this.paramsProvider = paramsProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * DoubleCheck.lazy caches its first value, so repeated Lazy.get calls on one processor return
     * the same object. A new Lazy is made on every get of this factory, so separately built
     * processors do not share that cache.
     */
    @Override
    public IDevProcessor get() {
        // lazyProvider.get() is not called here. The provider goes to DoubleCheck.lazy, and that
        // result is passed as the Lazy argument.
        return proxyProvideDevProcessor(module, gsonProvider.get(), DoubleCheck.lazy(lazyProvider),
                paramsProvider.get(), contextProvider.get());
    }

    public static DevModule_ProvideDevProcessorFactory create(DevModule module,
              Provider<Gson> gsonProvider, Provider lazyProvider,
              Provider<DevProcessorParams> paramsProvider,
              Provider<Context> contextProvider) {
        return new DevModule_ProvideDevProcessorFactory(module, gsonProvider, lazyProvider, paramsProvider, contextProvider);
    }

    public static IDevProcessor proxyProvideDevProcessor(DevModule instance, Gson gson,
            Lazy lazy,
            DevProcessorParams devProcessorParams, Context context) {
        // A null processor from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideDevProcessor(gson, lazy, devProcessorParams, context));
    }
}
