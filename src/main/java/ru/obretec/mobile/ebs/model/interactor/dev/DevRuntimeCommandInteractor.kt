/*
 * Hands the repository's runtime commands to callers as a Single, passed through singleOnIo with
 * the injected schedulers provider; the class keeps no state of its own and does no other work.
 */
package ru.obretec.mobile.ebs.model.interactor.dev

import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.mobile.ebs.repositories.IDevRuntimeCommandRepository

internal class DevRuntimeCommandInteractor(
    private val devRuntimeCommandRepository: IDevRuntimeCommandRepository,
    private val schedulersProvider: ISchedulersProvider
) : IDevRuntimeCommandInteractor {

    override fun loadRuntimeCommands(): Single<*> =
        devRuntimeCommandRepository.getRuntimeCommands()
            .singleOnIo(schedulersProvider)
}
