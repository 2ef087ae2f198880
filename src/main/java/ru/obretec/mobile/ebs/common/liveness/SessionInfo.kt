package ru.obretec.mobile.ebs.common.liveness

/**
 * One recording: the output file [name], the video size and encoding settings, the orientation
 * hint in degrees, and the limits of duration (ms) and file size (bytes), where 0 means no limit.
 */
data class SessionInfo(
    val name: String,
    val videoSize: Size,
    val outputFormat: Int,
    val videoEncoder: Int,
    val frameRate: Int,
    val bitRate: Int,
    val keyFrameInterval: Int,
    val orientation: Int,
    val maxDuration: Int,
    val maxFileSize: Long,
)
