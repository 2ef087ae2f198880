/*
 * Debug screen for editing the user profile and registration status that the presenter stores.
 * Each section has a "custom" switch that goes straight to the presenter, and the presenter
 * enables or disables that section's inputs through updatePersonFields and
 * updateRegistrationStatusFields. initState fills the whole form, and each save button collects
 * its fields into a Profile or RegistrationStatus plus a flag saying whether defaults are used.
 * The confirmed-biometry expiry lives in selectedDate, which the date picker, the clear button,
 * the summary text and submitBiometry all share. Self-registration radio buttons are created at
 * runtime with ids equal to their array index, and that index is mapped to BioRegStatus both when
 * reading and when writing.
 */
package ru.obretec.mobile.ebs.ui.dev

import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.RadioButton
import dev.androidbroadcast.vbpd.viewBinding
import java.time.OffsetDateTime
import java.time.ZoneOffset
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.common.ext.base.formatDotDate
import ru.obretec.ebs.common.ext.base.toEpochMillis
import ru.obretec.ebs.core.oldcore.api.person.entity.Profile
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioRegStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.Biometry
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.ext.confirmedBiometry
import ru.obretec.ebs.core.oldcore.api.registration.ext.isEbsRegistered
import ru.obretec.ebs.core.oldcore.api.registration.ext.standardBiometry
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.databinding.FragmentDevUserInfoSettingsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showShortToast
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.dev.UserInfoState
import ru.obretec.mobile.ebs.presentation.dev.DevUserInfoSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevUserInfoSettingsView
import ru.obretec.mobile.ebs.ui.base.BaseFragment

/**
 * Настройки данных пользователя и статуса регистрации, используемые для отладки
 */
class DevUserInfoSettingsFragment : BaseFragment(), DevUserInfoSettingsView {

    private val viewBinding: FragmentDevUserInfoSettingsBinding by viewBinding(FragmentDevUserInfoSettingsBinding::bind)

    override val layoutId = R.layout.fragment_dev_user_info_settings

    @InjectPresenter
    lateinit var presenter: DevUserInfoSettingsPresenter

    /**
     * Kept so that a picker already on screen is dismissed before a new one opens.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var suppressListeners: Boolean = false

    /**
     * Expiry date for the confirmed biometry; null means no date and is shown as "-".
     */
    private var selectedDate: OffsetDateTime? = null

