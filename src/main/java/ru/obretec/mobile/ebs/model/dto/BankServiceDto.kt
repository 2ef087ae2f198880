package ru.obretec.mobile.ebs.model.dto

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto

/**
 * The bank services of a category to open, with [serviceId] the one to scroll to.
 */
@Parcelize
data class BankServiceDto(val serviceId: Int, val categoryId: Int, val categoryName: String) : BaseDto()
