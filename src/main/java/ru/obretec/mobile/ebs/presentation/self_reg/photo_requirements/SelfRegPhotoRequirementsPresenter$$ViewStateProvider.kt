/*
 * Creates a fresh SelfRegPhotoRequirementsView$$State for Moxy each time the photo requirements
 * presenter needs a view state.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.photo_requirements

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelfRegPhotoRequirementsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SelfRegPhotoRequirementsView$$State`()
}