    /**
     * DatePickerDialog months are zero-based while OffsetDateTime expects 1–12, hence month + 1.
     * For example, picking March gives month 2, which becomes 3, and the date is stored as 00:00
     * UTC on that day.
     */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            selectedDate = OffsetDateTime.of(year, month + 1, dayOfMonth, 0, 0, 0, 0, ZoneOffset.UTC)
            updateExpiredAtText()
        }

    @ProvidePresenter
    fun createPresenter(): DevUserInfoSettingsPresenter {
        return getBaseApp().appComponent.getDevComponent().userInfoSettingsPresenter()
    }

    private fun buildExpiredAtText(): String {
        // A null date, or one equal to the epoch (0 ms), is shown as "-". Any other date is
        // formatted with formatDotDate.
        val expiredAt = selectedDate?.takeIf { it.toEpochMillis() != 0L }?.formatDotDate("-") ?: "-"
        return getString(R.string.dev_user_info_settings_reg_status_ebs_expired_at_title) + " " + expiredAt
    }

    private fun updateExpiredAtText() {
        viewBinding.regStatusEbsExpiredAt.text = buildExpiredAtText()
    }

    private fun populateRegStatusOptions() {
        // Each button's id is its array position 0, 1, 2 and so on. submitBiometry and
        // checkRegStatusRadio map ids 0–3 to PROCESSING, SUCCESS, NONE and BLOCKED, so the labels
        // in the string array have to follow that order.
        getResources().getStringArray(R.array.dev_selfreg_status_array)
            .forEachIndexed { index, value ->
                with(RadioButton(requireContext())) {
                    text = value
                    id = index
                    viewBinding.regStatusSelfregContainer.addView(this)
                }
            }
    }

    private fun clearSelectedDate() {
        selectedDate = null
        updateExpiredAtText()
    }

    private fun submitProfile() {
        // Switch off means the presenter is asked to use default values, but the typed fields are
        // still sent along.
        val isDefaultValues = !viewBinding.personIsCustom.isChecked
        val profile = Profile().apply {
            firstName = viewBinding.personFirstname.text?.toString()
            lastName = viewBinding.personLastname.text?.toString()
            middleName = viewBinding.personMiddlename.text?.toString()
            phone = viewBinding.personPhone.text?.toString()
            email = viewBinding.personEmail.text?.toString()
            isComplete = viewBinding.personComplete.isChecked
        }

        presenter.saveProfile(profile, isDefaultValues)
    }

    private fun submitBiometry() {
        val isDefaultValues = !viewBinding.regStatusIsCustom.isChecked

        // Builds two ESIA biometries. The confirmed one gets SUCCESS when the EBS switch is on and
        // null otherwise, with selectedDate as its expiry. The standard one gets its status from
        // the checked radio button.
        val status = RegistrationStatus(
            isRegistered = viewBinding.regStatusIsEsia.isChecked,
            biometries = listOf(
                Biometry(
                    idpType = IdpType.ESIA,
                    null,
                    type = BioType.CONFIRMED,
                    regStatus = viewBinding.regStatusIsEbs.isChecked.takeIf { it }?.let { BioRegStatus.SUCCESS },
                    expiredAt = selectedDate
                ),
                Biometry(
                    idpType = IdpType.ESIA,
                    null,
                    type = BioType.STANDARD,
                    regStatus = when (viewBinding.regStatusSelfregContainer.checkedRadioButtonId) {
                        // checkedRadioButtonId is -1 when no button is checked, which falls
                        // through to else and gives a null status.
                        0 -> BioRegStatus.PROCESSING
                        1 -> BioRegStatus.SUCCESS
                        2 -> BioRegStatus.NONE
                        3 -> BioRegStatus.BLOCKED
                        else -> null
                    }
                ),
            ),
        )

        presenter.saveRegistrationStatus(status, isDefaultValues)
    }

    private fun showDatePicker() {
        datePickerDialog?.dismiss()

        // The picker opens on the stored date, or on today if none is set. The month is turned
        // back into the dialog's zero-based form.
        val calendarSource = selectedDate ?: OffsetDateTime.now()
        datePickerDialog = DatePickerDialog(
            requireContext(),
            dateSetListener,
            calendarSource.year,
            calendarSource.monthValue - 1,
            calendarSource.dayOfMonth
        )
        datePickerDialog?.show()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        viewBinding.regStatusSave.setOnClickListener { submitBiometry() }
        viewBinding.regStatusEbsExpiredAt.setOnClickListener { showDatePicker() }
        viewBinding.clearRegStatusEbsExpiredAt.setOnClickListener { clearSelectedDate() }
        viewBinding.personSave.setOnClickListener { submitProfile() }
        // These two switches call the presenter directly without checking suppressListeners, so
        // when initState sets them, the presenter is notified too.
        viewBinding.regStatusIsCustom.setOnCheckedChangeListener { _, isChecked -> presenter.setRegistrationStatusCustom(isChecked) }
        viewBinding.personIsCustom.setOnCheckedChangeListener { _, isChecked -> presenter.setProfileCustom(isChecked) }
        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                viewBinding.appbar.widgetAppbarV2,
                getString(R.string.dev_user_info_settings_title)
            )
        )
        // checkRegStatusRadio depends on these children being present, because it skips any index
        // past the last child.
        populateRegStatusOptions()
    }

    override fun updateRegistrationStatusFields(disable: Boolean) {
        // disable = true greys out the section. Disabling a RadioGroup does not disable its
        // children, so each radio button is switched individually.
        val enable = !disable
        viewBinding.run {
            regStatusIsEsia.isEnabled = enable
            regStatusIsEbs.isEnabled = enable
            regStatusEbsExpiredAt.isEnabled = enable
            clearRegStatusEbsExpiredAt.isEnabled = enable
            regStatusSelfregContainer.run {
                (0 until childCount).forEach { id ->
                    getChildAt(id).isEnabled = enable
                }
            }
        }
    }

    override fun updatePersonFields(disable: Boolean) {
        val enable = !disable
        viewBinding.run {
            personFirstname.isEnabled = enable
            personLastname.isEnabled = enable
            personMiddlename.isEnabled = enable
            personPhone.isEnabled = enable
            personEmail.isEnabled = enable
            personComplete.isEnabled = enable
        }
    }

    override fun initState(state: UserInfoState) {
        suppressListeners = true
        viewBinding.run {
            //Registration status
            regStatusIsCustom.isChecked = !state.isRegistrationStatusDefault
            regStatusIsEsia.isChecked = state.registrationStatus.isRegistered
            regStatusIsEbs.isChecked = state.registrationStatus.isEbsRegistered()
            // The expiry is taken from the confirmed biometry; if there is none, selectedDate
            // becomes null and the text shows "-".
            selectedDate = state.registrationStatus.confirmedBiometry()?.expiredAt
            updateExpiredAtText()
            //Profile settings
            personIsCustom.isChecked = !state.isProfileDefault
            personLastname.setText(state.profile.lastName)
            personFirstname.setText(state.profile.firstName)
            personMiddlename.setText(state.profile.middleName)
            personPhone.setText(state.profile.phone)
            personEmail.setText(state.profile.email)
            personComplete.isChecked = state.profile.isComplete
            //Default checked radio selfreg status
            checkRegStatusRadio(state.registrationStatus.standardBiometry()?.bioRegStatus)
        }
        suppressListeners = false
        // The content is revealed only after every field has been filled.
        viewBinding.content.show()
    }

    private fun checkRegStatusRadio(regStatus: BioRegStatus?) {
        // This is the inverse of the id mapping in submitBiometry. A null status maps to index 4.
        val index = when (regStatus) {
            BioRegStatus.PROCESSING -> 0
            BioRegStatus.SUCCESS -> 1
            BioRegStatus.NONE -> 2
            BioRegStatus.BLOCKED -> 3
            null -> 4
        }
        // With four buttons the last index is 3, so index 4 returns here and a null status leaves
        // the group unchanged.
        if (index > viewBinding.regStatusSelfregContainer.childCount - 1) return
        viewBinding.regStatusSelfregContainer.check(index)
    }

    override fun showMessage(message: String) {
        showShortToast(message)
    }

    companion object {
        /**
         * Создание экземпляра [DevUserInfoSettingsFragment]
         */
        fun createInstance(): DevUserInfoSettingsFragment {
            return DevUserInfoSettingsFragment()
        }
    }
}
