package ru.obretec.mobile.ebs.model.system.navigation

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Router

/**
 * The Cicerone router behind [BaseRouter]; it opens command execution to the app's routers.
 */
class RouterWrapper : Router() {

    fun execute(vararg commands: Command) = executeCommands(*commands)
}
