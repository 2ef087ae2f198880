package ru.obretec.ebs.core.logging.api.domain.recorder

/**
 * Recorder of the core's own events; the app only injects it.
 */
interface ICoreEventsRecorder
