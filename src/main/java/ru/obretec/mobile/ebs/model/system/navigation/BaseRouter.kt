package ru.obretec.mobile.ebs.model.system.navigation

import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

/**
 * Hands every navigation call to the wrapped Cicerone router, so the bound navigator applies it.
 */
abstract class BaseRouter(private val router: RouterWrapper) {

    open fun navigateTo(screen: Screen) = router.navigateTo(screen)

    open fun newRootScreen(screen: Screen) = router.newRootScreen(screen)

    open fun replaceScreen(screen: Screen) = router.replaceScreen(screen)

    open fun newChain(vararg screens: Screen) = router.newChain(*screens)

    /**
     * A null screen goes back to the root.
     */
    open fun backToScreen(screen: Screen?) = router.execute(BackTo(screen))

    fun backTo(screen: Screen?) = backToScreen(screen)

    fun exit() = router.exit()

    protected fun executeCommands(vararg commands: Command) = router.execute(*commands)
}
