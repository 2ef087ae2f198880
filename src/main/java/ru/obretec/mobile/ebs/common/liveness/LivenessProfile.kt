package ru.obretec.mobile.ebs.common.liveness

import android.media.MediaRecorder

/**
 * The liveness video: H.264 in MP4 at 30 frames a second, a key frame every second.
 */
class LivenessProfile : ILivenessProfile {
    override val outputFormat: Int = MediaRecorder.OutputFormat.MPEG_4
    override val videoEncoder: Int = MediaRecorder.VideoEncoder.H264
    override val frameRate: Int = 30
    override val bitRate: Int = 2_000_000
    override val keyFrameInterval: Int = 1
}
