package ru.obretec.ebs.core.logging.api.domain.recorder

/**
 * A fragment screen whose recorder also holds the category saved for the events of the screen.
 */
interface ILoggedFragmentScreen : ILoggedScreen {

    fun getScreenRecorder(): IScreenRecorder
}
