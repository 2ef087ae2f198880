/*
 * Drives the passport-scan guide: the user either closes it, going back through the router, or
 * opens the chip guide with its video, which the nested screen object builds. It fills the base
 * presenter's hooks for the flow: the restart action comes from the self-registration interactor,
 * and the active flag simply mirrors the last progress visibility it was given.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import androidx.fragment.app.Fragment
import moxy.InjectViewState
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegPassportBasePresenter
import ru.obretec.ebs.core.ui.presentation.base.NavFragmentScreen
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioNfcGuideFragment

/**
 * The guide to the scan of the passport; its video is the guide to reading the chip.
 */
@InjectViewState
class SelfRegBioFullGuidePresenter(
    private val appRouter: AppRouter,
    private val selfRegInteractor: IBioSelfRegInteractor,
    bioSelfRegInteractor: IBioSelfRegPassportInteractor,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor
) : SelfRegPassportBasePresenter<SelfRegBioFullGuideView>(
    bioSelfRegInteractor, appRouter, errorHandler, terminateSelfRegInteractor, ringingInteractor, selfRegInteractor
) {

    /**
     * Starts true, so the screen counts as active until setProgressVisible(false) arrives.
     */
    private var isActive = true

    /**
     * A getter, so the interactor is asked again on every read, not once.
     */
    override val terminateAction: ErrorScreenButtonAction?
        get() = selfRegInteractor.restartFlowAction()

    override val isSelfRegActive: Boolean
        get() = isActive

    override fun setProgressVisible(visible: Boolean) {
        isActive = visible
    }

    fun closeGuide() {
        appRouter.exit()
    }

    fun onShowVideoClicked() {
        appRouter.navigateTo(NfcGuideScreen)
    }

    /**
     * The guide to reading the chip, with its video.
     */
    object NfcGuideScreen : NavFragmentScreen() {
        /**
         * Builds a new fragment every time the router opens this screen;
         * SelfRegBioStartScanChipPresenter reuses this same object.
         */
        override fun createFragment(): Fragment = SelfRegBioNfcGuideFragment()
    }
}
