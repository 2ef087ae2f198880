/*
 * A settings menu in which each row forwards a tap to one presenter method; the fragment keeps no
 * state and decides nothing itself. createPresenter takes the presenter from the user component,
 * and the click lambdas read it only at tap time, after Moxy has bound it. The only thing the
 * presenter sets back is whether the additional security row is visible.
 */
package ru.obretec.mobile.ebs.ui.app_settings

import android.os.Bundle
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentAppSettingsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.app_settings.AppSettingsPresenter
import ru.obretec.mobile.ebs.presentation.app_settings.AppSettingsView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The security settings: devices, certificates, integrity control, the random number check, the
 * app's permissions in the system settings and, when available, the additional security code.
 */
class AppSettingsFragment : BaseFragment(), AppSettingsView, ILoggedFragmentScreen {

    companion object {
        fun newInstance() = AppSettingsFragment()
    }

    @InjectPresenter
    lateinit var presenter: AppSettingsPresenter

    private val viewBinding by viewBinding(FragmentAppSettingsBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_app_settings

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE

    override fun getScreenRecorder(): IScreenRecorder = presenter

    @ProvidePresenter
    fun createPresenter(): AppSettingsPresenter =
        getBaseApp().appComponent.getUserPresentComponent().getAppSettingsPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(viewBinding) {
            setupToolbar(BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(appbar.widgetAppbarV2))
            // This passes the title text currently on screen, and orEmpty keeps a null text from
            // reaching the presenter.
            devicesContainer.setOnClickListener { presenter.openDevices(devicesTitle.text.orEmpty()) }
            rngCertificatesContainer.setOnClickListener { presenter.openCertificates() }
            integrityContainer.setOnClickListener { presenter.openIntegrityCheck() }
            rngBioContainer.setOnClickListener { presenter.openRoot() }
            permissionContainer.setOnClickListener { presenter.goBack() }
            // The listener is set even while the row is hidden; changeAdditionalSecurityVisibility
            // alone decides whether it can be tapped.
            additionalSecurityContainer.setOnClickListener { presenter.openVerificationCode() }
        }
    }

    /**
     * Until the presenter calls this, the row keeps the visibility set in the layout.
     */
    override fun changeAdditionalSecurityVisibility(changeAdditionalSecurityVisibility: Boolean) {
        viewBinding.additionalSecurityContainer.isVisible = changeAdditionalSecurityVisibility
    }
}
