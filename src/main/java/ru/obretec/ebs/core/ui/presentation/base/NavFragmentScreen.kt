/*
 * Cicerone fragment screen that makes a subclass's fragment and attaches the optional dto to it as
 * screen data.
 */
package ru.obretec.ebs.core.ui.presentation.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

abstract class NavFragmentScreen(
    private val dto: BaseDto? = null
) : FragmentScreen {

    @Suppress("OVERRIDE_DEPRECATION")
    override fun createFragment(factory: FragmentFactory): Fragment {
        // The factory is not used; the fragment always comes from buildFragment.
        return buildFragment()
    }

    /**
     * Вернуть для открытия конкретный фрагмент
     */
    abstract fun createFragment(): Fragment

    /**
     * Subclasses can override this to change how the dto is attached.
     */
    open fun buildFragment(): Fragment {
        return withScreenData(createFragment(), dto)
    }
}
