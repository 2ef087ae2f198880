package ru.obretec.mobile.ebs.model.system.navigation

import com.github.terrakok.cicerone.Screen

/**
 * Screens waiting to be shown, taken in the order they were given.
 */
class ScreenStack(screens: Array<out Screen> = emptyArray()) {

    private val screens = ArrayDeque(screens.toList())

    fun push(screens: Array<out Screen>) {
        this.screens.addAll(0, screens.toList())
    }

    fun pop(): Screen? = screens.removeFirstOrNull()
}
