/*
 * Starts and checks the organizations agreement through IAgreementOrganizationsRepository, passing
 * the session id from IAppStateRepository. Sending takes ogrn and systemForAgreement from the
 * current agreement of IExternalAgreementInteractor. Checking forwards the code and state it is
 * given. Both Singles go through handleSingleErrors and then singleOnIo.
 */
package ru.obretec.mobile.ebs.domain.esia_agreement.interactor

import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.handleSingleErrors
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.mobile.ebs.domain.esia_agreement.entitiy.AgreementOrganizationsModel
import ru.obretec.mobile.ebs.domain.esia_agreement.repository.IAgreementOrganizationsRepository
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor

class AgreementOrganizationsInteractor(
                                       private val appStateRepository: IAppStateRepository,
                                       private val schedulers: ISchedulersProvider,
                                       private val externalAgreementInteractor: IExternalAgreementInteractor,
                                       private val agreementOrganizationsRepository: IAgreementOrganizationsRepository
                                       ) : IAgreementOrganizationsInteractor {
    /**
     * getAgreement() is called twice. When it returns null, both ogrn and systemForAgreement are
     * sent as null and the call still goes ahead.
     */
    override fun sendOrganizationsAgreement(): Single<AgreementOrganizationsModel> {
        // The repository call, getSessionId() and both getAgreement() calls run when this method is called,
        // not on subscribe.
        return agreementOrganizationsRepository.fetchOrganizations(appStateRepository.getSessionId(),
            externalAgreementInteractor.getAgreement()?.ogrn,
            externalAgreementInteractor.getAgreement()?.systemForAgreement).handleSingleErrors().singleOnIo(schedulers)
    }

    /**
     * code, state and the session id may each be null, and they are passed to the repository
     * unchanged.
     */
    override fun checkOrganizationsAgreement(code: String?, state: String?): Single<Boolean> {
        return agreementOrganizationsRepository.checkOrganizations(appStateRepository.getSessionId(), code, state).handleSingleErrors().singleOnIo(schedulers)
    }

}
