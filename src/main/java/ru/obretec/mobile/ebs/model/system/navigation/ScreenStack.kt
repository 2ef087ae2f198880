package ru.obretec.mobile.ebs.model.system.navigation

import com.github.terrakok.cicerone.Screen

/**
 * Screens waiting to be shown, as a stack: the screens of a push are pushed in order, so the
 * last one given is popped first.
 */
class ScreenStack(screens: Array<out Screen> = emptyArray()) {

    private val screens = ArrayDeque(screens.toList())

    fun push(screens: Array<out Screen>) {
        this.screens.addAll(screens.toList())
    }

    fun pop(): Screen? = screens.removeLastOrNull()
}
