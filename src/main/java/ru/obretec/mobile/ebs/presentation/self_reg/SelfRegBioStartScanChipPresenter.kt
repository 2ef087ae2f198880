/*
 * Runs the screen that starts reading the passport chip: the user goes on to the passport screen
 * or opens the chip guide, and before either move the base presenter's hideProgress is called.
 * Screen and click logging go to the injected recorder through IScreenRecorder delegation. The
 * active flag follows setProgressVisible, as in the other passport presenters. Its constructor
 * lists ringingInteractor before terminateSelfRegInteractor and passes them to the base class in
 * the opposite order.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.InjectViewState
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegPassportBasePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.Screens

/**
 * The start of reading the chip of the passport, with the way to the guide of it.
 */
@InjectViewState
class SelfRegBioStartScanChipPresenter(
    private val appRouter: AppRouter,
    private val selfRegInteractor: IBioSelfRegInteractor,
    bioSelfRegInteractor: IBioSelfRegPassportInteractor,
    errorHandler: IErrorHandlerV2,
    ringingInteractor: IRingingInteractor,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    private val screenRecorder: IScreenRecorder
) : SelfRegPassportBasePresenter<SelfRegBioStartScanChipView>(
    bioSelfRegInteractor, appRouter, errorHandler, terminateSelfRegInteractor, ringingInteractor, selfRegInteractor
), IScreenRecorder by screenRecorder {

    private var isActive = true

    override val terminateAction: ErrorScreenButtonAction?
        get() = selfRegInteractor.restartFlowAction()

    override val isSelfRegActive: Boolean
        get() = isActive

    override fun setProgressVisible(visible: Boolean) {
        isActive = visible
    }

    fun logScreenOpened(screenName: String) {
        recordScreen(screenName)
    }

    fun log(clickName: String, objectName: String) {
        // recordClick receives the click name first, then the object name, in the order they
        // arrive here.
        recordClick(clickName, objectName)
    }

    /**
     * The step is left for the next one, not stopped: with progress hidden, pausing this screen keeps
     * the passport data for the chip.
     */
    fun onStartScanClick() {
        hideProgress()
        // Uses navigateTo, so this screen stays beneath the passport screen, unlike the chip
        // guide's replaceScreen.
        appRouter.navigateTo(Screens.SelfRegBioTakePassportScreen)
    }

    fun onHowToClick() {
        hideProgress()
        // The same NfcGuideScreen object that the full guide's video button opens.
        appRouter.navigateTo(SelfRegBioFullGuidePresenter.NfcGuideScreen)
    }
}
