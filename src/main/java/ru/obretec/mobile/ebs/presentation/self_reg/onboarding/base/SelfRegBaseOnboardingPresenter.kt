/*
 * Base for self-registration onboarding presenters. It fixes the terminate action to the standard
 * registration button action. It reports self-registration as active exactly when progress was
 * last set visible. Screen-recording calls are forwarded to the injected recorder, and subclasses
 * supply attachFeature.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.onboarding.base

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBasePresenter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

abstract class SelfRegBaseOnboardingPresenter<T : SelfRegBaseOnboardingView>(
    appRouter: AppRouter,
    errorHandler: IErrorHandlerV2,
    ringingInteractor: IRingingInteractor,
    private val screenRecorder: IScreenRecorder,
) : SelfRegBasePresenter<T>(appRouter, errorHandler, ringingInteractor),
    IScreenRecorder by screenRecorder {

    private val defaultButtonAction = ErrorScreenButtonAction.OPEN_STANDARD_BIO_REGISTRATION

    /**
     * Starts false, so isSelfRegActive stays false until setProgressVisible(true) is called.
     */
    private var onboardingFlag: Boolean = false

    override val terminateAction: ErrorScreenButtonAction
        get() = defaultButtonAction

    override val isSelfRegActive: Boolean
        get() = onboardingFlag

    override fun setProgressVisible(visible: Boolean) {
        onboardingFlag = visible
    }

    abstract fun attachFeature(feature: FragmentFeature)
}
