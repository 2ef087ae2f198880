/*
 * Marker view contract for onboarding screens, adding nothing to SelfRegBaseView.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.onboarding.base

import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

interface SelfRegBaseOnboardingView : SelfRegBaseView
