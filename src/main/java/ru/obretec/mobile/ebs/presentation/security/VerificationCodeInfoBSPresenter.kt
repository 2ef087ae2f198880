package ru.obretec.mobile.ebs.presentation.security

import moxy.InjectViewState
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * The offer either opens the screen of the verification code or is put aside.
 */
@InjectViewState
class VerificationCodeInfoBSPresenter(
    private val router: AppRouter
) : BasePresenter<VerificationCodeInfoBSView>() {

    fun onActivateClick() {
        viewState.close()
        router.navigateTo(Screens.VerificationCode)
    }

    fun onSkipClick() {
        viewState.close()
    }
}
