/*
 * Form screen for reporting a failed registration. It collects name, email, phone, a picked date
 * and time, four reason checkboxes and a free-text message, then hands them to
 * UserNotRegisteredPresenter. initViews attaches every listener first and only then passes the
 * screen data from arguments to the presenter, which fills the form through the view callbacks
 * below. Each text or checkbox change rebuilds the values through collectValues so the presenter
 * can decide whether sending is enabled. Leaving a field validates it, and the accept button sends
 * everything through validateAndSend. The date and time dialogs are kept in fields, so at most one
 * of each is open and both are closed on destroy.
 */
package ru.obretec.mobile.ebs.ui.partners

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.common.system.KeyboardUtils
import ru.obretec.mobile.ebs.databinding.FragmentUserNotRegisteredBinding
import ru.obretec.mobile.ebs.ext.addTextWatcher
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.UserNotRegisteredDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.user_not_registered.UserNotRegisteredValues
import ru.obretec.mobile.ebs.presentation.partners.UserNotRegisteredPresenter
import ru.obretec.mobile.ebs.presentation.partners.UserNotRegisteredView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.widget.AppMaskedTextChangedListener
import ru.obretec.mobile.ebs.ui.widget.InputLayout

class UserNotRegisteredFragment : BaseFragment(), UserNotRegisteredView {

    override val layoutId: Int = R.layout.fragment_user_not_registered

