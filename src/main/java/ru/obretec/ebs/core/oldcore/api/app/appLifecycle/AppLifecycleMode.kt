package ru.obretec.ebs.core.oldcore.api.app.appLifecycle

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * What happens to the app's activities. The activity events hold the activity weakly.
 */
sealed class AppLifecycleMode {
    object Foreground : AppLifecycleMode()
    object Background : AppLifecycleMode()
    object Destroyed : AppLifecycleMode()

    /** [isFirst] is true for the first activity of the process. */
    class OnActivityPreCreated(val activityReference: WeakReference<Activity>, val isFirst: Boolean) : AppLifecycleMode()

    class OnActivityPreResumed(val activityReference: WeakReference<Activity>) : AppLifecycleMode()
}
