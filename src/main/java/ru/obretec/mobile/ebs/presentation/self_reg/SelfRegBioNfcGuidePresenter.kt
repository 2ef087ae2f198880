/*
 * Drives the chip-reading guide: both exits first call the base presenter's hideProgress, then
 * either go back through the router or replace the guide with the passport screen. As on the other
 * guide, the active flag reported to the base presenter is just the last value passed to
 * setProgressVisible, starting at true.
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
import ru.obretec.mobile.ebs.Screens

/**
 * The guide to reading the chip: it is closed back to the screen before it, or skipped straight
 * to the reading.
 */
@InjectViewState
class SelfRegBioNfcGuidePresenter(
    private val appRouter: AppRouter,
    private val selfRegInteractor: IBioSelfRegInteractor,
    bioSelfRegInteractor: IBioSelfRegPassportInteractor,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor
) : SelfRegPassportBasePresenter<SelfRegBioNfcGuideView>(
    bioSelfRegInteractor, appRouter, errorHandler, terminateSelfRegInteractor, ringingInteractor, selfRegInteractor
) {

    private var isActive = true

    override val terminateAction: ErrorScreenButtonAction?
        get() = selfRegInteractor.restartFlowAction()

    override val isSelfRegActive: Boolean
        get() = isActive

    override fun setProgressVisible(visible: Boolean) {
        isActive = visible
    }

    fun closeGuide() {
        // Runs before the router call, while this guide is still the current screen.
        hideProgress()
        appRouter.exit()
    }

    fun onSkipClicked() {
        hideProgress()
        // Uses replaceScreen where the other presenters here use navigateTo, so the guide is
        // swapped out rather than left beneath the next screen.
        appRouter.replaceScreen(Screens.SelfRegBioTakePassportScreen)
    }
}
