package ru.obretec.mobile.ebs.presentation.dev

import moxy.InjectViewState
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler

/**
 * Shows the error screen the app would show for the chosen error: in the user mode as the
 * registration handler maps it, otherwise as the general handler does.
 */
@InjectViewState
class DevErrorPresenter(
    private val errorHandlerV2: IErrorHandlerV2,
    private val registrationErrorHandler: IRegistrationErrorHandler
) : BasePresenter<DevErrorView>() {

    private var isUserMode = false

    fun setUserMode(isUserMode: Boolean) {
        this.isUserMode = isUserMode
    }

    fun onErrorItemClick(error: Throwable) {
        val handler = if (isUserMode) registrationErrorHandler else errorHandlerV2
        viewState.showErrorInfo(handler.getErrorInfo(error), error.toExceptionLog())
    }
}
