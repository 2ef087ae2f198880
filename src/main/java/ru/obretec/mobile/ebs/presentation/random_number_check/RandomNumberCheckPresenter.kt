/*
 * Runs the random number check for the view and turns its boolean result into a screen shown
 * through showErrorInfo: a success placeholder or the security system error. A progress indicator
 * is shown around the call, and screen and click events go to the recorder given to the
 * constructor.
 */
package ru.obretec.mobile.ebs.presentation.random_number_check

import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.interactor.random_number_check.IRandomNumberCheckInteractor
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IUserErrorHandler

/**
 * A working generator leads to the success screen, a broken one to the error of the security
 * system.
 */
@InjectViewState
class RandomNumberCheckPresenter(
    private val randomNumberCheckInteractor: IRandomNumberCheckInteractor,
    private val userErrorHandler: IUserErrorHandler,
    private val screenRecorder: IScreenRecorder
) : BasePresenter<RandomNumberCheckView>(), IScreenRecorder by screenRecorder {

    fun logScreen(screenName: String) {
        // recordScreen and recordClick come from the IScreenRecorder delegation to screenRecorder.
        recordScreen(screenName)
    }

    fun logAction(clickName: String, objectName: String) {
        recordClick(clickName, objectName)
    }

    fun checkRandomNumber() {
        // Progress is shown before subscribing, and both branches below hide it first, so it is
        // cleared on success and on failure.
        viewState.showProgress()
        randomNumberCheckInteractor.checkRandomNumber()
            .subscribe(
                { isValid ->
                    viewState.hideProgress()
                    // true leads to the success placeholder and false to the security system
                    // error; both use the same error display.
                    val info = if (isValid) {
                        ErrorInfo.createSuccessPlaceholderError(screenAnalyticsKey = "Profile_screen_9.70")
                    } else {
                        ErrorInfo.createSecuritySystemError()
                    }
                    viewState.showErrorInfo(info)
                },
                {
                    viewState.hideProgress()
                    // A thrown error is mapped by userErrorHandler and its exception log is passed
                    // along; the boolean branch passes none.
                    viewState.showErrorInfo(userErrorHandler.getErrorInfo(it), it.toExceptionLog())
                }
            )
            .disposeOnFinish()
    }
}
