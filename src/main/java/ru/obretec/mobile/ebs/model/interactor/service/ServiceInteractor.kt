/*
 * Passes the service lists from serviceRepository on and moves them onto the IO scheduler. The
 * user's contract services also need the session id from appStateRepository.
 */
package ru.obretec.mobile.ebs.model.interactor.service

import io.reactivex.Observable
import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.observableOnIo
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.mobile.ebs.domain.extAgreement.entity.CbsService
import ru.obretec.mobile.ebs.model.entity.service_list.Service
import ru.obretec.mobile.ebs.model.repository.service.IServiceRepository

class ServiceInteractor(
    private val serviceRepository: IServiceRepository,
    private val schedulersProvider: ISchedulersProvider,
    private val appStateRepository: IAppStateRepository
) : IServiceInteractor {

    /**
     * Takes no session and adds nothing of its own; errors and caching are those of
     * serviceRepository.
     */
    override fun getServices(): Single<List<Service>> =
        serviceRepository.getServices().singleOnIo(schedulersProvider)

    /**
     * The session is read when subscribed, so a later sign-in is taken into account.
     */
    override fun getCbsServices(forceReload: Boolean): Observable<List<CbsService>> =
        Observable.defer { serviceRepository.getCbsServices(appStateRepository.getSessionId(), forceReload) }
            .observableOnIo(schedulersProvider)
}
