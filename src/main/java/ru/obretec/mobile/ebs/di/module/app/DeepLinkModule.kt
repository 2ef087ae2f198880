/*
 * Provides the two deep-link repositories, one for starting self-registration and one for MFO
 * verification. Both are built the same way, from the "gost_alt" ICoreApiProvider and the
 * request-events recorder, so changing that qualifier in one method does not change the other.
 */
package ru.obretec.mobile.ebs.di.module.app

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.obretec.ebs.core.base.registration.repository.MfoVerificationDeepLinkRepository
import ru.obretec.ebs.core.base.registration.repository.SelfRegStartDeepLinkRepository
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.registration.repository.IMfoVerificationDeepLinkRepository
import ru.obretec.ebs.core.oldcore.api.registration.repository.ISelfRegStartDeepLinkRepository

@Module
class DeepLinkModule {

    /**
     * Unscoped, so each request for the self-registration repository gets a new instance.
     */
    @Provides
    fun provideSelfRegStartDeepLinkRepository(
        @Named("gost_alt") coreApiProvider: ICoreApiProvider,
        recorder: IRequestEventsRecorder
    ): ISelfRegStartDeepLinkRepository = SelfRegStartDeepLinkRepository(coreApiProvider, recorder)

    /**
     * Takes the same two inputs as the method above; only the repository class differs.
     */
    @Provides
    fun provideMfoVerificationDeepLinkRepository(
        @Named("gost_alt") coreApiProvider: ICoreApiProvider,
        recorder: IRequestEventsRecorder
    ): IMfoVerificationDeepLinkRepository = MfoVerificationDeepLinkRepository(coreApiProvider, recorder)
}
