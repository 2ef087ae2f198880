package ru.obretec.mobile.ebs.presentation.self_reg

import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * The start of the passport step of the self-registration.
 */
interface SelfRegBioStartTakePassportView : SelfRegBaseView
