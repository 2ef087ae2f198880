/*
 * Declares a photo-checking assistant: init prepares it, validatePhoto checks image bytes and
 * reports problems as errors, and the remaining getters expose prompts, style, timings and a
 * session limit.
 */
package ru.obretec.mobile.ebs.domain.assistant

import io.reactivex.Completable
import io.reactivex.subjects.Subject

import ru.obretec.mobile.ebs.domain.assistant.model.PhotoPromptStyle
import ru.obretec.mobile.ebs.domain.assistant.model.PhotoQualityPrompt

interface IPhotoAssistantInteractor {

    /**
     * Требуется вызвать до первой обработки фотографии
     * */
    fun init(): Completable
    fun isReady(): Boolean
    fun validatePhoto(bytes: ByteArray): Completable
    fun resetPromptHistory()
    fun currentPrompt(): PhotoQualityPrompt
    fun promptStyle():PhotoPromptStyle
    fun close()
    fun timeLog(): Subject<PhotoTimeLog>
    fun sessionLimit(): Long?
}
