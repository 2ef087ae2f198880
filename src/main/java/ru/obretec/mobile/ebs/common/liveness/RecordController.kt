/*
 * Wraps one MediaRecorder whose video comes from a surface. createRecorder makes it, configure
 * applies a SessionInfo, prepare and start begin recording, and stop or release end it. Besides
 * the recorder, the only state is the recording flag: start sets it, and stop and release clear
 * it. Every recorder call except in createRecorder is skipped when there is no recorder.
 */
package ru.obretec.mobile.ebs.common.liveness

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.view.Surface

/**
 * Records the liveness video with a [MediaRecorder] fed from a surface, the one the camera
 * controller draws the frames on.
 */
class RecordController(private val context: Context) : IRecordController {

    private var mediaRecorder: MediaRecorder? = null
    private var recording = false

    override fun createRecorder() {
        // The constructor that takes a Context exists from API 31 (S), and the no-argument one is
        // deprecated there.
        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else {
            @Suppress("DEPRECATION")
            MediaRecorder()
        }
    }

    override fun getMediaRecorder(): MediaRecorder? = mediaRecorder

    /**
     * The session's name is the path of the output file. A zero max duration or file size sets no
     * limit.
     */
    override fun configure(sessionInfo: SessionInfo) {
        mediaRecorder?.apply {
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(sessionInfo.outputFormat)
            setOutputFile(sessionInfo.name)
            setVideoEncodingBitRate(sessionInfo.bitRate)
            setVideoFrameRate(sessionInfo.frameRate)
            setVideoSize(sessionInfo.videoSize.width, sessionInfo.videoSize.height)
            setVideoEncoder(sessionInfo.videoEncoder)
            setOrientationHint(sessionInfo.orientation)
            if (sessionInfo.maxDuration > 0) setMaxDuration(sessionInfo.maxDuration)
            if (sessionInfo.maxFileSize > 0) setMaxFileSize(sessionInfo.maxFileSize)
        }
    }

    override fun prepare() {
        mediaRecorder?.prepare()
    }

    override fun start() {
        mediaRecorder?.start()
        // The flag is set only after start returns, so a start that throws leaves it false.
        recording = true
    }

    override fun stop() {
        // The flag is cleared before stop, so it is false even when MediaRecorder.stop throws, as
        // it does when no data has been recorded.
        recording = false
        mediaRecorder?.stop()
    }

    override fun destroy() {
        release()
    }

    override fun release() {
        recording = false
        // reset returns the recorder to its idle state before release. Setting the field to null
        // turns later calls into no-ops until createRecorder runs again.
        mediaRecorder?.reset()
        mediaRecorder?.release()
        mediaRecorder = null
    }

    override fun isRecording(): Boolean = recording

    override fun getSurface(): Surface? = mediaRecorder?.surface
}
