/*
 * Declares the passport-data form's commands; Moxy's view state keeps the latest call of each
 * method for replay to a re-attached view, but runs the date picker only once.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.domain.self_reg.model.PassportKeyData
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

/**
 * The form where the user enters or corrects the passport's number and dates.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SelfRegBioEditPassportDataView : SelfRegBaseView {

    fun fillPassportData(passportKeyData: PassportKeyData)

    fun setActiveField(field: EditPassportDataField)

    fun setDateText(date: String, field: EditPassportDataField)

    /**
     * Kept by method, not by field: showFieldError(A) then showFieldError(B) leaves a re-attached
     * view with only the error on B.
     */
    fun showFieldError(field: EditPassportDataField)

    fun setSubmitEnabled(isEnabled: Boolean)

    fun setLoaderVisible(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePickerDialog(year: Int, month: Int, dayOfMonth: Int, field: EditPassportDataField)
}
