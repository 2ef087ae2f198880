/*
 * Declares what a presenter can ask of the call-back request form. It covers loading and form
 * visibility, prefilled user details, date and time values, per-field validation messages and
 * errors. The interface uses Moxy's AddToEndSingleStrategy, so each kind of call keeps only its
 * latest invocation, which is replayed to a view that attaches later.
 */
package ru.obretec.mobile.ebs.presentation.partners

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * The form a user who is not registered fills in to ask for a call back: name, e-mail, phone,
 * date and time.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface UserNotRegisteredView : MvpView {

    fun showLoading()

    fun hideLoading()

    fun showForm()

    fun hideForm()

    fun clearForm()

    fun fillUserInfo(name: String, email: String, phone: String)

    fun setSource(sourceId: String, sourceType: String)

    fun initDate(date: String)

    fun initTime(time: String)

    fun updateDate(date: String)

    fun updateTime(time: String)

    fun setSendButtonEnabled(isEnabled: Boolean)

    fun setProgressText(@StringRes textRes: Int)

    fun showValidationErrors(name: String?, email: String?, phone: String?, date: String?, time: String?)

    fun clearValidationErrors()

    /**
     * The pickers and hideKeyboard use OneExecutionStateStrategy, so each call reaches a view once
     * and is not replayed after the view is recreated, unlike the form state methods.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(year: Int, month: Int, dayOfMonth: Int, minDate: Long, maxDate: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTimePicker(hour: Int, minute: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()

    fun showError(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        onPrimaryAction: (() -> Unit)? = null,
        onSecondaryAction: (() -> Unit)? = null,
        onRefresh: (() -> Unit)? = null
    )

    /**
     * hideError is a separate kind of command, so it does not remove a queued showError; a
     * recreated view gets both again in call order.
     */
    fun hideError()
}
