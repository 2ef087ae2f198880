/*
 * Supplies an ISelfRegStartDeepLinkRepository via
 * DeepLinkModule.provideSelfRegStartDeepLinkRepository, using an ICoreApiProvider and an
 * IRequestEventsRecorder. create wraps the module and the two providers. get resolves them in
 * declaration order and hands them to the static proxy, whose non-null check keeps a null
 * repository from reaching consumers.
 */
package ru.obretec.mobile.ebs.di.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder;
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider;
import ru.obretec.ebs.core.oldcore.api.registration.repository.ISelfRegStartDeepLinkRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeepLinkModule_ProvideSelfRegStartDeepLinkRepositoryFactory implements Factory<ISelfRegStartDeepLinkRepository> {
    private final DeepLinkModule module;

    private final Provider<ICoreApiProvider> coreApiProvider;

    /**
     * The recorder is obtained on each get call, so the repository receives whatever recorder
     * instance this provider hands out at that moment.
     */
    private final Provider<IRequestEventsRecorder> recorderProvider;

    private DeepLinkModule_ProvideSelfRegStartDeepLinkRepositoryFactory(DeepLinkModule module,
            Provider<ICoreApiProvider> coreApiProvider, Provider<IRequestEventsRecorder> recorderProvider) {
        this.module = module;
        this.coreApiProvider = coreApiProvider;
        this.recorderProvider = recorderProvider;
    }

    @Override
    public ISelfRegStartDeepLinkRepository get() {
        // If the core API provider's get throws, the recorder is not requested and the module
        // method is not called.
        return proxyProvideSelfRegStartDeepLinkRepository(module, coreApiProvider.get(), recorderProvider.get());
    }

    public static DeepLinkModule_ProvideSelfRegStartDeepLinkRepositoryFactory create(DeepLinkModule module,
            Provider<ICoreApiProvider> coreApiProvider, Provider<IRequestEventsRecorder> recorderProvider) {
        return new DeepLinkModule_ProvideSelfRegStartDeepLinkRepositoryFactory(module, coreApiProvider, recorderProvider);
    }

    public static ISelfRegStartDeepLinkRepository proxyProvideSelfRegStartDeepLinkRepository(
            DeepLinkModule instance, ICoreApiProvider coreApiProvider,
            IRequestEventsRecorder recorder) {
        // This is the static entry point for callers that already hold resolved values. It throws
        // NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideSelfRegStartDeepLinkRepository(coreApiProvider, recorder));
    }
}
