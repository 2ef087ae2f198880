package ru.jalriza.documentrecognition.presentation

/**
 * What a host screen can ask of a running recognition.
 */
interface IRecognition {

    fun enableTorch(enabled: Boolean)

    /**
     * Stops analysing camera frames; no further results are reported.
     */
    fun stopRecognition()
}
