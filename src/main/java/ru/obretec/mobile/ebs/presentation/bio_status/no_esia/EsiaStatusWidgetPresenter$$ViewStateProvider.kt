/*
 * Supplies the presenter's view state: each call to getViewState builds a new
 * NoEsiaBioStatusView$$State.
 */
package ru.obretec.mobile.ebs.presentation.bio_status.no_esia

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EsiaStatusWidgetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NoEsiaBioStatusView$$State`()
    }
}
