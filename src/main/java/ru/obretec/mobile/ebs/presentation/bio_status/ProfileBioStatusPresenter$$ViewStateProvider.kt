/*
 * Gives Moxy the view state for ProfileBioStatusPresenter, creating a new
 * ProfileBioStatusView$$State on each call.
 */
package ru.obretec.mobile.ebs.presentation.bio_status

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileBioStatusPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileBioStatusView$$State`()
    }
}
