package ru.obretec.mobile.ebs.model.dto

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto

/**
 * Data read by the scanner are loaded with a loader shown.
 */
@Parcelize
data class EditPassportDto(val isFromScanner: Boolean = false) : BaseDto() {
    val isLoaderVisible: Boolean get() = isFromScanner
}
