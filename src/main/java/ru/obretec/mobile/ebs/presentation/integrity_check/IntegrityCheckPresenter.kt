/*
 * Drives the integrity-check screen. It waits for the SKZI library to become ready, then requests
 * the integrity file list and maps the outcome to a success, checksum-changed, integrity-failed or
 * generic error view. Two flags record whether the environment changed or integrity failed, and
 * checkBlocked reads them to decide whether the app must exit. Choosing to trust a changed
 * environment reruns the check through the same result handler, and every subscription is tied to
 * the presenter's destroy.
 */
package ru.obretec.mobile.ebs.presentation.integrity_check

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.ProfileEventCategory
import ru.obretec.ebs.core.logging.api.models.ProfileEventSubcategory
import ru.obretec.ebs.core.logging.api.models.ProfileEventSubcategory2
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.security.skzi.api.ChangeCheckSumException
import ru.obretec.ebs.security.skzi.api.IntegrityCheckFailedSkziException
import ru.obretec.ebs.security.skzi.api.IntegrityException
import ru.obretec.ebs.security.skzi.api.IntegrityFile
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.IntegrityFilesDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import timber.log.Timber

@InjectViewState
class IntegrityCheckPresenter(
    private val router: AppRouter,
    private val appInteractor: IAppInteractor,
    private val initSkziInteractor: ISkziLibStateHolder,
    private val errorHandler: IErrorHandlerV2,
    screenRecorder: IScreenRecorder,
) : BasePresenter<IntegrityCheckView>(),
    IScreenRecorder by screenRecorder {

    /**
     * Stays true once set in this class. It is only cleared through setIntegrityFailed(false).
     */
    private var integrityFailed = false

    /**
     * Set when a checksum change is reported and cleared on any successful result, including a
     * trusted environment check.
     */
    private var envChanged = false


    /**
     * The category set here is passed to the error-info factories below for event logging.
     */
    init {
        eventCategory = ProfileEventCategory(
            subcategory = ProfileEventSubcategory.SecuritySettings,
            subcategory2 = ProfileEventSubcategory2.Infotesc
        )
    }


    fun getAppVersion(): String {
        return appInteractor.getVersion()
    }

    /**
     * If either flag is set, the app is asked to exit, and true is still returned so callers can
     * stop their own flow.
     */
    fun checkBlocked(): Boolean {
        if (isBlocked()) {
            router.exitApp()
        }
        return isBlocked()
    }

    /**
     * Passing true also sends a request to the activity through the router. Passing false only
     * clears the flag.
     */
    fun setIntegrityFailed(value: Boolean) {
        integrityFailed = value
        if (value) {
            router.requestToActivity(3)
        }
    }

    fun loadIntegrityState() {
        showPlaceholder()

        // Only the first ready state is used. If the state stream completes without ever becoming
        // ready, firstOrError emits an error, and onError handles it with the generic "come back
        // later" branch.
        val skziState = initSkziInteractor.observeState()
            .filter { it.isReady() }
            .firstOrError()

        val integrityResult = skziState.flatMap {
            appInteractor.integrityFiles()
        }

        unsubscribeOnDestroy(
            handleResult(integrityResult)
        )
    }


    /**
     * Both the initial load and the environment re-check share these success and error paths.
     */
    private fun handleResult(result: Single<List<IntegrityFile>>): Disposable {
        return result.subscribe(::showSuccess, ::onError)
    }


    private fun onError(error: Throwable) {
        Timber.e(error)
        val exLog = error.toExceptionLog()

        // The when statement takes the first matching branch, so the two specific exception types
        // are tested before the broader IntegrityException.
        when (error) {
            is ChangeCheckSumException -> {
                showEnvSumChanged(error.files)
            }

            is IntegrityCheckFailedSkziException -> {
                showIntegrityFailed(error.files, exLog)
            }

            is IntegrityException -> {
                setIntegrityFailed(true)

                viewState.showErrorInfo(
                    errorInfo = errorHandler.getErrorInfo(error, true),
                    log = exLog
                )
            }

            else -> {
                // Any other error, such as a network failure, shows a retry-later message, and its
                // action resets navigation to the main screen.
                viewState.showErrorInfo(
                    errorInfo = ErrorInfo.createComeBackLaterError(eventCategory),
                    log = null,
                    onAction = { router.newRootScreen(Screens.Main()) }
                )
            }
        }

    }

    private fun openIntegrityFiles(files: List<IntegrityFile>) {
        val screen = Screens.IntegrityFilesScreen(
            dto = IntegrityFilesDto(files)
        )
        router.navigateTo(screen)
    }

    private fun showEnvSumChanged(files: List<IntegrityFile>?) {
        // A failed integrity check takes precedence: a later checksum-change result is ignored and
        // does not set envChanged.
        if (integrityFailed) return

        envChanged = true

        val errorInfo = ErrorInfo.createChecksumChangedError(
            eventCategory,
            isNegativeButtonVisible = true
        )

        viewState.showErrorInfo(
            errorInfo = errorInfo,
            log = null,
            onAbort = { trustEnvironment() },
            onFilesIntegrity = { openIntegrityFiles(files.orEmpty()) }
        )
    }

    private fun showIntegrityFailed(files: List<IntegrityFile>?, exLog: ExceptionLog?) {
        setIntegrityFailed(true)

        viewState.showErrorInfo(
            errorInfo = ErrorInfo.createAppSecurityError(
                hasManagers = false,
                isNegativeButtonVisible = true
            ),
            log = exLog,
            onFilesIntegrity = { openIntegrityFiles(files.orEmpty()) }
        )
    }

    private fun showPlaceholder() {
        viewState.showErrorInfo(
            errorInfo = ErrorInfo.createProcessingDataError(),
            log = null
        )
    }

    private fun showSuccess(files: List<IntegrityFile>) {
        // Clearing envChanged here is what unblocks the app after the user trusts the environment
        // and the re-check succeeds.
        envChanged = false

        val errorInfo = ErrorInfo.createSuccessPlaceholderError(
            bttnTextRes = R.string.frag_check_integrity_show_checked_files,
            screenAnalyticsKey = "9.83"
        )

        viewState.showErrorInfo(
            errorInfo = errorInfo,
            log = null,
            onFilesIntegrity = { openIntegrityFiles(files) }
        )
    }

    /**
     * The placeholder is shown first so the checksum dialog is replaced while checkEnvironment
     * runs. The new result goes through the same handler, so a repeated checksum change shows the
     * dialog again.
     */
    private fun trustEnvironment() {
        showPlaceholder()

        val trustState = appInteractor.checkEnvironment()
        unsubscribeOnDestroy(
            handleResult(trustState)
        )
    }

    private fun isBlocked(): Boolean {
        return envChanged || integrityFailed
    }
}
