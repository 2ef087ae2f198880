package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.InjectViewState
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegPassportNFCAvailableException
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegPassportBasePresenter
import ru.jalriza.nfcpassportreader.INfcManager
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.Screens

/**
 * The start of the passport step: a device that reads NFC reads the chip of the passport, any
 * other takes a photo of it.
 */
@InjectViewState
class SelfRegBioStartTakePassportPresenter(
    private val appRouter: AppRouter,
    private val nfcManager: INfcManager,
    private val selfRegInteractor: IBioSelfRegInteractor,
    bioSelfRegInteractor: IBioSelfRegPassportInteractor,
    errorHandler: IErrorHandlerV2,
    ringingInteractor: IRingingInteractor,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    private val screenRecorder: IScreenRecorder
) : SelfRegPassportBasePresenter<SelfRegBioStartTakePassportView>(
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

    /**
     * The passport's photo (or its data typed in) comes first: its keys open the chip read next.
     * Without NFC the chip cannot be read.
     */
    fun onStartClick() {
        if (nfcManager.isNfcSupported()) appRouter.navigateTo(Screens.SelfRegStartScanPassportFlowScreen)
        else SelfRegPassportNFCAvailableException().handleBaseError(eventCategory)
    }
}
