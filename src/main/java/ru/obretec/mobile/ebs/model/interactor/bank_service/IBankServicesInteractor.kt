package ru.obretec.mobile.ebs.model.interactor.bank_service

import io.reactivex.Single
import ru.obretec.mobile.ebs.model.entity.bank_service.BankServiceFullInfo

interface IBankServicesInteractor {

    /**
     * The banks' services of the category [id].
     */
    fun getBankServices(id: Int): Single<List<BankServiceFullInfo>>
}
