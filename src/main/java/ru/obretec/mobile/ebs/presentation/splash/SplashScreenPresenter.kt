/*
 * Runs the version check behind the splash screen. checkAppVersion fails fast without a usable
 * network and otherwise asks the interactor, then observes the result on the main scheduler. A
 * passed check stores the next-screen step in pendingAction and runs it right away only if a view
 * is attached; otherwise the view later calls completePendingAction. Every recoverable failure
 * shows an error whose button hides it and calls checkAppVersion again with the same isForceCheck.
 * A major-version result shows only the update links.
 */
package ru.obretec.mobile.ebs.presentation.splash

import moxy.InjectViewState
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.network.INetworkManager
import ru.obretec.ebs.common.network.InternetConnectionException
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory2
import ru.obretec.ebs.core.oldcore.api.expanse.exception.OsAppVersionExpanseException
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.AppVersionResult
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.AppVersionSuccess
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.MajorAppVersionNotCorrect
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.OsAppVersionNotCorrect
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.interactor.splash.ISplashInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.model.system.navigation.NavigationType
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler

/**
 * Checks that this app and OS are still supported, then goes on to the screens queued behind
 * the splash (the main screen when none is queued).
 */
@InjectViewState
class SplashScreenPresenter(
    private val interactor: ISplashInteractor,
    private val router: AppRouter,
    private val errorHandler: IUserErrorHandler,
    private val schedulersProvider: ISchedulersProvider,
    private val networkManager: INetworkManager,
    private val recorder: IScreenRecorder,
    initializationCategoryProvider: IInitializationCategoryProvider
) : BasePresenter<SplashScreenView>(), IScreenRecorder by recorder {

    /**
     * Sets the event category once, at construction, using the Authorization subcategory.
     */
    init {
        eventCategory = initializationCategoryProvider.createCategory(
            subcategory2 = InitializationEventSubcategory2.Authorization
        )
    }

    /**
     * The step after a passed check, kept until a view is there to take it.
     */
    private var pendingAction: (() -> Unit)? = null

    fun checkAppVersion(isForceCheck: Boolean) {
        // Without a usable network the interactor is not called. The user gets a connection error
        // whose retry repeats this same check.
        if (!networkManager.isNetworkUsable()) {
            showError(InternetConnectionException(), isForceCheck)
            return
        }
        // observeOn moves both handlers to the main scheduler before they touch viewState. The
        // subscription is kept under VERSION_CHECK_KEY.
        interactor.checkAppVersion(isForceCheck)
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe({ onVersionChecked(it, isForceCheck) }, { showError(it, isForceCheck) })
            .disposeOnFinishByKey(VERSION_CHECK_KEY)
    }

    /**
     * Lets the view ask whether a passed check is still waiting to open the next screen.
     */
    fun hasPendingAction(): Boolean = pendingAction != null

    /**
     * Runs the pending step when [isCompleted], drops it otherwise.
     */
    fun completePendingAction(isCompleted: Boolean) {
        // The step is read and cleared before it runs, so it runs at most once, even if this
        // method is called again.
        val action = pendingAction
        pendingAction = null
        // With isCompleted false the cleared step is simply dropped, and the next screen is not
        // opened.
        if (isCompleted) action?.invoke()
    }

    private fun onVersionChecked(result: AppVersionResult, isForceCheck: Boolean) {
        // Only the success case moves on. The major case shows store links with no retry, and the
        // OS case becomes an OsAppVersionExpanseException so that it gets a retry button like
        // other errors.
        when (result) {
            is AppVersionSuccess -> {
                // The step is stored first. With a view attached it runs at once; with none
                // attached it waits until the view calls completePendingAction(true).
                pendingAction = ::openNextScreen
                if (attachedViews.isNotEmpty()) completePendingAction(true)
            }
            is MajorAppVersionNotCorrect -> viewState.showUpdateAppError(result.storeLinks)
            is OsAppVersionNotCorrect -> showError(OsAppVersionExpanseException(), isForceCheck)
        }
    }

    private fun openNextScreen() {
        // Opens the main or help screen as the new root of the navigation.
        router.navigate(NavigationType.NEW_ROOT) { router.openMainOrHelp() }
    }

    /**
     * The retry lambda captures isForceCheck, so pressing retry repeats the check with the same
     * flag.
     */
    private fun showError(error: Throwable, isForceCheck: Boolean) {
        viewState.showErrorInfo(
            errorHandler.getErrorInfo(error),
            error.toExceptionLog(),
            action = {
                viewState.hideErrorInfo()
                checkAppVersion(isForceCheck)
            }
        )
    }

    private companion object {
        /**
         * The key under which the version-check subscription is kept.
         */
        const val VERSION_CHECK_KEY = "version_check_key"
    }
}
