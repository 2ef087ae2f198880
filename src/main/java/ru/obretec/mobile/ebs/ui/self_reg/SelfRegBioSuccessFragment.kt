/*
 * Shows the screen that follows a successful biometric registration, in one of two layouts: a hint
 * mode and a link mode. The presenter's bio type comes from this fragment's arguments and is
 * handed over in initViews. The presenter then selects a layout through showHintMode or
 * showLinkMode. Button clicks and the close request are forwarded to the presenter, which also
 * serves as the screen recorder. presenter.isStandardBio() decides both the recorded screen name
 * and the reported feature.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import android.os.Bundle
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.ext.base.logStartupTimes
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentBioRegistrationSuccessBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioSuccessPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioSuccessView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment

class SelfRegBioSuccessFragment : SelfRegFragment<SelfRegBioSuccessView>(), SelfRegBioSuccessView, ILoggedFragmentScreen {

    @InjectPresenter
    override lateinit var presenter: SelfRegBioSuccessPresenter

    @Inject
    lateinit var timeLogger: ITimeLogger

    override val layoutId: Int = R.layout.fragment_bio_registration_success
    override val appbar: AppbarSelfRegWidget? = null

    /**
     * Read from the arguments only on first access. The result is null when the bundle holds no
     * screen data; in that case the presenter and the link click receive a null bio type.
     */
    private val dto: SelfRegBioSuccessDto? by lazy {
        getScreenDataFromBundle<SelfRegBioSuccessDto>(arguments)
    }

    private val viewBinding by viewBinding(FragmentBioRegistrationSuccessBinding::bind)

    /**
     * Injection comes before super.onCreate so timeLogger, a lateinit read in initViews, is
     * already set when the base class starts its lifecycle work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getBaseApp().appComponent.getSelfRegPresentComponent().injectBioSuccessFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        timeLogger.logStartupTimes()
        setupClickListeners()
        // This is called after the click listeners are attached, so a mode the presenter applies
        // in response finds the listeners already in place. The value passed may be null.
        presenter.setBioType(dto?.bioType)
    }

    override fun onCloseRequested() {
        presenter.onCloseClicked()
    }

    private fun setupClickListeners() {
        viewBinding.link.setOnClickListener { submitBioType() }
        viewBinding.goToMainBtn.setOnClickListener { presenter.onMainButtonClicked() }
    }

    /**
     * true selects the standard-bio congratulation and false the simplified one. Both modes call
     * this before changing the other views.
     */
    private fun bindTitle(isSBPRegistration: Boolean) {
        val congratsTextId = if (isSBPRegistration) R.string.bio_registration_success_standard_bio_congratulations
        else R.string.bio_registration_success_simplified_bio_congratulations
        viewBinding.congratulations.text = getString(congratsTextId)
    }

    /**
     * Clears and hides the link and shows the button hint instead. The "== true" check treats a
     * null dto or bio type as not import, so the plain external-service hint is used. For example,
     * a bioType with isImport true shows the import variant.
     */
    override fun showHintMode(isSBPRegistration: Boolean) {
        bindTitle(isSBPRegistration)
        viewBinding.run {
            link.text = null
            hint.setText(
                if (dto?.bioType?.isImport == true)
                    R.string.bio_registration_success_import_ext_service_hint
                else R.string.bio_registration_success_ext_service_hint
            )
            btnHintTv.setText(R.string.bio_registration_success_ext_service_btn_hint)
            goToMainBtn.setText(R.string.dlg_continue)
            btnHintTv.isVisible = true
            link.isVisible = false
        }
    }

    /**
     * Mirrors showHintMode. Every view that showHintMode sets is set again here, so switching
     * between the modes leaves no text or visibility from the other mode behind. The link caption
     * follows the same standard/simplified split as the title.
     */
    override fun showLinkMode(isSBPRegistration: Boolean) {
        bindTitle(isSBPRegistration)
        viewBinding.run {
            link.text =
                if (isSBPRegistration) getString(R.string.bio_registration_success_services_standard_bio_btn)
                else getString(R.string.bio_registration_success_services_simplified_bio_btn)
            hint.setText(
                if (dto?.bioType?.isImport == true)
                    R.string.bio_registration_success_import_hint
                else R.string.bio_registration_success_hint
            )
            btnHintTv.text = null
            goToMainBtn.setText(R.string.error_view_button_goto_main)
            btnHintTv.isVisible = false
            link.isVisible = true
        }
    }

    @ProvidePresenter
    fun createPresenter(): SelfRegBioSuccessPresenter =
        getBaseApp().appComponent.getSelfRegPresentComponent().getBioSuccessPresenter()

    /**
     * Sends the bio type from the arguments, not the one the presenter holds, and it may be null.
     */
    private fun submitBioType() = presenter.onServicesLinkClicked(dto?.bioType)

    /**
     * The name passed to onScreenShown is chosen by presenter.isStandardBio(): true gives the 5.79
     * name, false the 5.61 one.
     */
    override fun initScreenRecorder() {
        presenter.onScreenShown(
            if (presenter.isStandardBio()) "Self-registration_screen_5.79"
            else "Self-registration_screen_5.61",
        )
    }

    /**
     * The super<ILoggedFragmentScreen> qualifier selects the interface's default implementation
     * over the one inherited from SelfRegFragment.
     */
    override fun isScreenRecordingEnabled(): Boolean = super<ILoggedFragmentScreen>.isScreenRecordingEnabled()

    /**
     * The presenter itself acts as the recorder, so recording calls go to the same object that
     * receives onScreenShown.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter

    /**
     * A getter, so the value is recomputed on every read and follows the presenter's current
     * isStandardBio() result.
     */
    override val feature: FragmentFeature get() {
        return if (presenter.isStandardBio()) FragmentFeature.PROFILE_SELF_REGISTRATION_STANDARD
        else FragmentFeature.PROFILE_SELF_REGISTRATION_SIMPLIFIED
    }

    companion object {
        fun newInstance() = SelfRegBioSuccessFragment()
    }
}
