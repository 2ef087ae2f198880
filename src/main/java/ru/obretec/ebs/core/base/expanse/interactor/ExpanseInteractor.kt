/*
 * Decides whether the installed app and OS meet the server's minimum versions and returns the
 * outcome as an Rx Single. validateAppVersion first works out whether a check is due. If no check
 * is due, it returns success at once. Otherwise it loads the local and remote versions in parallel
 * on the IO scheduler and compares them. The comparison updates the stored last-check time through
 * the expanse repository, and the outcome is saved in the app state repository.
 */
package ru.obretec.ebs.core.base.expanse.interactor

import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.obretec.ebs.common.ext.base.isOlderThan
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.AppVersionResult
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.AppVersionSuccess
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.IExpanseInteractor
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.MajorAppVersionNotCorrect
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.OsAppVersionNotCorrect
import ru.obretec.ebs.core.oldcore.api.expanse.repository.IExpanseRepository
import ru.obretec.ebs.core.params.api.entity.AppVersionLocal
import ru.obretec.ebs.core.params.api.entity.AppVersionRemote
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor

class ExpanseInteractor(
    private val expanseRepository: IExpanseRepository,
    private val paramsInteractor: IParamsInteractor,
    private val schedulers: ISchedulersProvider,
    private val appStateRepository: IAppStateRepository,
) : IExpanseInteractor {

    override fun validateAppVersion(isForceCheckAppVersion: Boolean, isIgnoreGoogleServices: Boolean): Single<AppVersionResult> {
        return Single.fromCallable { shouldCheckAppVersion(isForceCheckAppVersion = isForceCheckAppVersion) }
            .flatMap { isCheckAppVersion ->
                checkAppVersion(isIgnoreGoogleServices, isCheckAppVersion)
            }
    }

    // The check runs when forced or when the last complete check is older than a day
    private fun shouldCheckAppVersion(isForceCheckAppVersion: Boolean): Boolean {
        return isForceCheckAppVersion || expanseRepository.getLastCompleteVersionCheckTime().isOlderThan(TimeUnit.HOURS, 24)
    }

    private fun checkAppVersion(
        isIgnoreGoogleServices: Boolean,
        isCheckAppVersion: Boolean
    ): Single<AppVersionResult> =
        if (isCheckAppVersion) {
            // Both sources are subscribed on the IO scheduler and zip waits for both; an error
            // from either one fails the whole Single.
            Single
                .zip(
                    paramsInteractor
                        .getAppVersionLocal()
                        .subscribeOn(schedulers.ioScheduler()),
                    expanseRepository
                        .getAppVersionRemote()
                        .subscribeOn(schedulers.ioScheduler()),
                    ::toPair
                )
                .flatMap { verifyVersions(isIgnoreGoogleServices, it) }
        } else {
            // When no check is due, success is returned without saving it to app state and without
            // changing the stored check time.
            Single.fromCallable { makeSuccess() }
        }

    /**
     * The comparison runs inside fromCallable, so its repository writes happen at subscription,
     * and the result is saved only when the comparison completes.
     */
    private fun verifyVersions(
        isIgnoreGoogleServices: Boolean,
        it: Pair<AppVersionLocal, AppVersionRemote>
    ): Single<AppVersionResult> = Single.fromCallable { compareVersions(it, isIgnoreGoogleServices) }.doOnSuccess(::saveResult)

    private fun compareVersions(
        it: Pair<AppVersionLocal, AppVersionRemote>,
        isIgnoreGoogleServices: Boolean
    ): AppVersionResult {
        return when {
            // The OS is checked before the app version, so a local OS of 28 against a minimum of
            // 29 yields OsAppVersionNotCorrect even when the app version is current.
            it.first.osVersion < it.second.minOsVersion -> {
                // Stores 0, the same value the repository reports when nothing is stored, so the
                // failed check does not count as complete.
                expanseRepository.setLastCompleteVersionCheckTime(0L)
                OsAppVersionNotCorrect()
            }
            it.first.appVersion.compareTo(it.second.minAppVersion) < 0 -> {
                expanseRepository.setLastCompleteVersionCheckTime(0L)
                MajorAppVersionNotCorrect(storeLinks = it.second.storeLinks)
            }
            else -> {
                // The check time is recorded only when isIgnoreGoogleServices is true; otherwise
                // the stored time stays as it was.
                if (isIgnoreGoogleServices) {
                    expanseRepository.setLastCompleteVersionCheckTime(System.currentTimeMillis())
                }
                AppVersionSuccess()
            }
        }
    }

    private fun saveResult(it: AppVersionResult?) = appStateRepository.setAppVersionResult(it)

    private fun toPair(
        a1: AppVersionLocal,
        a2: AppVersionRemote
    ): Pair<AppVersionLocal, AppVersionRemote> = a1 to a2

    private fun makeSuccess(): AppVersionResult = AppVersionSuccess()
}
