package ru.obretec.mobile.ebs.presentation.self_reg.photo_requirements

import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * The requirements a self-registration photo must meet.
 */
interface SelfRegPhotoRequirementsView : SelfRegBaseView
