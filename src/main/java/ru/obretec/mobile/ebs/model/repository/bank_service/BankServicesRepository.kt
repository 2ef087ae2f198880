/*
 * Fetches the services of one category from the user API and turns a missing result into an empty
 * list.
 */
package ru.obretec.mobile.ebs.model.repository.bank_service

import io.reactivex.Single
import ru.obretec.mobile.ebs.model.data.server.user.IUserApi
import ru.obretec.mobile.ebs.model.entity.bank_service.BankServiceFullInfo

class BankServicesRepository(private val userApi: IUserApi) : IBankServicesRepository {

    override fun getBankServices(id: Int): Single<List<BankServiceFullInfo>> =
        userApi.getBankServices(id).map { it.result.orEmpty() }
}
