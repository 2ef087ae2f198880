/*
 * Drives the screen shown before voice recording: its only action sends the user to
 * SelfRegVoiceRecordingScreen. It takes its event category from the category provider at
 * construction. isSelfRegActive reports the last value given to setProgressVisible, starting at
 * true.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.logging.categoryProvider.ISelfRegCategoryProvider
import ru.obretec.mobile.ebs.domain.self_reg.handlers.ISelfRegBioResponseHandler
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBasePresenter

/**
 * The start of the recording of the voice: it opens the recording, after which the samples are
 * sent.
 */
@InjectViewState
class SelfRegBioStartVoiceRecordingPresenter(
    private val appRouter: AppRouter,
    private val selfRegInteractor: IBioSelfRegInteractor,
    private val selfRegBioResponseHandler: ISelfRegBioResponseHandler,
    private val errorHandler: IErrorHandlerV2,
    ringingInteractor: IRingingInteractor,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    private val screenRecorder: IScreenRecorder,
    categoryProvider: ISelfRegCategoryProvider
) : SelfRegBasePresenter<SelfRegBioStartVoiceRecordingView>(
    appRouter, errorHandler, terminateSelfRegInteractor, ringingInteractor, selfRegInteractor
), IScreenRecorder by screenRecorder {

    /**
     * Runs after the SelfRegBasePresenter constructor, so code in that constructor still sees
     * eventCategory before categoryProvider's value is assigned.
     */
    init {
        eventCategory = categoryProvider.getCategory()
    }

    /**
     * Initialized after the init block, in declaration order; stays true until setProgressVisible
     * changes it.
     */
    private var isActive = true

    /**
     * Read through a getter, so each access asks selfRegInteractor for a fresh
     * restartFlowAction().
     */
    override val terminateAction: ErrorScreenButtonAction?
        get() = selfRegInteractor.restartFlowAction()

    override val isSelfRegActive: Boolean
        get() = isActive

    override fun setProgressVisible(visible: Boolean) {
        isActive = visible
    }

    fun onStartClick() {
        appRouter.navigateTo(Screens.SelfRegVoiceRecordingScreen)
    }
}
