package ru.obretec.ebs.core.oldcore.api.expanse.interactor

import io.reactivex.Single
import ru.obretec.ebs.core.params.api.entity.AppStoreLink

/**
 * The outcome of comparing this app and OS with the versions the server requires.
 */
sealed class AppVersionResult

class AppVersionSuccess : AppVersionResult()

/** The OS is older than the server supports. */
class OsAppVersionNotCorrect : AppVersionResult()

/** This app is older than the minimum; [storeLinks] lead to the update. */
class MajorAppVersionNotCorrect(val storeLinks: List<AppStoreLink>) : AppVersionResult()

interface IExpanseInteractor {

    /**
     * Without [isForceCheckAppVersion] the server is asked at most once a day.
     */
    fun validateAppVersion(isForceCheckAppVersion: Boolean, isIgnoreGoogleServices: Boolean): Single<AppVersionResult>

    fun getAppVersion(respectInterval: Boolean): Single<AppVersionResult> =
        validateAppVersion(isForceCheckAppVersion = !respectInterval, isIgnoreGoogleServices = false)
}
