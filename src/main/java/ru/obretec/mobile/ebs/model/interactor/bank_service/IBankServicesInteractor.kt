package ru.obretec.mobile.ebs.model.interactor.bank_service

import io.reactivex.Single

interface IBankServicesInteractor {
    /**
     * The element type is erased, so callers must cast emitted values.
     */
    fun getBankServices(id: Int): Single<*>
}
