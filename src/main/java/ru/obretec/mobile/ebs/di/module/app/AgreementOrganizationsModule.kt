/*
 * Binds the agreement-organizations repository and interactor. The repository sends its requests
 * through the "gost_alt" API provider and records them with the request recorder. The interactor
 * combines that repository with the app state, the schedulers and the external-agreement
 * interactor, which Dagger resolves from other modules in the same graph.
 */
package ru.obretec.mobile.ebs.di.module.app

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.mobile.ebs.domain.esia_agreement.interactor.AgreementOrganizationsInteractor
import ru.obretec.mobile.ebs.domain.esia_agreement.interactor.IAgreementOrganizationsInteractor
import ru.obretec.mobile.ebs.domain.esia_agreement.repository.AgreementOrganizationsRepository
import ru.obretec.mobile.ebs.domain.esia_agreement.repository.IAgreementOrganizationsRepository
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor

/**
 * Internal, so only components compiled in the same Kotlin module can list it.
 */
@Module
internal class AgreementOrganizationsModule {

    /**
     * Only the API provider is qualified; the recorder comes from the single unqualified binding
     * of its type.
     */
    @Provides
    fun provideAgreementOrganizationsRepository(
        @Named("gost_alt") coreApiProvider: ICoreApiProvider,
        recorder: IRequestEventsRecorder
    ): IAgreementOrganizationsRepository = AgreementOrganizationsRepository(coreApiProvider, recorder)

    /**
     * All four arguments are resolved by type with no qualifier, and they are passed in the same
     * order as the interactor constructor declares them.
     */
    @Provides
    fun provideAgreementOrganizationsInteractor(
        appStateRepository: IAppStateRepository,
        schedulersProvider: ISchedulersProvider,
        externalAgreementInteractor: IExternalAgreementInteractor,
        agreementOrganizationsRepository: IAgreementOrganizationsRepository
    ): IAgreementOrganizationsInteractor = AgreementOrganizationsInteractor(
        appStateRepository,
        schedulersProvider,
        externalAgreementInteractor,
        agreementOrganizationsRepository
    )
}
