package ru.obretec.mobile.ebs.common.liveness

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaRecorder

/**
 * A camera output size in pixels, as the camera lists it (landscape). Sizes are ordered by width,
 * then by height.
 */
data class Size(val width: Int, val height: Int) : Comparable<Size> {

    override fun compareTo(other: Size): Int = compareValuesBy(this, other, Size::width, Size::height)

    /** No size chosen yet. */
    fun isEmptySize(): Boolean = width <= 0 || height <= 0

    /** 4:3, the first choice for a liveness video. */
    fun isPreferredSize(): Boolean = width * 3 == height * 4

    /** 16:9, the choice when no 4:3 size fits. */
    fun isAlternativeSize(): Boolean = width * 9 == height * 16

    /** Whether an encoder of the profile's video codec takes this size at the profile's frame rate. */
    fun matchesProfile(profile: ILivenessProfile): Boolean {
        val capabilities = encoderCapabilities(profile.videoEncoder)
        return capabilities.any { it.areSizeAndRateSupported(width, height, profile.frameRate.toDouble()) }
    }

    override fun toString(): String = "${width}x$height"

    private companion object {
        private val capabilitiesByEncoder = HashMap<Int, List<MediaCodecInfo.VideoCapabilities>>()

        /** The video capabilities of every encoder for the codec of [videoEncoder], looked up once per codec. */
        @Synchronized
        fun encoderCapabilities(videoEncoder: Int): List<MediaCodecInfo.VideoCapabilities> =
            capabilitiesByEncoder.getOrPut(videoEncoder) {
                val mime = mimeOf(videoEncoder)
                MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
                    .filter { info -> info.isEncoder && info.supportedTypes.any { it.equals(mime, ignoreCase = true) } }
                    .mapNotNull { it.getCapabilitiesForType(mime).videoCapabilities }
            }

        /** MediaRecorder.VideoEncoder.DEFAULT records H.264 on the devices the app supports. */
        fun mimeOf(videoEncoder: Int): String = when (videoEncoder) {
            MediaRecorder.VideoEncoder.H263 -> MediaFormat.MIMETYPE_VIDEO_H263
            MediaRecorder.VideoEncoder.MPEG_4_SP -> MediaFormat.MIMETYPE_VIDEO_MPEG4
            MediaRecorder.VideoEncoder.VP8 -> MediaFormat.MIMETYPE_VIDEO_VP8
            MediaRecorder.VideoEncoder.HEVC -> MediaFormat.MIMETYPE_VIDEO_HEVC
            else -> MediaFormat.MIMETYPE_VIDEO_AVC
        }
    }
}
