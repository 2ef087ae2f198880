package ru.obretec.ebs.verification.ebs.api.entity

/** A video frame size in pixels. */
class VideoResolution(val width: Int, val height: Int)
