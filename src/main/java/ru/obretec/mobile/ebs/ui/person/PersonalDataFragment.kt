/*
 * Runs the personal-data agreement step of authorization and leaves every decision to an injected
 * Moxy presenter. onCreate injects dependencies before base creation, then initViews passes the
 * screen arguments and any verification input to presenter.setup and wires both buttons to
 * presenter callbacks. The presenter switches the layout between showLoading and showContent or
 * hideLoadingState, and also serves as this screen's recorder. A time logger starts the agreement
 * timing in onCreate and logs and flushes it in onDestroy.
 */
package ru.obretec.mobile.ebs.ui.person

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBindingFragment
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.ext.getVerificationInput
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.isVerificationIntent
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentPersonalDataBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.PersonalDataDto
import ru.obretec.mobile.ebs.presentation.person.PersonalDataPresenter
import ru.obretec.mobile.ebs.presentation.person.PersonalDataView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.verification.VerificationFragment

class PersonalDataFragment : VerificationFragment(), PersonalDataView, ILoggedFragmentScreen {

    /**
     * Moxy gets this same injected instance through initPresenter, so field injection must finish
     * before Moxy requests the presenter.
     */
    @Inject @InjectPresenter
    lateinit var presenter: PersonalDataPresenter

    @Inject
    lateinit var timeLogger: ITimeLogger

    override val layoutId = R.layout.fragment_personal_data

    /**
     * The binding is built with bind on the inflated layout, so every viewBinding access here
     * needs the fragment view to exist.
     */
    private val viewBinding: FragmentPersonalDataBinding by viewBindingFragment(
        FragmentPersonalDataBinding::bind
    )

    @Suppress("unused")
    @ProvidePresenter
    fun initPresenter(): PersonalDataPresenter = presenter

    /**
     * Keep this list in step with showLoading: every view shown here is hidden there. The user's
     * name, e-mail and phone stay out of sight: no call hands them to this view.
     */
    override fun showContent() {
        viewBinding.conditionsButton.show()
        viewBinding.message.show()
        viewBinding.title.show()
        viewBinding.accept.show()
        viewBinding.image.show()
        viewBinding.progressBar.hide()
    }

    override fun showLoading() {
        viewBinding.conditionsButton.hide()
        viewBinding.message.hide()
        viewBinding.title.hide()
        viewBinding.accept.hide()
        viewBinding.email.hide()
        viewBinding.phoneNumber.hide()
        viewBinding.fio.hide()
        viewBinding.image.hide()
        viewBinding.progressBar.show()
    }

    /**
     * The result comes entirely from the presenter, so it is only valid after injection in
     * onCreate.
     */
    fun isAgreementAccepted() = presenter.isAgreementAccepted()

    override fun initScreenRecorder() = presenter.recordScreenView("Authorization_screen_3.17")

    override fun initViews(savedInstanceState: Bundle?) {
        // Missing or unreadable arguments fall back to a default PersonalDataDto, so setup always
        // receives the push data and the registration flag.
        val data = getScreenDataFromBundle<PersonalDataDto?>(arguments) ?: PersonalDataDto()
        // The verification input is passed only when the host activity carries a verification
        // intent; otherwise setup gets null.
        presenter.setup(data.notificationData, data.isRegistration,
            requireActivity().takeIf { it.isVerificationIntent() }?.getVerificationInput())
        viewBinding.accept.setOnClickListener { presenter.onAcceptClicked() }
        viewBinding.conditionsButton.setOnClickListener { presenter.onConditionsClicked() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be injected before the base class restores the presenter
        getBaseApp().appComponent.getRegistrationPresentComponent().injectPersonalDataFragment(this)
        super.onCreate(savedInstanceState)
        // The save call opens the agreement timing that onDestroy closes, and logRequests names
        // the two request types to be timed.
        timeLogger.save(ITimeLogger.Type.PersonalDataAgreement)
        timeLogger.logRequests(ITimeLogger.Type.Request.PersonMe, ITimeLogger.Type.Request.RegStatus)
    }

    override fun onDestroy() {
        // Logging the agreement timing and flushing both happen before super.onDestroy, while the
        // injected logger is still in use.
        timeLogger.log(ITimeLogger.Type.PersonalDataAgreement)
        timeLogger.flush()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including returns from the background, not only on first
        // creation.
        onScreenShown()
    }

    override val feature: FragmentFeature get() = FragmentFeature.AUTHORIZATION

    /**
     * The presenter doubles as the recorder that initScreenRecorder also drives.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter

    /**
     * Only the spinner is hidden here; views hidden by showLoading stay hidden until showContent
     * runs.
     */
    override fun hideLoadingState() {
        viewBinding.progressBar.hide()
    }
}
