package ru.obretec.mobile.ebs.common.liveness

import android.media.MediaRecorder
import android.view.Surface

/**
 * Owns the MediaRecorder of one recording. The order of use is createRecorder, configure, prepare,
 * start, then stop (or destroy) and release.
 */
interface IRecordController {

    /** Creates a new MediaRecorder; the previous one must have been released. */
    fun createRecorder()

    /** The recorder made by [createRecorder], or null before it and after [release]. */
    fun getMediaRecorder(): MediaRecorder?

    /** Applies the sources, the output file, the encoding settings and the orientation of [sessionInfo]. */
    fun configure(sessionInfo: SessionInfo)

    fun prepare()

    fun start()

    /** Stops the recording, which ends the output file. */
    fun stop()

    /**
     * Ends the recording state without touching the recorder, for a caller that stops and
     * releases the MediaRecorder itself.
     */
    fun destroy()

    /** Releases the recorder; safe to call when there is none. */
    fun release()

    fun isRecording(): Boolean

    /** The input surface of a recorder with a surface video source, valid after [prepare]. */
    fun getSurface(): Surface?
}
