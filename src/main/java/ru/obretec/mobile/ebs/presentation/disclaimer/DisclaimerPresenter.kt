/*
 * Drives the disclaimer screen: setDisclaimer stores the action and asks the view to load the
 * content, the view reports load success or failure back, and accepting or continuing hands the
 * stored action to the router. Screen recording calls are delegated to the injected recorder.
 */
package ru.obretec.mobile.ebs.presentation.disclaimer

import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.model.dto.DisclaimerAction
import ru.obretec.mobile.ebs.model.dto.DisclaimerDto
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.verification.VerificationPresenter

@InjectViewState
class DisclaimerPresenter(
    private val router: AppRouter,
    private val screenRecorder: IScreenRecorder
) : VerificationPresenter<DisclaimerView>(), IScreenRecorder by screenRecorder {

    /**
     * Stays null until setDisclaimer runs; while null, onAccept and onContinue do nothing.
     */
    private var disclaimerAction: DisclaimerAction? = null

    fun setDisclaimer(dto: DisclaimerDto) {
        disclaimerAction = dto.action
        viewState.loadContent(dto)
    }

    fun onAccept() {
        proceed()
    }

    fun onContinue() {
        proceed()
    }

    fun onContentLoaded() {
        viewState.hideProgress()
        viewState.showButton()
    }

    fun onLoadingContentError() {
        viewState.hideProgress()
        viewState.showDefaultContent()
    }

    /**
     * Passes the stored action together with getVerificationArgs() so the router decides the next
     * screen.
     */
    private fun proceed() {
        disclaimerAction?.let { router.handleDisclaimerAction(it, getVerificationArgs()) }
    }

}
