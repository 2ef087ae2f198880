package ru.obretec.ebs.core.oldcore.api.app.appLifecycle

import androidx.fragment.app.Fragment

/**
 * Told by the fragments when they are shown and hidden.
 */
interface IFragmentLifecycleObserver {

    fun onFragmentResumed(fragment: Fragment)

    fun onFragmentPaused(fragment: Fragment, saveInstanceState: Boolean)

    fun addListener(l: IFragmentLifecycleListener)
}

interface IFragmentLifecycleListener {

    fun init()

    fun onFragmentShown(fragment: Fragment)

    /** [isRemoving] is true when the fragment goes away for good. */
    fun onFragmentStateChanged(fragment: Fragment, isRemoving: Boolean)
}
