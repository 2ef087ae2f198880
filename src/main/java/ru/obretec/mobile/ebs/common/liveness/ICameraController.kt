package ru.obretec.mobile.ebs.common.liveness

/**
 * Drives the front camera of the liveness recording screen: the preview follows the host's
 * onResume/onPause, and one video at a time is recorded to a file.
 */
interface ICameraController {

    /** Opens the front camera and starts the preview, at once or when the preview surface appears. */
    fun onResume()

    /** Releases the recorder and the camera. */
    fun onPause()

    fun isRecording(): Boolean

    /** Starts recording to [outputPath]; the listener gets onRecordingStarted or onRecordingFailed. */
    fun startRecording(outputPath: String)

    /** Stops recording (the listener gets onRecordingStopped) and, with [restartPreview], goes back to the preview. */
    fun stopRecording(restartPreview: Boolean)
}
