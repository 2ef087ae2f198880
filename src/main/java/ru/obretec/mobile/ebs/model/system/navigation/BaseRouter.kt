package ru.obretec.mobile.ebs.model.system.navigation

import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen

/**
 * Hands every navigation call to the wrapped Cicerone router, so the bound navigator applies it,
 * and follows the screen chain the commands build, the way Cicerone's navigator does.
 */
abstract class BaseRouter(private val router: RouterWrapper) {

    private val chain = mutableListOf<Screen>()

    open fun navigateTo(screen: Screen) = executeCommands(Forward(screen))

    open fun newRootScreen(screen: Screen) = executeCommands(BackTo(null), Replace(screen))

    open fun replaceScreen(screen: Screen) = executeCommands(Replace(screen))

    open fun newChain(vararg screens: Screen) = executeCommands(*screens.map { Forward(it) }.toTypedArray())

    /**
     * A null screen goes back to the root.
     */
    open fun backToScreen(screen: Screen? = null) = executeCommands(BackTo(screen))

    fun backTo(screen: Screen?) = backToScreen(screen)

    fun exit() = executeCommands(Back())

    /**
     * The screen on top of the chain; null before the first screen is opened.
     */
    fun currentScreen(): Screen? = chain.lastOrNull()

    protected fun executeCommands(vararg commands: Command) {
        commands.forEach(::follow)
        router.execute(*commands)
    }

    /**
     * Going back to a screen that is not in the chain goes back to the root.
     */
    private fun follow(command: Command) {
        when (command) {
            is Forward -> chain += command.screen
            is Replace -> {
                chain.removeLastOrNull()
                chain += command.screen
            }
            is BackTo -> {
                val index = command.screen?.let { target -> chain.indexOfLast { it.screenKey == target.screenKey } } ?: -1
                while (chain.size > maxOf(index + 1, 1)) chain.removeLast()
            }
            is Back -> chain.removeLastOrNull()
        }
    }
}
