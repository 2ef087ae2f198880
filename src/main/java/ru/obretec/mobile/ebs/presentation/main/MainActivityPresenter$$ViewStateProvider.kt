/*
 * Supplies Moxy with a new MainActivityView$$State object each time it asks for the view state of
 * this presenter.
 */
package ru.obretec.mobile.ebs.presentation.main

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.MvpView

open class `MainActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MainActivityView$$State`()
}
