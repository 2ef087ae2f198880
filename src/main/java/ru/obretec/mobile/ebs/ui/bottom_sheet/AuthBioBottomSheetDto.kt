/*
 * Wraps the biometric sheet content so it can travel in a fragment's arguments as parcelable
 * screen data.
 */
package ru.obretec.mobile.ebs.ui.bottom_sheet

import kotlinx.parcelize.Parcelize

import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.mobile.ebs.model.entity.profile.AuthBioBottomSheetContent

@Parcelize
data class AuthBioBottomSheetDto (
    val content: AuthBioBottomSheetContent
) : BaseDto()
