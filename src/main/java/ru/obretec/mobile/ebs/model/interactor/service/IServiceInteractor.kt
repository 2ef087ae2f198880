package ru.obretec.mobile.ebs.model.interactor.service

import io.reactivex.Observable
import io.reactivex.Single
import ru.obretec.mobile.ebs.domain.extAgreement.entity.CbsService
import ru.obretec.mobile.ebs.model.entity.service_list.Service

interface IServiceInteractor {

    fun getServices(): Single<List<Service>>

    /**
     * The services of the user's contracts; [forceReload] skips the saved answer.
     */
    fun getCbsServices(forceReload: Boolean): Observable<List<CbsService>>
}
