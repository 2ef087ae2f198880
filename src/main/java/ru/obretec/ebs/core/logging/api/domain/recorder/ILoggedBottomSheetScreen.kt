/*
 * A logged screen shown as a bottom sheet, exposing its recorder.
 */
package ru.obretec.ebs.core.logging.api.domain.recorder

interface ILoggedBottomSheetScreen : ILoggedScreen {

    fun getScreenRecorder(): IScreenRecorder
}
