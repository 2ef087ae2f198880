/*
 * The activate click only asks the router to replace the screen with the verification code screen;
 * the view itself is never called.
 */
package ru.obretec.mobile.ebs.presentation.security

import moxy.InjectViewState
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

@InjectViewState
class VerificationCodeInfoPresenter(
    private val router: AppRouter
) : BasePresenter<VerificationCodeInfoView>() {

    fun onActivateClick() {
        router.replaceScreen(Screens.VerificationCode)
    }
}
