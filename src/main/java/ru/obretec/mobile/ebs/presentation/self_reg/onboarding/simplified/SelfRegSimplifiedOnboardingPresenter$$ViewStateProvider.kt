/*
 * Gives Moxy the shared base onboarding view state for the simplified onboarding presenter,
 * building a new instance on each call.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.onboarding.simplified

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.obretec.mobile.ebs.presentation.self_reg.onboarding.base.`SelfRegBaseOnboardingView$$State`

class `SelfRegSimplifiedOnboardingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SelfRegBaseOnboardingView$$State`()
}
