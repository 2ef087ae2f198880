package ru.jalriza.documentrecognition.model

/**
 * What a recognition screen reports to its RecognitionResultListener.
 */
sealed class RecognitionActivityResultDto {

    /** A passport MRZ was read and its check digits agree. */
    data class MrzDocumentResult(val document: MrzPassportData) : RecognitionActivityResultDto()

    /** The user refused the camera permission for good. */
    object CameraPermissionError : RecognitionActivityResultDto()

    /** The camera or the recognition failed. */
    data class UnknownError(val message: String?) : RecognitionActivityResultDto()
}
