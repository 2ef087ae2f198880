package ru.obretec.mobile.ebs.model.dto

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * checkStatus asks the setup to check the RNG status first.
 */
@Parcelize
data class SetupSkziDto(
    val nextScreen: NextSetupSkziScreen,
    val feature: FragmentFeature? = null,
    val checkStatus: Boolean = false
) : BaseDto()
