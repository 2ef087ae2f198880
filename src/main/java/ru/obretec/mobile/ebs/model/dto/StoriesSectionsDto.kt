package ru.obretec.mobile.ebs.model.dto

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto

/**
 * sections is the id of the stories section to show.
 */
@Parcelize
data class StoriesSectionsDto(
    val sections: Int,
    val autoPlay: Boolean
) : BaseDto()
