/*
 * Answers whether the random number generator is ready, after first checking the dev override that
 * forces the check to fail.
 */
package ru.obretec.mobile.ebs.model.interactor.random_number_check

import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor

/**
 * The dev settings can force the check to fail, to show its error screen.
 */
class RandomNumberCheckInteractor(
    private val appInteractor: IAppInteractor,
    private val schedulersProvider: ISchedulersProvider,
    private val devProcessor: IDevProcessor
) : IRandomNumberCheckInteractor {

    /**
     * With the forced failure set, the result is false and isRngInitialized is not called, because
     * && stops at the first false operand.
     */
    override fun checkRandomNumber(): Single<Boolean> =
        Single.fromCallable { !devProcessor.isRngCheckFailureForced() && appInteractor.isRngInitialized() }
            .singleOnIo(schedulersProvider)
}
