/*
 * Presents one agreement. On the first view attach it requests the agreement of the chosen type
 * from personalAgreementInteractor and drives the view through progress, then content or an error
 * with a retry. The type must be set through withAgreementType before the first attach, since
 * loading starts there; otherwise PERSONAL_DATA is used. Every view call goes through the Moxy
 * view state, so the last progress, content or error state is replayed to a recreated view.
 */
package ru.obretec.mobile.ebs.presentation.person

import moxy.InjectViewState
import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.person.entity.AgreementType
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.data.ext_agreement.handler.IStartSelfRegDeepLinkRouting
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.interactor.person.IPersonAgreementInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler

/**
 * Loads the text of the agreement of [agreementType] and shows it under its title; a failed load
 * offers to try again.
 */
@InjectViewState
class PersonalDataAgreementPresenter(
    private val personalAgreementInteractor: IPersonAgreementInteractor,
    private val router: AppRouter,
    private val registrationInteractor: IRegistrationInteractor,
    private val errorHandler: IRegistrationErrorHandler,
    private val appStateRepository: IAppStateRepository,
    private val extAgreementInteractor: IExternalAgreementInteractor,
    private val startSelfRegDeepLinkRouting: dagger.Lazy<IStartSelfRegDeepLinkRouting>,
    private val authEventsInteractor: IAuthEventsRecorder,
    screenRecorder: IScreenRecorder,
    private val logoutManager: ILogoutManager,
    private val envChecker: EnvCheckerFeature,
) : PersonalDataBasePresenter<PersonalDataAgreementView>(screenRecorder) {

    private var agreementType = AgreementType.PERSONAL_DATA

    /**
     * Returns the same presenter so the call can be chained where it is created; a change after
     * the first attach does not reload by itself, though a later retry uses the new type.
     */
    fun withAgreementType(type: AgreementType): PersonalDataAgreementPresenter = apply { agreementType = type }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // super runs first, so the base presenter handles the attach before the request starts.
        loadAgreement()
    }

    private fun loadAgreement() {
        // On failure the error info gets ::loadAgreement as its action, so pressing it starts a
        // fresh subscription for the current type.
        personalAgreementInteractor.getAgreement(agreementType)
            .doOnSubscribe {
                // Runs on each subscription, retries included, so a previous error is hidden and
                // progress is shown before the request starts.
                viewState.hideErrorInfo()
                viewState.showProgress()
            }
            .subscribe(
                { agreement ->
                    viewState.showAgreement(agreement.title, agreement.text)
                    // showContent follows showAgreement, so the title and text are set before the
                    // content is shown.
                    viewState.showContent()
                },
                { error ->
                    viewState.showErrorInfo(errorHandler.getErrorInfo(error), error.toExceptionLog(), action = ::loadAgreement)
                }
            )
            .disposeOnFinish()
    }
}
