/*
 * Forwards fragment resume and pause callbacks to every registered listener in the order they were
 * added, as onFragmentShown and onFragmentStateChanged.
 */
package ru.obretec.ebs.core.base.app.appLifecycle

import androidx.fragment.app.Fragment
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IFragmentLifecycleListener
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IFragmentLifecycleObserver

class FragmentLifecycleObserver: IFragmentLifecycleObserver {

    /**
     * Listeners are only added, never removed, and one added twice is called twice.
     */
    private val listeners = arrayListOf<IFragmentLifecycleListener>()

    override fun onFragmentResumed(fragment: Fragment) {
        listeners.forEach { it.onFragmentShown(fragment) }
    }

    override fun onFragmentPaused(fragment: Fragment, saveInstanceState: Boolean) {
        listeners.forEach { it.onFragmentStateChanged(fragment, saveInstanceState) }
    }

    override fun addListener(l: IFragmentLifecycleListener) {
        listeners.add(l)
    }
}
