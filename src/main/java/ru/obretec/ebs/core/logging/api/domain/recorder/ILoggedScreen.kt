package ru.obretec.ebs.core.logging.api.domain.recorder

/**
 * A screen whose showing is recorded when it appears.
 */
interface ILoggedScreen {

    fun initScreenRecorder() {}

    fun isScreenRecordingEnabled(): Boolean = shouldLogScreen()

    fun shouldLogScreen(): Boolean = true
}
