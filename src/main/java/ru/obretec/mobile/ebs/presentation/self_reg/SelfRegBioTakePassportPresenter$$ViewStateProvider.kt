/*
 * Supplies the Moxy view state for the passport-scan presenter as a new
 * `SelfRegBioTakePassportView$$State`.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SelfRegBioTakePassportPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SelfRegBioTakePassportView$$State`()
}
