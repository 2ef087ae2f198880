package ru.obretec.mobile.ebs.presentation.ebs

import dagger.Lazy
import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.recorder.IDeeplinkEventRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IVerificationEventRecorder
import ru.obretec.ebs.core.oldcore.api.event.interactor.IVerificationEventInteractor
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.flow.api.interactor.IVerificationFlowInteractor
import ru.obretec.mobile.ebs.data.mfo_verification.handler.MfoVerificationDeepLinkRouting
import ru.obretec.mobile.ebs.data.network.IDisclaimerInteractor
import ru.obretec.mobile.ebs.domain.mfoVerification.intercactor.IMfoVerificationInteractor
import ru.obretec.mobile.ebs.domain.verification.navigation.verification.IRootVerificationRouter
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.verification.VerificationPresenter

/**
 * The presenter of the verification activity: it opens the first screen of the flow for the
 * request the activity was started with.
 */
@InjectViewState
class AuthEbsPresenter internal constructor(
    private val eventInteractor: IVerificationEventInteractor,
    private val interactor: IVerificationFlowInteractor,
    private val router: IRootVerificationRouter,
    private val appRouter: AppRouter,
    private val skziStatusInteractor: ISkziLibStateHolder,
    private val disclaimerInteractor: IDisclaimerInteractor,
    private val deeplinkEventRecorder: IDeeplinkEventRecorder,
    private val mfoVerificationInteractor: IMfoVerificationInteractor,
    private val mfoVerificationDeepLinkRouting: Lazy<MfoVerificationDeepLinkRouting>,
    private val verificationEventRecorder: IVerificationEventRecorder
) : VerificationPresenter<AuthEbsView>() {

    /**
     * Set by the step screens once the biometric part of the flow has begun.
     */
    var isVerificationStarted = false
        private set

    fun setVerificationStarted(started: Boolean) {
        isVerificationStarted = started
    }

    /**
     * Keeps the request for the flow and opens its start screen; the request of an MFO's link only
     * when the routing takes the link for valid, else the MFO's error (with its return address when
     * the address may be opened).
     */
    fun start(input: VerificationInput) {
        setScreenArgs(input)
        if (!input.isByMfo) return router.openStart { viewState.showErrorInfo(it) }
        mfoVerificationDeepLinkRouting.get().routeMfoVerification { isValid, returnUrl ->
            if (isValid) router.openStart { viewState.showErrorInfo(it) }
            else viewState.showErrorInfo(returnUrl?.let(ErrorInfo::createMfoReturnError) ?: ErrorInfo.createMfoExitError())
        }
    }
}
