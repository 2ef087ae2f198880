package ru.obretec.mobile.ebs.presentation.self_reg

import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * The start of reading the chip of the passport.
 */
interface SelfRegBioStartScanChipView : SelfRegBaseView
