/*
 * Adds the shared error handling and scheduler setup to the repository's request for one
 * category's bank services, so callers get a ready-to-use Single.
 */
package ru.obretec.mobile.ebs.model.interactor.bank_service

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.handleSingleErrors
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.mobile.ebs.model.repository.bank_service.IBankServicesRepository

class BankServicesInteractor internal constructor(
    private val bankServicesRepository: IBankServicesRepository,
    private val schedulersProvider: ISchedulersProvider
) : IBankServicesInteractor {

    /**
     * The repository Single gets its error handling first, and the provider's schedulers are
     * applied after that.
     */
    override fun getBankServices(id: Int) = bankServicesRepository.getBankServices(id)
        .handleSingleErrors()
        .singleOnIo(schedulersProvider)

}
