/*
 * Gives Moxy the shared base onboarding view state for the standard onboarding presenter, building
 * a new instance on each call.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.onboarding.standard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.base.`SelfRegBaseOnboardingView$$State`

class `SelfRegStandardOnboardingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SelfRegBaseOnboardingView$$State`()
}
