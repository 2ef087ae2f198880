/*
 * Gives Moxy a new ErrorFragmentView$$State to queue this presenter's view commands.
 */
package ru.obretec.mobile.ebs.ui.errorInfo

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ErrorFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ErrorFragmentView$$State`()
}
