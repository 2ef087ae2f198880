package ru.obretec.mobile.ebs.model.entity.dev

/**
 * The dev self-registration settings: the result codes the BKK photo and audio checks and the
 * biometry registration answer with, the API address, and the passport and NFC mocks.
 */
data class CodeState(
    val bkkPhotoCode: String,
    val bkkAudioCode: String,
    val bioRegistrationCode: String,
    val apiUrl: String,
    val isPassportMockEnabled: Boolean,
    val isNfcMockEnabled: Boolean,
)
