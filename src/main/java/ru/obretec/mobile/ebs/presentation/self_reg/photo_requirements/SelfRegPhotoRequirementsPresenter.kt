/*
 * Backs the photo requirements screen on top of SelfRegBasePresenter by supplying its terminate
 * action and an activity flag. close leaves the screen through the router.
 */
package ru.obretec.mobile.ebs.presentation.self_reg.photo_requirements

import moxy.InjectViewState
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBasePresenter

/**
 * The photo requirements opened from the photo steps; a terminated self-registration restarts
 * from the photo.
 */
@InjectViewState
class SelfRegPhotoRequirementsPresenter(
    private val appRouter: AppRouter,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor
) : SelfRegBasePresenter<SelfRegPhotoRequirementsView>(appRouter, errorHandler, terminateSelfRegInteractor, ringingInteractor) {

    /**
     * Starts as true, so isSelfRegActive stays true until setProgressVisible is first called.
     */
    private var isActive = true

    override val terminateAction: ErrorScreenButtonAction
        get() = ErrorScreenButtonAction.RESTART_SELF_REG_FROM_PHOTO

    override val isSelfRegActive: Boolean
        get() = isActive

    /**
     * The flag follows the last visibility passed in: setProgressVisible(false) makes
     * isSelfRegActive false, and setProgressVisible(true) makes it true again.
     */
    override fun setProgressVisible(visible: Boolean) {
        isActive = visible
    }

    fun close() {
        // Leaves through the router without changing the flag.
        appRouter.exit()
    }
}
