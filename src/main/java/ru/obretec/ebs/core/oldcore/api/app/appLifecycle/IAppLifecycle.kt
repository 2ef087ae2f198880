package ru.obretec.ebs.core.oldcore.api.app.appLifecycle

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import io.reactivex.Observable

/**
 * Registered both for the activities' callbacks and for the process lifecycle.
 */
interface IAppLifecycle : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    fun isForeground(): Boolean

    fun observeLifecycleModes(): Observable<AppLifecycleMode>

    fun observe(): Observable<AppLifecycleMode> = observeLifecycleModes()
}
