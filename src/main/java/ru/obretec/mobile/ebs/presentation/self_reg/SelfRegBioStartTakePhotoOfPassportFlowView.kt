package ru.obretec.mobile.ebs.presentation.self_reg

import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * The start of taking a photo of the passport.
 */
interface SelfRegBioStartTakePhotoOfPassportFlowView : SelfRegBaseView
