/*
 * Carries the optional feature passed as screen data to NoEsiaBioStatusBottomSheetFragment.
 */
package ru.obretec.mobile.ebs.ui.bottom_sheet

import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

data class NoEsiaBioStatusDto(val feature: FragmentFeature?) : BaseDto()
