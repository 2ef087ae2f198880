package ru.jalriza.documentrecognition.model

/**
 * What the recognition screen reads.
 */
enum class RecognitionType {
    /** The machine readable zone of a passport. */
    MrzPassport
}
