package ru.jalriza.documentrecognition.presentation

import ru.jalriza.documentrecognition.model.RecognitionActivityResultDto

interface RecognitionResultListener {

    fun onRecognitionResult(resultDto: RecognitionActivityResultDto)
}
