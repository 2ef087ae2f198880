package ru.obretec.mobile.ebs.domain.self_reg.exception

import ru.obretec.mobile.ebs.domain.assistant.model.PhotoQualityPrompt

/**
 * The photo assistant rejected a photo and has a [prompt] to show.
 */
class BkkPhotoPromptException(val prompt: PhotoQualityPrompt) : Exception(prompt.message)
