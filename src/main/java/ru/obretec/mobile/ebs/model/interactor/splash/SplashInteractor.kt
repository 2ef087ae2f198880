/*
 * Passes force on to the expanse interactor's app version check, with isIgnoreGoogleServices set
 * to false, and runs the check on the IO scheduler.
 */
package ru.obretec.mobile.ebs.model.interactor.splash

import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.AppVersionResult
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.IExpanseInteractor

class SplashInteractor(
    private val expanseInteractor: IExpanseInteractor,
    private val schedulersProvider: ISchedulersProvider
) : ISplashInteractor {

    override fun checkAppVersion(force: Boolean): Single<AppVersionResult> =
        expanseInteractor.validateAppVersion(isForceCheckAppVersion = force, isIgnoreGoogleServices = false)
            .singleOnIo(schedulersProvider)
}
