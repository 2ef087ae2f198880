package ru.obretec.mobile.ebs.presentation.security

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand

/**
 * Records every call as a command and forwards it to the attached views; the commands kept by
 * their strategies are replayed to views attached later.
 */
class `VerificationCodeInfoView$$State` : MvpViewState<VerificationCodeInfoView>(), VerificationCodeInfoView {

}
