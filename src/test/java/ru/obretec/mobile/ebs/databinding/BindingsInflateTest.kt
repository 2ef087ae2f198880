/*
 * Finds every compiled ViewBinding class under a databinding package in the test class directory
 * and loads each one by its class name. Each one's one-argument static inflate is then called with
 * a LayoutInflater that carries the app theme. Failures are collected as the binding's simple name
 * plus the cause, so a single run reports every broken layout.
 */
package ru.obretec.mobile.ebs.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import java.io.File

/** Every layout that a ViewBinding class of the build binds inflates through the binding's inflate(). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // The path is relative to the test's working directory; if it holds no classes the walk
        // yields nothing, and the size check below fails.
        val classes = File("target/classes")
        val bindings = classes.walk()
            .filter { it.path.contains("/databinding/") && it.name.endsWith("Binding.class") }
            .map { Class.forName(it.relativeTo(classes).path.removeSuffix(".class").replace('/', '.')) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
            .toList()
        // A floor on the count, so a wrong directory or a filter matching nothing fails here
        // instead of passing with zero failures.
        assertTrue(bindings.size > 20)
        // Config makes the application a plain Application, so the app theme is supplied through
        // this wrapper for layouts that resolve theme attributes.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Method.invoke wraps whatever inflate throws in an InvocationTargetException, so the
        // message uses its cause when there is one.
        val failures = bindings.mapNotNull { binding ->
            runCatching {
                // A binding without a one-parameter inflate returns from runCatching successfully,
                // so it counts as passing.
                val inflate = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }
                    ?: return@runCatching
                (inflate.invoke(null, inflater) as ViewBinding).root
            }.exceptionOrNull()?.let { "${binding.simpleName}: ${(it.cause ?: it)}" }
        }
        // The joined messages are the assertion message, so a failure lists every binding with its
        // cause.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
