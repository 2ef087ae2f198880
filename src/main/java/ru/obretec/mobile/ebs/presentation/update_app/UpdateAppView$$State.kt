package ru.obretec.mobile.ebs.presentation.update_app

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `UpdateAppView$$State` : MvpViewState<UpdateAppView>(), UpdateAppView {

}
