package ru.obretec.mobile.ebs.ui.loading

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto

/**
 * DTO для данных фрагмента страницы загрузки.
 */
@Parcelize
data class LoadingDto(
    val loadingText: Int?
) : BaseDto()