    /**
     * Values arrive as DatePickerDialog reports them, so the month is zero-based (January is 0)
     * when it reaches the presenter.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        presenter.onDatePicked(year, month, dayOfMonth)
    }
    /**
     * The dialog is created in 24-hour mode, so the hour passed on runs from 0 to 23.
     */
    private val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
        presenter.onTimePicked(hour, minute)
    }

    private val viewBinding: FragmentUserNotRegisteredBinding by viewBinding(FragmentUserNotRegisteredBinding::bind)

    @InjectPresenter
    lateinit var presenter: UserNotRegisteredPresenter

    /**
     * These hold the currently shown dialogs: showing a new one dismisses the old one first, and
     * onDestroy can close whichever is still open.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var timePickerDialog: TimePickerDialog? = null

    @ProvidePresenter
    fun providePresenter(): UserNotRegisteredPresenter =
        getBaseApp().appComponent.getUserPresentComponent().getUserNotRegisteredPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                viewBinding.appbar.widgetAppbarV2,
                getString(R.string.user_not_registered_toolbar_title),
            ),
        )

        // Every watched text change re-evaluates the send button. The message input is not in this
        // list, so editing only the message does not re-evaluate it.
        listOf(
            viewBinding.nameInput,
            viewBinding.emailInput,
            viewBinding.phoneNumberInput,
            viewBinding.dateInput,
            viewBinding.timeInput,
        ).forEach { input -> input.addTextWatcher({ sequence -> onInputChanged(sequence) }) }

        listOf(
            viewBinding.checkbox1BioNotAppeared,
            viewBinding.checkbox2BioServiceNotPresented,
            viewBinding.checkbox3BioEquipmentNotWorked,
            viewBinding.checkbox4EsiaNotWorked,
        ).forEach { it.setOnCheckedChangeListener(::onCheckedChanged) }

        // Tapping a title flips its checkbox. This fires the checked-change listener above and so
        // also updates the send state.
        bindCheckboxToggle(viewBinding.checkbox1Title, viewBinding.checkbox1BioNotAppeared)
        bindCheckboxToggle(viewBinding.checkbox2Title, viewBinding.checkbox2BioServiceNotPresented)
        bindCheckboxToggle(viewBinding.checkbox3Title, viewBinding.checkbox3BioEquipmentNotWorked)
        bindCheckboxToggle(viewBinding.checkbox4Title, viewBinding.checkbox4EsiaNotWorked)

        AppMaskedTextChangedListener.install(
            viewBinding.phoneNumberInput.editText,
            "+7 [000] [000]-[00]-[00]",
        )

        // The validator runs only when focus leaves the field. Its result becomes the error text,
        // so a null result clears an earlier error.
        bindFocusValidation(viewBinding.nameInput) { text -> presenter.validateName(text) }
        bindFocusValidation(viewBinding.emailInput) { text -> presenter.validateEmail(text) }
        bindFocusValidation(viewBinding.phoneNumberInput) { text -> presenter.validatePhone(text) }
        // Date and time fields open a picker when they gain focus instead of relying on typing.
        // The date also has its own button, which opens the picker whatever the focus.
        bindPickerInput(viewBinding.dateInput, ::onDateFieldFocused) { text -> presenter.validateDate(text) }
        viewBinding.dateButton.setOnClickListener { onDateFieldClick() }
        bindPickerInput(viewBinding.timeInput, ::onTimeFieldFocused) { text -> presenter.validateTime(text) }
        viewBinding.accept.setOnClickListener { onSubmitClick() }

        // The presenter is initialised last, after every listener is attached, so the values it
        // pushes into the view meet fully wired fields.
        presenter.initFromDto(arguments.getScreenDataFromBundle<UserNotRegisteredDto>())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialogs are dismissed and their references dropped so they are not held after the fragment is destroyed.
        datePickerDialog?.dismiss()
        timePickerDialog?.dismiss()
        datePickerDialog = null
        timePickerDialog = null
    }

    override fun onStart() {
        super.onStart()
        onScreenStarted()
    }

    override fun showForm() {
        viewBinding.scrollView.isVisible = true
    }

    override fun hideForm() {
        viewBinding.scrollView.isVisible = false
    }

    override fun showProgress() {
        viewBinding.progressBar.isVisible = true
    }

    override fun hideProgress() {
        viewBinding.progressBar.isVisible = false
    }

    /**
     * Loading and progress share one progress bar, so hideLoading also hides a bar shown by
     * showProgress, and the reverse.
     */
    override fun showLoading() = showProgress()

    override fun hideLoading() = hideProgress()

    /**
     * The text goes only into contentDescription, which accessibility services read; nothing
     * visible changes.
     */
    override fun setProgressText(@StringRes textRes: Int) {
        viewBinding.progressBar.contentDescription = getString(textRes)
    }

    override fun showError(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        onPrimaryAction: (() -> Unit)?,
        onSecondaryAction: (() -> Unit)?,
        onRefresh: (() -> Unit)?
    ) {
        showErrorInfo(
            errorInfo,
            exceptionLog,
            action = onPrimaryAction,
            secondaryButtonAction = onSecondaryAction,
            retryAction = onRefresh
        )
    }

    override fun hideError() = hideErrorInfo()

    /**
     * The report is made about the partner office: its name and its address.
     */
    override fun setSource(sourceId: String, sourceType: String) {
        viewBinding.bankName.text = sourceId
        viewBinding.bankLocation.text = sourceType
    }

    override fun fillUserInfo(name: String, email: String, phone: String) {
        viewBinding.nameInput.text = name
        viewBinding.emailInput.text = email
        viewBinding.phoneNumberInput.text = phone
    }

    /**
     * Only the hint is set, so the field text stays empty and collectValues reads "" until
     * updateDate writes a picked value.
     */
    override fun initDate(date: String) {
        viewBinding.dateInput.hintText = date
    }

    override fun initTime(time: String) {
        viewBinding.timeInput.hintText = time
    }

    override fun updateDate(date: String) {
        viewBinding.dateInput.text = date
    }

    override fun updateTime(time: String) {
        viewBinding.timeInput.text = time
    }

    override fun setSendButtonEnabled(isEnabled: Boolean) {
        viewBinding.accept.isEnabled = isEnabled
    }

    /**
     * Unlike clearValidationErrors, this also empties the message. Unchecking the boxes fires
     * their listeners, which re-evaluates the send state. If focus does move to the root, a field
     * that held it runs its focus-loss validator on the now empty text.
     */
    override fun clearForm() {
        listOf(
            viewBinding.nameInput,
            viewBinding.emailInput,
            viewBinding.phoneNumberInput,
            viewBinding.dateInput,
            viewBinding.timeInput,
            viewBinding.messageInput,
        ).forEach { input -> input.text = "" }
        listOf(
            viewBinding.checkbox1BioNotAppeared,
            viewBinding.checkbox2BioServiceNotPresented,
            viewBinding.checkbox3BioEquipmentNotWorked,
            viewBinding.checkbox4EsiaNotWorked,
        ).forEach { it.isChecked = false }
        requestRootFocus()
    }

    override fun clearValidationErrors() {
        listOf(
            viewBinding.nameInput,
            viewBinding.emailInput,
            viewBinding.phoneNumberInput,
            viewBinding.dateInput,
            viewBinding.timeInput,
        ).forEach { input -> input.errorText = null }
    }

    /**
     * Only non-null messages are applied; a null leaves any earlier error in place. Calling
     * clearValidationErrors first is what removes stale errors.
     */
    override fun showValidationErrors(
        name: String?,
        email: String?,
        phone: String?,
        date: String?,
        time: String?,
    ) {
        name?.let { viewBinding.nameInput.errorText = it }
        email?.let { viewBinding.emailInput.errorText = it }
        phone?.let { viewBinding.phoneNumberInput.errorText = it }
        date?.let { viewBinding.dateInput.errorText = it }
        time?.let { viewBinding.timeInput.errorText = it }
    }

    override fun showDatePicker(
        year: Int,
        month: Int,
        dayOfMonth: Int,
        minDate: Long,
        maxDate: Long,
    ) {
        hideKeyboard()
        // Dismissing the previous dialog keeps at most one date picker open when the presenter
        // asks again.
        datePickerDialog?.dismiss()
        datePickerDialog = DatePickerDialog(requireContext(), dateSetListener, year, month, dayOfMonth)
            .also { dialog ->
                dialog.datePicker?.apply {
                    // minDate and maxDate are DatePicker bounds in epoch milliseconds; days
                    // outside them cannot be chosen.
                    this.minDate = minDate
                    this.maxDate = maxDate
                }
            }
            .also { it.show() }
    }

    override fun showTimePicker(hour: Int, minute: Int) {
        hideKeyboard()
        timePickerDialog?.dismiss()
        // The final true selects the 24-hour view, which matches the hour range the listener
        // forwards.
        timePickerDialog = TimePickerDialog(requireContext(), timeSetListener, hour, minute, true)
            .also { it.show() }
    }

    /**
     * Arguments are positional and must follow the order of the UserNotRegisteredValues
     * constructor. The checkboxes are passed as (checked, title) pairs in fixed order 1 to 4.
     * joinCheckedItems folds them into the single value that sits between time and message; for
     * example, only box 2 checked yields a value built from box 2's title alone.
     */
    private fun collectValues(): UserNotRegisteredValues = UserNotRegisteredValues(
        viewBinding.nameInput.text,
        viewBinding.emailInput.text,
        viewBinding.phoneNumberInput.text,
        viewBinding.dateInput.text,
        viewBinding.timeInput.text,
        presenter.joinCheckedItems(
            listOf(
                viewBinding.checkbox1BioNotAppeared.isChecked to viewBinding.checkbox1Title.text.toString(),
                viewBinding.checkbox2BioServiceNotPresented.isChecked to viewBinding.checkbox2Title.text.toString(),
                viewBinding.checkbox3BioEquipmentNotWorked.isChecked to viewBinding.checkbox3Title.text.toString(),
                viewBinding.checkbox4EsiaNotWorked.isChecked to viewBinding.checkbox4Title.text.toString(),
            ),
        ),
        viewBinding.messageInput.text,
    )

    private fun requestRootFocus() {
        viewBinding.root.requestFocus()
    }

    override fun hideKeyboard() {
        activity?.let(KeyboardUtils::hideKeyboard)
    }

    private fun bindCheckboxToggle(text: AppCompatTextView, checkBox: AppCompatCheckBox) {
        text.setOnClickListener { toggleCheckbox(checkBox) }
    }

    /**
     * The validator returns an error message or null, and the result is written straight into
     * errorText.
     */
    private fun bindFocusValidation(
        inputLayout: InputLayout,
        validator: (String) -> String?,
    ) {
        inputLayout.editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                inputLayout.errorText = validator(inputLayout.text)
            }
        }
    }

    private fun bindPickerInput(
        inputLayout: InputLayout,
        onFocused: () -> Unit,
        validator: (String) -> String?,
    ) {
        // A click on the layout only moves focus unless the field already has it. Gaining focus
        // then opens the picker through onFocused, and losing focus validates.
        inputLayout.setOnClickListener { openPickerFromField(inputLayout, onFocused) }
        inputLayout.editText.setOnFocusChangeListener { _, hasFocus ->
            when {
                hasFocus -> onFocused()
                else -> inputLayout.errorText = validator(inputLayout.text)
            }
        }
    }

    private fun toggleCheckbox(checkBox: AppCompatCheckBox) {
        checkBox.isChecked = !checkBox.isChecked
    }

    // A click on a focused field opens the picker; otherwise it only moves focus there.
    private fun openPickerFromField(inputLayout: InputLayout, onFocused: () -> Unit) {
        when {
            inputLayout.editText.hasFocus() -> onFocused()
            else -> inputLayout.editText.requestFocus()
        }
    }

    /**
     * The typed text is ignored; the send state is always recomputed from every field.
     */
    private fun onInputChanged(sequence: CharSequence?) {
        updateSubmitState()
    }

    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateSubmitState()
    }

    private fun onDateFieldFocused() {
        presenter.showDatePicker()
    }

    private fun onDateFieldClick() {
        presenter.showDatePicker()
    }

    private fun onTimeFieldFocused() {
        presenter.showTimePicker()
    }

    private fun onSubmitClick() {
        // The full current values are sent. Validation and sending are left to the presenter,
        // which may answer through showValidationErrors.
        presenter.validateAndSend(collectValues())
    }

    private fun updateSubmitState() {
        // The checkbox condition is computed here and passed separately from the values. With all
        // fields filled but no box checked, false is sent.
        val hasSelectedCheckbox = listOf(
            viewBinding.checkbox1BioNotAppeared,
            viewBinding.checkbox2BioServiceNotPresented,
            viewBinding.checkbox3BioEquipmentNotWorked,
            viewBinding.checkbox4EsiaNotWorked,
        ).any { it.isChecked }
        presenter.setSendEnabled(collectValues(), hasSelectedCheckbox)
    }
}
