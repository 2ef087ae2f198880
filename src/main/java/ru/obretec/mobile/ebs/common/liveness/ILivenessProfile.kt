package ru.obretec.mobile.ebs.common.liveness

/**
 * Encoding settings of a liveness video, in MediaRecorder terms: the output format
 * (MediaRecorder.OutputFormat), the video encoder (MediaRecorder.VideoEncoder), frames per second,
 * bits per second and the key frame interval in seconds. Only the video sizes the encoder supports
 * at [frameRate] are offered for recording (see [Size.matchesProfile]).
 */
interface ILivenessProfile {
    val outputFormat: Int
    val videoEncoder: Int
    val frameRate: Int
    val bitRate: Int
    val keyFrameInterval: Int
}
