/*
 * Hands the person calls to the repository unchanged. getOperations passes forceLoading through as
 * the repository's forceRequest.
 */
package ru.obretec.ebs.core.base.person.interactor

import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.person.entity.Operation
import ru.obretec.ebs.core.oldcore.api.person.interactor.IPersonInteractor
import ru.obretec.ebs.core.oldcore.api.person.repository.IPersonRepository

class PersonInteractor(
    private val personRepository: IPersonRepository,
    private val appInteractor: IAppInteractor,
    private val schedulers: ISchedulersProvider,
) : IPersonInteractor {

    override fun clear() {
        // In PersonRepository this removes both the profiles and the operations entries from the
        // user's response cache.
        personRepository.clear()
    }

    override fun getOperations(forceLoading: Boolean): Single<List<Operation>> =
        personRepository.getOperations(forceLoading)
}
