/*
 * Decides whether the success screen offers an agreement link, then opens that link, asks to close
 * the app or resets navigation to the main screen. loadAgreement fills agreementName, which
 * openAgreement reads later, so loadAgreement must run first. onDestroy releases the interactor
 * before the base teardown.
 */
package ru.obretec.mobile.ebs.presentation.success_agreement_organizations

import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.ServiceEventCategory
import ru.obretec.ebs.core.logging.api.models.ServiceEventSubcategory
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

@InjectViewState
class SuccessAgreementOrganizationsPresenter(
    private val router: AppRouter,
    private val extAgreementInteractor: IExternalAgreementInteractor,
    private val screenRecorder: IScreenRecorder,
) : BasePresenter<SuccessAgreementOrganizationsView>(), IScreenRecorder by screenRecorder {

    /**
     * The link that openAgreement opens. It stays null until loadAgreement finds one, and while it
     * is null openAgreement does nothing.
     */
    private var agreementName: String? = null

    init {
        eventCategory =
            ServiceEventCategory(subcategory = ServiceEventSubcategory.Cbs)
    }

    fun loadAgreement() {
        // With no URI, the stored agreement decides: initView gets true only for a non-null,
        // non-empty resultUri, so an empty string gives false.
        if (!extAgreementInteractor.hasUri()) {
            val agreement = extAgreementInteractor.getAgreement()
            agreementName = agreement?.resultUri
            viewState.initView(agreement?.resultUri.isNullOrEmpty().not())
        } else {
            addDisposable(
                extAgreementInteractor.checkWhiteLabel().subscribe {
                    viewState.initView(it.isWhiteListed)
                    // The url is kept only for a whitelisted result. Otherwise the field is
                    // cleared, so the view shows no agreement and openAgreement has nothing to
                    // open.
                    agreementName = if (it.isWhiteListed) it.url else null
                }
            )
        }
    }

    fun openAgreement() {
        agreementName?.let { router.openLink(it) }
    }

    fun requestCloseApp() {
        viewState.showCloseAppDialog()
    }

    fun openMain() {
        router.newRootScreen(Screens.Main())
    }

    override fun onDestroy() {
        extAgreementInteractor.release()

        super.onDestroy()
    }
}
