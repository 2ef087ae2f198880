package dev.androidbroadcast.vbpd

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/*
 * Stand-in for ViewBindingPropertyDelegate (dev.androidbroadcast.vbpd), which no registry here
 * serves: only the delegates the app uses. The binding is made on first access from the host's view
 * and dropped when that view's lifecycle ends, so the next access binds the new view.
 */

interface ViewBindingProperty<in R : Any, out T : ViewBinding> : ReadOnlyProperty<R, T> {
    fun clear()
}

private class LifecycleViewBindingProperty<in R : Any, T : ViewBinding>(
    private val viewBinder: (R) -> T,
    private val lifecycleOf: (R) -> Lifecycle
) : ViewBindingProperty<R, T> {

    private var viewBinding: T? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        viewBinding?.let { return it }
        val lifecycle = lifecycleOf(thisRef)
        val binding = viewBinder(thisRef)
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // The host's own onDestroy/onDestroyView runs after this event and may still
                    // read the binding, so it is dropped just after.
                    Handler(Looper.getMainLooper()).post { clear() }
                }
            })
            viewBinding = binding
        }
        return binding
    }

    override fun clear() {
        viewBinding = null
    }
}

/** Binds the fragment's view, kept until the fragment's view is destroyed. */
fun <T : ViewBinding> Fragment.viewBinding(
    vbFactory: (View) -> T,
    viewProvider: (Fragment) -> View = Fragment::requireView
): ViewBindingProperty<Fragment, T> =
    LifecycleViewBindingProperty({ vbFactory(viewProvider(it)) }, { it.viewLifecycleOwner.lifecycle })

/** Binds the activity's content view, kept until the activity is destroyed. */
fun <T : ViewBinding> ComponentActivity.viewBinding(
    vbFactory: (View) -> T,
    viewProvider: (ComponentActivity) -> View = { it.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) }
): ViewBindingProperty<ComponentActivity, T> =
    LifecycleViewBindingProperty({ vbFactory(viewProvider(it)) }, { it.lifecycle })

/** The same as [viewBinding] for a fragment. */
fun <T : ViewBinding> Fragment.viewBindingFragment(
    vbFactory: (View) -> T,
    viewProvider: (Fragment) -> View = Fragment::requireView
): ViewBindingProperty<Fragment, T> = viewBinding(vbFactory, viewProvider)

/** Binds whatever [viewBinder] makes of the fragment, kept until the fragment's view is destroyed. */
fun <F : Fragment, T : ViewBinding> Fragment.viewBindingFragment(viewBinder: (F) -> T): ViewBindingProperty<F, T> =
    LifecycleViewBindingProperty(viewBinder) { it.viewLifecycleOwner.lifecycle }
