/*
 * Drives the screen where the user edits the passport number, birth date and expiration date
 * during the self-reg flow. When focus moves, the field being left is validated and the new field
 * becomes active. Date fields are filled through a picker that opens on the field's current text
 * and writes its result back as dd.MM.yyyy. Loading takes the stored key data from the passport
 * interactor and fills the view. Submitting saves the three values, then runs passport validation,
 * and on success replaces this screen with the chip scan screen. Errors from load, submit and
 * reset go through handleBaseError, tagged with this screen's event category.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import moxy.InjectViewState

import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.SelfRegEventCategory
import ru.obretec.ebs.core.logging.api.models.SelfRegEventSubcategory
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPassportInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.PassportKeyData
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.model.dto.EditPassportDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.model.validation.isDateFormatValid
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegPassportBasePresenter
import ru.obretec.mobile.ebs.ui.main.MainActivity

@InjectViewState
class SelfRegBioEditPassportDataPresenter(
    appRouter: AppRouter,
    private val bioSelfRegPassportInteractor: IBioSelfRegPassportInteractor,
    selfRegInteractor: IBioSelfRegInteractor,
    errorHandler: IErrorHandlerV2,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    ringingInteractor: IRingingInteractor,
    screenRecorder: IScreenRecorder
) : SelfRegPassportBasePresenter<SelfRegBioEditPassportDataView>(
    bioSelfRegPassportInteractor, appRouter, errorHandler, terminateSelfRegInteractor, ringingInteractor, selfRegInteractor
), IScreenRecorder by screenRecorder {

    companion object {
        /**
         * Exact length the passport number must have, and isSerialValid also requires every
         * character to be a digit: "123456789" passes, while "12345678" or "12345678A" fail.
         */
        private const val PASSPORT_NUM_LENGTH = 9
    }

    /**
     * Field that currently has focus. It is null until the first onFieldChanged call, so the first
     * focus change validates nothing.
     */
    private var currentField: EditPassportDataField? = null
    private val router = appRouter

    override val terminateAction: ErrorScreenButtonAction
        get() = errorButtonAction

    /**
     * Chosen once at construction from the self-reg params type. STANDARD and SIMPLIFIED each
     * restart their own flow from the start, and any other type or missing params opens the main
     * screen instead. terminateAction returns this same value.
     */
    override val errorButtonAction: ErrorScreenButtonAction = when (selfRegInteractor.params?.type) {
        SelfRegType.STANDARD -> ErrorScreenButtonAction.RESTART_SELF_REG_FROM_START_FLOW_STANDARD
        SelfRegType.SIMPLIFIED -> ErrorScreenButtonAction.RESTART_SELF_REG_FROM_START_FLOW_SIMPLIFIED
        else -> ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG
    }

    init {
        // Tags the events and errors that handleBaseError reports from this screen with the
        // edit-passport-data subcategory.
        eventCategory = SelfRegEventCategory(subcategory = SelfRegEventSubcategory.Standard.EditPassportData)
    }

    override var isSelfRegActive: Boolean = true

    /**
     * The active flag follows the loader, so hiding the loader also marks self-reg as inactive.
     */
    override fun setProgressVisible(visible: Boolean) {
        isSelfRegActive = visible
        viewState.setLoaderVisible(visible)
    }

    /** Вызывается при смене фокуса. Старое поле проходит валидацию, новое поле становится текущим полем ввода.
     * Прелоадер скрывается в любом случае */
    fun onFieldChanged(
        field: EditPassportDataField,
        editPassportDataValues: PassportKeyData
    ) {
        // Refocusing the same field neither revalidates it nor touches the view.
        if (currentField == field) return
        // Only the value of the field being left is checked, so a field still in focus shows no
        // error while the user types.
        when (currentField) {
            EditPassportDataField.SERIAL_NUMBER_FIELD -> validateSerialNumber(editPassportDataValues.passportNumber)
            EditPassportDataField.BIRTHDAY_FIELD -> validateBirthday(editPassportDataValues.birthDate)
            EditPassportDataField.EXPIRATION_FIELD -> validateExpiration(editPassportDataValues.expirationDate)
            null -> Unit
        }
        currentField = field
        viewState.setActiveField(field)
        viewState.setLoaderVisible(false)
    }

    fun showDateText(
        mYear: Int,
        mMonth: Int,
        mDay: Int,
        field: EditPassportDataField
    ) {
        viewState.setDateText(formatDate(mYear, mMonth, mDay), field)
    }

    fun showDatePicker(
        selectedDate: String,
        targetField: EditPassportDataField
    ) {
        // The calendar starts at the current date. Only text that passes isDateValid replaces it,
        // so an empty or malformed field opens the picker on today.
        Calendar.getInstance(Locale.getDefault()).apply {
            if (isDateValid(selectedDate)) {
                SimpleDateFormat(
                    "dd.MM.yyyy",
                    Locale.getDefault()
                ).parse(selectedDate)?.let { time = it }
            }
        }.also {
            // Calendar.MONTH is zero-based and is passed on as is; formatDate adds one back when
            // the picked date returns through showDateText.
            viewState.showDatePickerDialog(
                it.get(Calendar.YEAR),
                it.get(Calendar.MONTH),
                it.get(Calendar.DAY_OF_MONTH),
                targetField
            )
        }
    }

    private fun validateBirthday(birthday: String) {
        if (!isDateValid(birthday)) {
            viewState.showFieldError(EditPassportDataField.BIRTHDAY_FIELD)
        }
    }

    private fun validateExpiration(expiration: String) {
        if (!isDateValid(expiration)) {
            viewState.showFieldError(EditPassportDataField.EXPIRATION_FIELD)
        }
    }

    private fun validateSerialNumber(serialNumber: String) {
        if (!isSerialValid(serialNumber)) {
            viewState.showFieldError(EditPassportDataField.SERIAL_NUMBER_FIELD)
        }
    }

    private fun isSerialValid(serialNumber: String): Boolean =
        serialNumber.length == PASSPORT_NUM_LENGTH && serialNumber.all { it.isDigit() }

    private fun isDateValid(date: String): Boolean {
        // Three gates must all pass: the text has exactly 10 characters, it passes
        // isDateFormatValid, and it parses as dd.MM.yyyy. Failing any gate, or a ParseException or
        // NullPointerException, produces the -1 sentinel, which makes the result false.
        return date.length == 10 && try {
            if (!date.isDateFormatValid()) -1L else {
                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(date)?.time ?: -1L
            }
        } catch (e: ParseException) {
            -1L
        } catch (e: NullPointerException) {
            -1L
        } != -1L
    }

    /**
     * Pads day and month to two digits and turns the zero-based month into a calendar month. Day 5
     * with month 0 gives "05.01." followed by the year, and day 15 with month 10 gives "15.11."
     * followed by the year.
     */
    private fun formatDate(year: Int, month: Int, day: Int): String {
        return if (day < 10 && month < 9) "0" + day + ".0" + (month + 1) + "." + year
        else if (day < 10) "0" + day + "." + (month + 1) + "." + year
        else if (month < 9) day.toString() + ".0" + (month + 1) + "." + year
        else day.toString() + "." + (month + 1) + "." + year
    }

    /**
     * Uses the same checks as the per-field validation, so the submit button is enabled exactly
     * when no field would show an error.
     */
    fun isAllFieldsValid(editPassportDataValues: PassportKeyData) =
        isSerialValid(editPassportDataValues.passportNumber) && isDateValid(editPassportDataValues.birthDate)
                && isDateValid(editPassportDataValues.expirationDate)

    fun updateSubmitState(editPassportDataValues: PassportKeyData) {
        viewState.setSubmitEnabled(isAllFieldsValid(editPassportDataValues))
    }

    fun loadPassportData(editPassportDto: EditPassportDto?) {
        // The loader is shown only when the dto asks for it, and a null dto leaves it hidden.
        viewState.setLoaderVisible(editPassportDto?.isLoaderVisible ?: false)
        addDisposable(
            bioSelfRegPassportInteractor.getPassportKeyData()
                .subscribe(
                    { passportKeyData -> showPassportData(passportKeyData) },
                    { onLoadError(it) }
                )
        )
    }

    private fun showPassportData(passportKeyData: PassportKeyData) {
        viewState.fillPassportData(passportKeyData)
    }

    private fun onLoadError(throwable: Throwable) {
        hideProgress()
        // The error screen's retry action does not reload the data; it goes through
        // terminateAndNavigate from the base presenter.
        throwable.handleBaseError(eventCategory, action = { retryLoad() })
    }

    private fun retryLoad() {
        terminateAndNavigate()
    }

    /**
     * Marks every invalid field at once, unlike onFieldChanged, which checks only the field that
     * lost focus.
     */
    fun validateAllFields(editPassportDataValues: PassportKeyData) {
        validateSerialNumber(editPassportDataValues.passportNumber)
        validateBirthday(editPassportDataValues.birthDate)
        validateExpiration(editPassportDataValues.expirationDate)
    }

    fun submitPassportData(editPassportDataValues: PassportKeyData) {
        // validatePassport is subscribed only after setPassportData completes, and a failure in
        // either step goes to onSubmitError.
        addDisposable(
            bioSelfRegPassportInteractor.setPassportData(
                editPassportDataValues.passportNumber,
                editPassportDataValues.birthDate,
                editPassportDataValues.expirationDate
            ).andThen(bioSelfRegPassportInteractor.validatePassport())
                .subscribe(
                    { onSubmitSuccess() },
                    { onSubmitError(it) }
                )
        )
    }

    private fun onSubmitSuccess() {
        hideProgress()
        // replaceScreen swaps this screen out of the stack, so going back from the chip scan does
        // not return here.
        router.replaceScreen(Screens.SelfRegBioStartScanChipScreen)
    }

    private fun onSubmitError(throwable: Throwable) {
        // The secondary button leaves the flow with the partners-map result, and the primary retry
        // goes through terminateAndNavigate.
        throwable.handleBaseError(
            eventCategory,
            secondaryButtonAction = { openRecoveryScreen() },
            action = { retrySubmit() }
        )
    }

    private fun openRecoveryScreen() {
        router.stopSelfRegFlow(MainActivity.RESULT_PARTNERS_MAP)
    }

    private fun retrySubmit() {
        terminateAndNavigate()
    }

    fun terminateSelfReg() {
        // On success the progress is hidden and the router leaves this screen. On failure the
        // error is shown with a retry that goes through terminateAndNavigate.
        addDisposable(
            bioSelfRegPassportInteractor.resetPassport()
                .subscribe(
                    {
                        onTerminateSuccess()
                    },
                    {
                        onTerminateError(it)
                    }
                )
        )
    }

    private fun onTerminateSuccess() {
        hideProgress()
        router.exit()
    }

    private fun onTerminateError(throwable: Throwable) {
        hideProgress()
        throwable.handleBaseError(eventCategory, action = { retryTerminate() })
    }

    private fun retryTerminate() {
        terminateAndNavigate()
    }
}
