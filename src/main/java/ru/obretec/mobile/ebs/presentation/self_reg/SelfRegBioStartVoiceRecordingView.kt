package ru.obretec.mobile.ebs.presentation.self_reg

import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * The start of the recording of the voice.
 */
interface SelfRegBioStartVoiceRecordingView : SelfRegBaseView
