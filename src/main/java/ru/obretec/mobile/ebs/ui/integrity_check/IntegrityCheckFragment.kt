/*
 * Shows the integrity-control screen: a toolbar, the app version read from the presenter, and a
 * button that asks the presenter to load the integrity state. The presenter is built through the
 * app's user component and injected by Moxy. It drives the view through IntegrityCheckView
 * callbacks such as content visibility and error display, while the fragment forwards user actions
 * back to it. The presenter also acts as the screen recorder and decides whether back navigation
 * is blocked.
 */
package ru.obretec.mobile.ebs.ui.integrity_check

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.databinding.FragmentIntegrityCheckBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.integrity_check.IntegrityCheckPresenter
import ru.obretec.mobile.ebs.presentation.integrity_check.IntegrityCheckView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * Экран контроля целостности приложения.
 */
class IntegrityCheckFragment : BaseFragment(), IntegrityCheckView, ILoggedFragmentScreen {
    @InjectPresenter
    lateinit var presenter: IntegrityCheckPresenter

    @ProvidePresenter
    fun createPresenter(): IntegrityCheckPresenter {
        return getBaseApp().appComponent.getUserPresentComponent().getIntegrityCheckPresenter()
    }

    override val layoutId = R.layout.fragment_integrity_check
    private val viewBinding by viewBinding(FragmentIntegrityCheckBinding::bind)

    /**
     * Reads presenter for the version text, so the Moxy-injected property must already be set when
     * views are initialized.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val toolbar = viewBinding.appbar.widgetAppbarV2
        val title = getString(R.string.frag_check_integrity_title)
        setupToolbar(BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(toolbar, title))

        viewBinding.version.text = presenter.getAppVersion()
        setupListeners()
        // Blocking the app from the error view marks the integrity check as failed in the
        // presenter.
        viewBinding.errorView.setOnBlockApp {
            presenter.setIntegrityFailed(true)

        }
    }

    /**
     * Content and app bar are always toggled together, so whenever the content is hidden the
     * toolbar is hidden as well.
     */
    override fun showContent() {
        super.showContent()
        viewBinding.content.show()
        viewBinding.appbar.root.show()
    }

    override fun hideContent() {
        super.hideContent()
        viewBinding.content.hide()
        viewBinding.appbar.root.hide()
    }

    override fun onStart() {
        super.onStart()
        prepareScreen()
    }

    private fun setupListeners() {
        viewBinding.integrityCheck.setOnClickListener {
            presenter.loadIntegrityState()
        }
    }

    /**
     * When the presenter reports the screen as blocked, the back press is swallowed and the user
     * stays on this screen.
     */
    override fun onBackPressed() {
        if (!presenter.checkBlocked()) {
            super.onBackPressed()
        }
    }

    /**
     * The check's result on the error screen: [onAction] or, when absent, [onAbort] (trust the
     * environment) is the primary button; [onFilesIntegrity] is the text button that lists the
     * files.
     */
    override fun showErrorInfo(
        errorInfo: ErrorInfo,
        log: ExceptionLog?,
        onAction: (() -> Unit)?,
        onAbort: (() -> Unit)?,
        onFilesIntegrity: (() -> Unit)?
    ) = showErrorInfo(errorInfo, log, action = onAction ?: onAbort, textButtonAction = onFilesIntegrity)

    /**
     * The presenter implements IScreenRecorder, so screen logging goes through it under the fixed
     * screen name recorded below.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter
    override fun initScreenRecorder() {
        presenter.recordScreen("IntegrityControl_screen_9.81")
    }

    /**
     * Uses the ILoggedFragmentScreen default rather than any implementation inherited through the
     * class hierarchy.
     */
    override fun shouldLogScreen(): Boolean = super<ILoggedFragmentScreen>.shouldLogScreen()

    override val feature: FragmentFeature get() = FragmentFeature.PROFILE_SETTINGS_INTEGRITY_CONTROL
}
