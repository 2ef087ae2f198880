package ru.obretec.mobile.ebs.model.interactor.splash

import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.AppVersionResult

interface ISplashInteractor {

    /**
     * Compares the app and the OS with the versions the server requires; without [force] the
     * server is asked at most once a day.
     */
    fun checkAppVersion(force: Boolean): Single<AppVersionResult>
}
