package ru.obretec.mobile.ebs.model.repository.service

import io.reactivex.Observable
import io.reactivex.Single
import ru.obretec.mobile.ebs.domain.extAgreement.entity.CbsService
import ru.obretec.mobile.ebs.model.entity.service_list.Service
import ru.obretec.mobile.ebs.model.repository.partners.IPartnersRepository

/**
 * The catalogue of services. As a list of places it gives the map points of one service.
 */
interface IServiceRepository : IPartnersRepository {

    fun getServices(): Single<List<Service>>

    /**
     * The services of the user's contracts: the saved answer, or a fresh one when none is saved or
     * [forceReload] is set.
     */
    fun getCbsServices(sessionId: String, forceReload: Boolean): Observable<List<CbsService>>
}
