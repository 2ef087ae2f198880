package ru.obretec.mobile.ebs.presentation.self_reg

import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * The guide to the scan of the passport.
 */
interface SelfRegBioFullGuideView : SelfRegBaseView
