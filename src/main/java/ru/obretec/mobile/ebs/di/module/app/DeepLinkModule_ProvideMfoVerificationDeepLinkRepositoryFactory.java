/*
 * Supplies an IMfoVerificationDeepLinkRepository through
 * DeepLinkModule.provideMfoVerificationDeepLinkRepository, giving it an ICoreApiProvider and an
 * IRequestEventsRecorder. get resolves the two providers in that order, then calls the static
 * proxy, which runs the module method and turns a null result into a NullPointerException. The
 * self-registration deep link factory takes the same pair of dependencies and differs only in the
 * module method it calls.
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
import ru.obretec.ebs.core.oldcore.api.registration.repository.IMfoVerificationDeepLinkRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeepLinkModule_ProvideMfoVerificationDeepLinkRepositoryFactory implements Factory<IMfoVerificationDeepLinkRepository> {
    private final DeepLinkModule module;

    /**
     * Calling get on this Provider yields the ICoreApiProvider object, which is passed to the
     * module unchanged.
     */
    private final Provider<ICoreApiProvider> coreApiProvider;

    private final Provider<IRequestEventsRecorder> recorderProvider;

    private DeepLinkModule_ProvideMfoVerificationDeepLinkRepositoryFactory(DeepLinkModule module,
            Provider<ICoreApiProvider> coreApiProvider, Provider<IRequestEventsRecorder> recorderProvider) {
        this.module = module;
        this.coreApiProvider = coreApiProvider;
        this.recorderProvider = recorderProvider;
    }

    @Override
    public IMfoVerificationDeepLinkRepository get() {
        // Both dependencies are resolved again on every call, and the factory keeps nothing
        // between calls.
        return proxyProvideMfoVerificationDeepLinkRepository(module, coreApiProvider.get(), recorderProvider.get());
    }

    public static DeepLinkModule_ProvideMfoVerificationDeepLinkRepositoryFactory create(DeepLinkModule module,
            Provider<ICoreApiProvider> coreApiProvider, Provider<IRequestEventsRecorder> recorderProvider) {
        return new DeepLinkModule_ProvideMfoVerificationDeepLinkRepositoryFactory(module, coreApiProvider, recorderProvider);
    }

    public static IMfoVerificationDeepLinkRepository proxyProvideMfoVerificationDeepLinkRepository(
            DeepLinkModule instance, ICoreApiProvider coreApiProvider,
            IRequestEventsRecorder recorder) {
        // Rejects a null repository from the module with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideMfoVerificationDeepLinkRepository(coreApiProvider, recorder));
    }
}
