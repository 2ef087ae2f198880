/*
 * Gives Moxy the view state for this presenter, creating a new BioSendEbsView state object on each
 * getViewState call.
 */
package ru.obretec.mobile.ebs.presentation.ebs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BioSendEbsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BioSendEbsView$$State`()
    }
}
