/*
 * Feeds screen analytics from two lifecycle sources. Fragment callbacks decide which event
 * category to save and whether to record the screen. Activity pre-create and pre-resume events
 * report whether the activity runs in verification mode. init attaches both sources. Each fragment
 * is matched against the logged-screen types in a fixed order, and that order decides the branch
 * taken by a fragment that implements several of them.
 */
package ru.obretec.mobile.ebs.domain.logging

import android.app.Activity
import androidx.fragment.app.Fragment
import io.reactivex.disposables.Disposable
import ru.obretec.ebs.common.ext.rx.isActive
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedBottomSheetScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedScreen
import ru.obretec.ebs.core.logging.api.models.EmptyEventCategory
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.AppLifecycleMode
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IFragmentLifecycleListener
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IFragmentLifecycleObserver
import ru.obretec.ebs.core.ui.ext.getVerificationInput
import ru.obretec.mobile.ebs.ui.base.BaseFragment

class ScreenEventsController(
    private val lifecycleObserver: IFragmentLifecycleObserver,
    private val appLifecycleObserver: IAppLifecycle,
    private val savingMetricsInteractor: ISavingMetricsInteractor
) : IScreenEventsController, IFragmentLifecycleListener {

    /**
     * Holds the lifecycle-mode subscription; init only subscribes when isActive() reports false
     * for it, so repeated init calls do not stack subscriptions.
     */
    private var eventsDisposable: Disposable? = null

    override fun init() {
        lifecycleObserver.addListener(this)
        if (!eventsDisposable.isActive()) {
            eventsDisposable = appLifecycleObserver.observeLifecycleModes()
                .subscribe { mode ->
                    when (mode) {
                        is AppLifecycleMode.OnActivityPreCreated -> {
                            reportVerificationMode(mode.activityReference.get())
                        }
                        is AppLifecycleMode.OnActivityPreResumed -> {
                            reportVerificationMode(mode.activityReference.get())
                        }
                        else -> Unit
                    }
                }
        }
    }

    private fun reportVerificationMode(activity: Activity?) {
        // A null at any step, whether the activity from the reference, its verification input or
        // the mode, gives false.
        val isVerificationMode = activity
            ?.getVerificationInput()
            ?.mode
            ?.isVerificationMode()
            ?: false
        savingMetricsInteractor.setVerificationMode(isVerificationMode)
    }

    override fun onFragmentShown(fragment: Fragment) {
        val screenRecorder = (fragment as? ILoggedScreen)
        // The recorder is initialised only here, when the fragment is shown and before
        // logScreenEvent; state changes never initialise it.
        screenRecorder?.initScreenRecorder()
        logScreenEvent(fragment, screenRecorder?.isScreenRecordingEnabled() == true)
    }

    override fun onFragmentStateChanged(fragment: Fragment, isRemoving: Boolean) {
        val screenRecorder = (fragment as? ILoggedScreen)
        logScreenEvent(
            fragment,
            screenRecorder?.isScreenRecordingEnabled() == true && !isRemoving
        )
    }

    private fun logScreenEvent(fragment: Fragment, isNeedToRecord: Boolean) {
        // Branch order matters: a fragment that is both an ILoggedFragmentScreen and a
        // BaseFragment takes the first branch and never saves the empty category.
        when {
            fragment is ILoggedFragmentScreen -> {
                val screenRecorder = fragment.getScreenRecorder()
                savingMetricsInteractor.saveEventCategory(screenRecorder.eventCategory)
                if (isNeedToRecord) {
                    screenRecorder.recordScreen()
                }
            }
            // This branch saves no event category and only records the screen when asked.
            fragment is ILoggedBottomSheetScreen -> {
                if (isNeedToRecord) {
                    fragment.getScreenRecorder().recordScreen()
                }
            }
            // Reached only for BaseFragment subclasses that are neither logged-screen type; any
            // other fragment causes no call at all.
            fragment is BaseFragment -> {
                savingMetricsInteractor.saveEventCategory(EmptyEventCategory())
            }
        }
    }
}
