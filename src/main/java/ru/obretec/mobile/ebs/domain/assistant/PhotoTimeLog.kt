/*
 * Mutable holder for init and validate durations and the failed check names, which toString prints
 * as three lines.
 */
package ru.obretec.mobile.ebs.domain.assistant

data class PhotoTimeLog(
    var initTimeMs:Long = 0,
    var validateTimeMs:Long = 0,
    var errors: String = ""
){
    override fun toString(): String {
        return buildString {
            append("Модели и сессия: ${initTimeMs}ms")
            append("\n")
            append("Validate: ${validateTimeMs}ms")
            append("\n")
            append("[${errors}]")
        }
    }
}
