package ru.obretec.mobile.ebs.model.repository.bank_service

import io.reactivex.Single
import ru.obretec.mobile.ebs.model.entity.bank_service.BankServiceFullInfo

interface IBankServicesRepository {

    /**
     * The banks' services of the category [id].
     */
    fun getBankServices(id: Int): Single<List<BankServiceFullInfo>>
}
