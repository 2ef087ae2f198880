package ru.obretec.mobile.ebs.presentation.self_reg

import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * The start of taking the user's photo: the requirements and the camera permission.
 */
interface SelfRegBioStartPhotoView : SelfRegBaseView {

    fun setContentVisible(isContentVisible: Boolean)
}
