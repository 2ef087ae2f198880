/*
 * Holds two video resolutions; outside code gets one only through createDefault, which sets both
 * to 640 by 480.
 */
package ru.obretec.ebs.verification.ebs.api.entity

class VideoResolutionConfig private constructor(
    val first: VideoResolution,
    val second: VideoResolution
) {
    companion object {
        fun createDefault() = VideoResolutionConfig(
            VideoResolution(640, 480),
            VideoResolution(640, 480)
        )
    }
}
