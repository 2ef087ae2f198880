/*
 * Gives Moxy the state object for the manual presenter; each call returns a new
 * SelfRegBioTakePhotoManualView state instance.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelfRegBioTakePhotoManualPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelfRegBioTakePhotoManualView$$State`()
    }
}
