/*
 * Describes the photo assistant configuration as Gson reads it from JSON: top-level prompt and
 * loader settings, plus a message block with an optional start message, font settings, a repeat
 * count, per-check messages and check combinations. Gson fills fields by reflection, so a key
 * missing from the JSON leaves even a non-nullable property null.
 */
package ru.obretec.mobile.ebs.domain.assistant.model

import com.google.gson.annotations.SerializedName

data class AssistantPhotoConfig(
    @SerializedName("prompt_disable")
    val isPromptDisable: Boolean?,
    @SerializedName("loader_time")
    val loaderTime: Long?,
    @SerializedName("config_messages")
    val configMessage: ConfigMessage,
) {
    data class ConfigMessage(
        @SerializedName("start_message")
        val startMessage: Message?,
        @SerializedName("font_size")
        val fontSize: Int?,
        @SerializedName("font_style")
        val fontStyle: String?,
        @SerializedName("message_repeat_count")
        val messageRepeatCount: Int,
        @SerializedName("message_list")
        val messageList: List<Message>,
        @SerializedName("checks_combinations")
        val checksCombinations: List<Combination>,
    ) {
        /**
         * One combination entry; its circleColor and showTime feed fromCombination in
         * PhotoQualityPrompt.
         */
        data class Combination(
            @SerializedName("message_check_combinations")
            val message: String,
            @SerializedName("function")
            val function: String,
            @SerializedName("show_time")
            val showTime: Long,
            @SerializedName("circle_color")
            val circleColor: String?,
        )

        /**
         * One per-check message entry; errorCode is read from the "last_error_lsb" key, and
         * fromMessage copies its circleColor and showTime.
         */
        data class Message(
            @SerializedName("check")
            val check: String?,
            @SerializedName("message")
            val message: String?,
            @SerializedName("message_for_min")
            val messageForMin: String?,
            @SerializedName("message_for_max")
            val messageForMax: String?,
            @SerializedName("repeat_message")
            val repeatMessage: String?,
            @SerializedName("function")
            val function: String,
            @SerializedName("last_error_lsb")
            val errorCode: Long?,
            @SerializedName("show_time")
            val showTime: Long,
            @SerializedName("circle_color")
            val circleColor: String?,
        )
    }
}
