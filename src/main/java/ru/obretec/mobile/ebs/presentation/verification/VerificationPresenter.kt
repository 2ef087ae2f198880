package ru.obretec.mobile.ebs.presentation.verification

import moxy.MvpView
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.entity.VerificationMode
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.ebs.verification.api.ext.createBlankOutput
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * Base of the presenters of the screens that can run for a verification request of another app:
 * the screen hands over the request it was opened with, and the presenter answers the request
 * with outputs of the request's mode.
 */
abstract class VerificationPresenter<V : MvpView> : BasePresenter<V>() {

    /**
     * The request of the screen; an empty one (mode NONE) while the screen runs outside a
     * verification.
     */
    protected var verificationInputData = VerificationInput()
        private set

    private var isVerificationStarted = false

    fun setScreenArgs(args: VerificationInput) {
        verificationInputData = args
    }

    /**
     * Whether the screen works for a verification request.
     */
    fun getVerificationArgs(): Boolean = verificationInputData.mode != VerificationMode.NONE

    protected fun verificationId(): String = verificationInputData.requestId

    /**
     * A new, blank output of the request; the caller fills in the path or the state.
     */
    protected fun createVerificationOutput(): VerificationOutput = verificationInputData.createBlankOutput()

    /**
     * Marks that the screen has begun its work on the request.
     */
    protected fun onVerificationStarted() {
        isVerificationStarted = true
    }

    /**
     * The screen's actions on the request are taken only once its work has begun.
     */
    protected fun isActionAllowed(): Boolean = isVerificationStarted
}
