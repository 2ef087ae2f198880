/*
 * Moxy looks this provider up by the name of SelfRegBioEditPassportDataPresenter, so the two names
 * must change together.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh SelfRegBioEditPassportDataView$$State for SelfRegBioEditPassportDataPresenter.
 */
class `SelfRegBioEditPassportDataPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelfRegBioEditPassportDataView$$State`()
}
