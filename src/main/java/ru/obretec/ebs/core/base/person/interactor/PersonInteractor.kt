package ru.obretec.ebs.core.base.person.interactor

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.person.interactor.IPersonInteractor
import ru.obretec.ebs.core.oldcore.api.person.repository.IPersonRepository

class PersonInteractor(
    private val personRepository: IPersonRepository,
    private val appInteractor: IAppInteractor,
    private val schedulers: ISchedulersProvider,
) : IPersonInteractor {

    override fun clear() {
        personRepository.clear()
    }
}
