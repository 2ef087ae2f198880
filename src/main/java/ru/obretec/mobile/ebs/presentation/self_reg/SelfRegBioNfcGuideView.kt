package ru.obretec.mobile.ebs.presentation.self_reg

import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * The guide to reading the chip of the passport through NFC.
 */
interface SelfRegBioNfcGuideView : SelfRegBaseView
