package ru.obretec.mobile.ebs.presentation.notification

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `NotificationsView$$State` : MvpViewState<NotificationsView>(), NotificationsView {

}
