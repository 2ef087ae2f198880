/*
 * Runs a self-registration screen. On init it records how the screen was reached. If an external
 * agreement URI exists, it checks that URI against a whitelist in the background and keeps the URL
 * only when it is whitelisted. While a URL is kept, continuing asks the view for the close-app
 * dialog. Otherwise continuing navigates straight to Main. saveAndContinue opens the kept link and
 * then navigates. fromQueue chooses between pushing Main or Profile onto the stack and replacing
 * the root.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.bioQueued

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.SelfRegEventCategory
import ru.obretec.ebs.core.logging.api.models.SelfRegEventSubcategory
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.ext.toEventSubcategory
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

class BioQueuedPresenter(
    private val router: AppRouter,
    private val extAgreementInteractor: IExternalAgreementInteractor,
    private val screenRecorder: IScreenRecorder,
) : BasePresenter<BioQueuedView>(),
    IScreenRecorder by screenRecorder {

    private var fromQueue: Boolean = false
    private var checkedValue: String? = null

    fun initFlow(fromQueue: Boolean) {
        this.fromQueue = fromQueue

        if (extAgreementInteractor.hasUri()) {
            extAgreementInteractor.checkWhiteLabel()
                .subscribe {
                    // A result that is not whitelisted clears any earlier URL, so
                    // continueWithCheck then skips the dialog.
                    checkedValue = it.run { if (isWhiteListed) url else null }
                }.also { addDisposable(it) }
        }
        getViewState().initView()
    }

    override fun onDestroy() {
        extAgreementInteractor.release()
        super.onDestroy()
    }

    fun onContinueClicked() {
        continueWithCheck()
    }

    fun continueWithCheck() {
        // A pending external link has to be confirmed through the close-app dialog first
        if (checkedValue.isNullOrEmpty().not()) {
            getViewState().showCloseAppDialog()
            return
        }

        openNextScreen()
    }

    fun saveAndContinue() {
        // With no kept URL nothing is opened, but navigation still happens.
        checkedValue?.run(router::openLink)

        openNextScreen()
    }

    private fun openNextScreen() {
        // From the queue, Main is pushed on top of the current stack; otherwise it replaces the
        // whole back stack as the new root.
        if (fromQueue) {
            router.navigateTo(Screens.Main())
            return
        }
        router.newRootScreen(Screens.Main())
    }

    fun logTypeSelected(type: SelfRegType) {
        eventCategory = SelfRegEventCategory(
            subcategory = SelfRegEventSubcategory.toEventSubcategory(type)
        )
    }

    fun openProfileScreen() {
        if (fromQueue) {
            router.navigateTo(Screens.Profile)
            return
        }
        router.newRootScreen(Screens.Profile)
    }
}
