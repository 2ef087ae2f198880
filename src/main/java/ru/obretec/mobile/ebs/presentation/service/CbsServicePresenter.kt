/*
 * Keeps a two-step screen in one flag. setService stores the service and renders the current step;
 * the button moves from description to instruction and then starts the agreement; back moves the
 * other way or leaves. Both steps are built from fields of the same service. Starting the
 * agreement stores it with the external agreement interactor, reads the registration status once
 * and navigates. A failure clears the stored agreement and shows an error whose action starts
 * again. setService must be called before any click or back press.
 */
package ru.obretec.mobile.ebs.presentation.service

import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.registration.ext.isRegisteredIn
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.domain.extAgreement.entity.CbsService
import ru.obretec.mobile.ebs.domain.extAgreement.entity.ExternalAgreement
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * Shows the description of the service and then its instruction. Going on from the instruction
 * makes the service the pending external agreement: a user registered under the app's account goes
 * to the agreement with the organizations, anyone else to the self-registration first.
 */
@InjectViewState
class CbsServicePresenter(
    private val router: AppRouter,
    private val registrationInteractor: IRegistrationInteractor,
    private val appStateRepository: IAppStateRepository,
    private val externalAgreementInteractor: IExternalAgreementInteractor,
    private val recorder: IScreenRecorder
) : BasePresenter<CbsServiceView>(), IScreenRecorder by recorder {

    /**
     * Reading it before setService throws UninitializedPropertyAccessException.
     */
    private lateinit var service: CbsService
    /**
     * false is the description step and true the instruction step; the flag also decides what
     * onButtonClick and onBackPressed do.
     */
    private var isInstructionShown = false

    fun setService(service: CbsService) {
        this.service = service
        showStep()
    }

    fun onButtonClick() {
        // On the instruction step the click starts the agreement, and the flag stays true.
        if (isInstructionShown) return startAgreement()
        isInstructionShown = true
        showStep()
    }

    /** From the instruction the back press returns to the description. */
    fun onBackPressed() {
        if (!isInstructionShown) return router.exit()
        isInstructionShown = false
        showStep()
    }

    /**
     * A null title becomes an empty string and the description lines are joined with line breaks,
     * so lines a and b give a, a line break, then b. The instruction shows logoLarge and the
     * description shows logoSmall.
     */
    private fun showStep() = with(service) {
        if (isInstructionShown) {
            viewState.showStep(instructionTitle.orEmpty(), instructionDescr.orEmpty().joinToString("\n"), logoLarge)
        } else {
            viewState.showStep(disclaimerTitle.orEmpty(), disclaimerDescr.orEmpty().joinToString("\n"), logoSmall)
        }
    }

    private fun startAgreement() {
        recordClick("cbs-service-agreement", service.mnemonic.orEmpty())
        // The agreement is stored before the status request so that whichever screen opens next
        // finds it; the error branch clears it again.
        externalAgreementInteractor.setAgreement(ExternalAgreement.fromCbsService(service))
        // firstOrError takes only the first status emitted and fails if the stream completes
        // without one.
        registrationInteractor.getRegistrationStatus()
            .firstOrError()
            .doOnSubscribe {
                viewState.hideErrorInfo()
                // doFinally below hides the progress after success, error or disposal.
                viewState.setProgressVisible(true)
            }
            .doFinally { viewState.setProgressVisible(false) }
            .subscribe(
                { status ->
                    if (status.isRegisteredIn(appStateRepository.getIdpType())) {
                        // A status registered under the app's current IdP type goes straight to
                        // the organizations.
                        router.openAgreementOrganizations()
                    } else {
                        router.openSelfReg(SelfRegType.STANDARD, externalAgreementInteractor.getBioType())
                    }
                },
                { error ->
                    externalAgreementInteractor.setAgreement(null)
                    // The action reruns startAgreement, which records the click and stores the
                    // agreement again.
                    viewState.showErrorInfo(ErrorInfo.createCommonError(), error.toExceptionLog(), action = ::startAgreement)
                }
            )
            .disposeOnFinishByKey(AGREEMENT_KEY)
    }

    private companion object {
        const val AGREEMENT_KEY = "cbs_service_agreement_key"
    }
}
