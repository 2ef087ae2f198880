package ru.obretec.mobile.ebs.model.entity.dev

import androidx.annotation.StringRes

/**
 * A row of the dev error list: its title and the [error] a tap raises (null for a heading).
 */
data class ErrorItem(
    @StringRes val titleRes: Int,
    val error: Throwable?,
    val itemType: ErrorItemType = ErrorItemType.ERROR_ITEM,
)
