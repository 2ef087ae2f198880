package ru.obretec.mobile.ebs.domain.assistant.model

/**
 * textStyle is private; callers see it only as textStyleIndex.
 */
data class PhotoPromptStyle(
    val textSize: Float?,
    private val textStyle: String?,
) {
    // 0 for regular (and unknown) text, 1 for bold
    val textStyleIndex: Int
        get() = when (textStyle) {
            "regular" -> 0
            "bold" -> 1
            else -> 0
        }
}
