/*
 * The fragment keeps no copy of the data: values() reads all three fields into a PassportKeyData
 * each time, and every listener hands that snapshot to the presenter. The presenter answers
 * through the view methods below: it fills fields, sets date text, shows or hides one error per
 * field, toggles the next button and opens the date picker. Every path that changes a field's text
 * ends in updateSubmitState, so the button follows the current values.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentBioEditPassportDataBinding
import ru.obretec.mobile.ebs.domain.self_reg.model.PassportKeyData
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.EditPassportDto
import ru.obretec.mobile.ebs.presentation.self_reg.EditPassportDataField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioEditPassportDataPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioEditPassportDataView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment

/**
 * The passport's number and dates, entered by hand or corrected after the scan. The dates are
 * picked in a calendar; a field is checked when the user moves on to another one, and the data
 * are sent once all three are valid. Leaving the screen drops the stored passport data.
 */
class SelfRegBioEditPassportDataFragment :
    SelfRegFragment<SelfRegBioEditPassportDataView>(),
    SelfRegBioEditPassportDataView,
    ILoggedFragmentScreen {

    companion object {
        fun newInstance() = SelfRegBioEditPassportDataFragment()
    }

    @InjectPresenter
    override lateinit var presenter: SelfRegBioEditPassportDataPresenter

    private val viewBinding by viewBinding(FragmentBioEditPassportDataBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_bio_edit_passport_data

    override val appbar: AppbarSelfRegWidget
        get() = viewBinding.appbar

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE_SELF_REGISTRATION_STANDARD

    override fun getScreenRecorder(): IScreenRecorder = presenter

    @ProvidePresenter
    fun createPresenter(): SelfRegBioEditPassportDataPresenter =
        getBaseApp().appComponent.getSelfRegPresentComponent().getBioEditPassportDataPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(viewBinding) {
            // Only gaining focus counts. The number field is reported as the one being edited,
            // together with the current values. Losing focus does nothing here.
            passport.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) presenter.onFieldChanged(EditPassportDataField.SERIAL_NUMBER_FIELD, values())
            }
            passport.doAfterTextChanged { presenter.updateSubmitState(values()) }
            // The date text and its calendar icon open the same picker.
            listOf(birthday, birthdayCalendar).forEach { it.setOnClickListener { pickDate(EditPassportDataField.BIRTHDAY_FIELD) } }
            listOf(expiration, expirationCalendar).forEach { it.setOnClickListener { pickDate(EditPassportDataField.EXPIRATION_FIELD) } }
            nextButton.setOnClickListener {
                // All fields are checked first so their errors show. submitPassportData then gets
                // the same values.
                presenter.validateAllFields(values())
                presenter.submitPassportData(values())
            }
        }
        // as? gives null when the arguments hold no EditPassportDto, and the presenter then
        // receives null.
        presenter.loadPassportData(arguments.getScreenDataFromBundle() as? EditPassportDto)
    }

    /**
     * Back does not pop the screen; it asks the presenter to end self-registration.
     */
    override fun onBackPressed() = presenter.terminateSelfReg()

    private fun pickDate(field: EditPassportDataField) {
        // Clearing focus fires the number field's listener with hasFocus false, which does
        // nothing. Only the date field is then reported as edited.
        viewBinding.passport.clearFocus()
        presenter.onFieldChanged(field, values())
        // The picker starts from the date already shown, or from an empty string when there is
        // none.
        presenter.showDatePicker(dateView(field)?.text?.toString().orEmpty(), field)
    }

    /**
     * The number field's text may be null, in which case it becomes empty.
     */
    private fun values() = with(viewBinding) {
        PassportKeyData(
            passportNumber = passport.text?.toString().orEmpty(),
            birthDate = birthday.text.toString(),
            expirationDate = expiration.text.toString()
        )
    }

    /**
     * Only the two date fields have a date view. The number field maps to null, and callers then
     * skip it.
     */
    private fun dateView(field: EditPassportDataField) = when (field) {
        EditPassportDataField.BIRTHDAY_FIELD -> viewBinding.birthday
        EditPassportDataField.EXPIRATION_FIELD -> viewBinding.expiration
        EditPassportDataField.SERIAL_NUMBER_FIELD -> null
    }

    private fun errorView(field: EditPassportDataField) = when (field) {
        EditPassportDataField.SERIAL_NUMBER_FIELD -> viewBinding.passportError
        EditPassportDataField.BIRTHDAY_FIELD -> viewBinding.birthdayError
        EditPassportDataField.EXPIRATION_FIELD -> viewBinding.expirationError
    }

    override fun fillPassportData(passportKeyData: PassportKeyData) {
        with(viewBinding) {
            // setText fires the text listener, which checks the submit state while the dates still
            // hold their old text. The call at the end repeats the check with all three new
            // values.
            passport.setText(passportKeyData.passportNumber)
            birthday.text = passportKeyData.birthDate
            expiration.text = passportKeyData.expirationDate
        }
        presenter.updateSubmitState(values())
    }

    /**
     * The field being edited loses its error until it is checked again.
     */
    override fun setActiveField(field: EditPassportDataField) {
        errorView(field).isVisible = false
    }

    /**
     * No text listener watches the date views, so the submit state is checked here.
     */
    override fun setDateText(date: String, field: EditPassportDataField) {
        dateView(field)?.text = date
        presenter.updateSubmitState(values())
    }

    override fun showFieldError(field: EditPassportDataField) {
        errorView(field).isVisible = true
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        viewBinding.nextButton.isEnabled = isEnabled
    }

    override fun setLoaderVisible(isVisible: Boolean) {
        if (isVisible) showProgress() else hideProgress()
    }

    /**
     * month is zero-based in both directions, as DatePickerDialog expects. For example, 2 stands
     * for March, and the picked month reaches showDateText in the same form.
     */
    override fun showDatePickerDialog(year: Int, month: Int, dayOfMonth: Int, field: EditPassportDataField) {
        DatePickerDialog(
            requireContext(),
            { _, pickedYear, pickedMonth, pickedDay -> presenter.showDateText(pickedYear, pickedMonth, pickedDay, field) },
            year,
            month,
            dayOfMonth
        ).show()
    }
}
