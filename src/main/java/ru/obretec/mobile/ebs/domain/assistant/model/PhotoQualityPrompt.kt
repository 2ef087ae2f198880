/*
 * Turns config entries into display prompts; each factory copies color and show time from its
 * entry but takes the text from the caller.
 */
package ru.obretec.mobile.ebs.domain.assistant.model

import ru.obretec.mobile.ebs.domain.assistant.model.AssistantPhotoConfig.ConfigMessage.Combination
import ru.obretec.mobile.ebs.domain.assistant.model.AssistantPhotoConfig.ConfigMessage.Message

/**
 * showTime falls back to 5 only when a prompt is built without the factories.
 */
data class PhotoQualityPrompt(
    val message: String? = null,
    val frameColor: String? = null,
    val showTime: Long = 5L,
)

fun fromCombination(combination: Combination, text: String?) =
    PhotoQualityPrompt(
        message = text,
        frameColor = combination.circleColor,
        showTime = combination.showTime,
    )

fun fromMessage(message: Message, text: String?) =
    PhotoQualityPrompt(
        message = text,
        frameColor = message.circleColor,
        showTime = message.showTime,
    )
