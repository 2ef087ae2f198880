/*
 * Tracks whether the app is in the foreground, in the background or has no activities left, and
 * republishes activity creation and resume events, all on one BehaviorSubject. The ON_START and
 * ON_STOP handlers switch between Foreground and Background, while the activity callbacks keep a
 * live-activity count that emits Destroyed when it drops to zero. Only updateMode changes
 * currentMode, so pre-created and pre-resumed events leave isForeground as it was.
 */
package ru.obretec.ebs.core.base.app.appLifecycle

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.AppLifecycleMode
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle
import java.lang.ref.WeakReference

class AppLifecycleObserver : IAppLifecycle {
    /**
     * Starts as Foreground before any event, while the subject holds no value until its first
     * emission.
     */
    private var currentMode: AppLifecycleMode = AppLifecycleMode.Foreground
    fun getCurrentMode(): AppLifecycleMode = currentMode
    override fun isForeground(): Boolean = getCurrentMode() == AppLifecycleMode.Foreground

    /**
     * Each new subscriber first gets the latest mode or activity event.
     */
    private val lifecycleSubject: BehaviorSubject<AppLifecycleMode> = BehaviorSubject.create()

    override fun observeLifecycleModes(): Observable<AppLifecycleMode> {
        return lifecycleSubject
    }

    /**
     * Raised in onActivityPreCreated and lowered in onActivityDestroyed, so it counts activities
     * created but not yet destroyed.
     */
    private var activityCount: Int = 0

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        updateMode(
            AppLifecycleMode.Background
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        updateMode(
            AppLifecycleMode.Foreground
        )
    }

    private fun updateMode(mode: AppLifecycleMode) {
        currentMode = mode
        lifecycleSubject.onNext(currentMode)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Example: two activities created give a count of 2; destroying both brings it to 0 and
        // emits Destroyed, after which isForeground is false.
        activityCount--
        if(activityCount == 0) {
            updateMode(
                AppLifecycleMode.Destroyed
            )
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The flag is true only for the activity that takes the count from 0 to 1.
        activityCount++
        lifecycleSubject.onNext(
            AppLifecycleMode.OnActivityPreCreated(
                WeakReference(activity),
                activityCount == 1
            )
        )
    }

    override fun onActivityPreResumed(activity: Activity) {
        // The activity is held weakly, so the event the subject keeps does not stop the activity
        // from being collected.
        lifecycleSubject.onNext(
            AppLifecycleMode.OnActivityPreResumed(WeakReference(activity))
        )
    }
}
