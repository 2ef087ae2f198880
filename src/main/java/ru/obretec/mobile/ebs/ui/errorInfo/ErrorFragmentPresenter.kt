/*
 * Drives the error screen. It forwards the DTO's info and log to the view, and it passes
 * screen-event work to the injected recorder.
 */
package ru.obretec.mobile.ebs.ui.errorInfo

import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

@InjectViewState
class ErrorFragmentPresenter(screenRecorder: IScreenRecorder) : BasePresenter<ErrorFragmentView>(), IScreenRecorder by screenRecorder {

    fun showErrorInfo(dto: ErrorDto) {
        // Only two arguments are named here; the other parameters of showErrorInfo take their
        // declared defaults.
        viewState.showErrorInfo(errorInfo = dto.info, exceptionLog = dto.log)
    }

    fun sendEventCategory(eventCategory: EventCategory) {
        // eventCategory is a property of the delegated IScreenRecorder, so this sets it on the
        // injected recorder.
        this.eventCategory = eventCategory
    }
}
