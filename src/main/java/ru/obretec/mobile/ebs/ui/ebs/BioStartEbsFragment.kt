/*
 * Runs the start screen of biometric verification. It marks verification as started on the host
 * activity, sets up a toolbar whose skip text runs the back action, and gates the start button
 * behind the biometric permissions. A click checks which permissions are still missing, then
 * either has the presenter show a rationale dialog or requests them through the permission
 * manager. The result comes back through the same manager, and the presenter starts verification
 * only when no rationale is due and nothing is permanently denied.
 */
package ru.obretec.mobile.ebs.ui.ebs

import android.os.Bundle
import android.view.View
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.ext.disable
import ru.obretec.ebs.core.ui.ext.enable
import ru.obretec.ebs.core.ui.ext.getTextOrEmpty
import ru.obretec.ebs.core.ui.ext.getVerificationInput
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.security.permission.canShowRationale
import ru.obretec.ebs.security.permission.getBioPermissions
import ru.obretec.ebs.security.permission.isPermanentlyDenied
import ru.obretec.ebs.security.permission.shouldShowRationale
import ru.obretec.mobile.ebs.databinding.FragmentBioStartEbsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.ebs.BioStartEbsPresenter
import ru.obretec.mobile.ebs.presentation.ebs.BioStartEbsView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.verification.VerificationFragment

class BioStartEbsFragment : VerificationFragment(), BioStartEbsView, ILoggedFragmentScreen {

    @ProvidePresenter
    fun providePresenter(): BioStartEbsPresenter {
        // Returns the injected instance with the activity's verification input and recording flag
        // applied; it throws if called before injection.
        return presenter.apply {
            setScreenArgs(requireActivity().getVerificationInput())
            setScreenRecordingEnabled(this@BioStartEbsFragment.isScreenRecordingEnabled())
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: BioStartEbsPresenter

    override fun shouldLogScreen(): Boolean = super<ILoggedFragmentScreen>.shouldLogScreen()

    override fun getScreenRecorder(): IScreenRecorder = presenter

    override val layoutId = R.layout.fragment_bio_start_ebs

    private val viewBinding by viewBinding(FragmentBioStartEbsBinding::bind)

    override val feature: FragmentFeature get() {
        return FragmentFeature.VERIFICATION
    }

    override fun onScreenShown() {
        // Records this screen under a fixed screen name each time it is shown.
        presenter.recordScreen("Verification_screen_2.1")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as AuthEbsActivity).presenter.setVerificationStarted(true)
        getBaseApp().appComponent
            .getVerificationPresentComponent(requireActivity().getVerificationInput())
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        initToolbar()
        // The presenter gets onViewsReady only after the toolbar is set up, and the start click
        // listener is attached right after that.
        presenter.onViewsReady()
        viewBinding.start.setOnClickListener(::onStartClick)
    }

    private fun onStartClick(view: View) {
        // The click is recorded first, even when a pending request then makes the method return
        // early. That early return keeps repeated taps from starting a second request.
        presenter.recordClick("start", viewBinding.start.getTextOrEmpty())
        if (permissionManager.isRequestPending()) return
        // Only permissions not yet granted are considered. If any of them calls for a rationale,
        // the presenter's dialog runs instead of a system request, and its callback hides the skip
        // button.
        val requiredPermissions = permissionManager.filterNotGranted(getBioPermissions())
        if (requiredPermissions.shouldShowRationale()) {
            presenter.showRationaleDialog {
                hideSkipButton()
            }
        } else {
            permissionManager.requestPermissions(
                this,
                requiredPermissions
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Ignores results the permission manager does not claim. The rationale check comes before
        // the permanently-denied check, and both of those branches hide the skip button. Only the
        // remaining branch calls completeRequest and then startVerification.
        if (permissionManager.handlePermissionsResult(requestCode, permissions, grantResults)) {
            if (permissionManager.canShowRationale()) {
                hideSkipButton()
                showPermissionRationale()
            } else {
                if (permissionManager.isPermanentlyDenied()) {
                    hideSkipButton()
                    showPermissionBlocked()
                } else {
                    permissionManager.completeRequest()
                    presenter.startVerification()
                }
            }
        }
    }

    private fun hideSkipButton() {
        viewBinding.appbar.skipButton.hide()
    }

    private fun showPermissionRationale() {
        // Forwards to the presenter only while the view is alive, since the result can arrive
        // after the view is gone; showPermissionBlocked does the same.
        if (isViewAlive()) {
            presenter.onPermissionRationaleRequired()
        }
    }

    private fun showPermissionBlocked() {
        if (isViewAlive()) {
            presenter.onPermissionBlocked()
        }
    }

    private fun initToolbar() {
        // The toolbar's text button is labelled with the skip string but runs backAction.
        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithTextNavigationBack(
                toolbar = viewBinding.appbar.root,
                title = getString(R.string.toolbar_skip_button),
                clickListener = ::backAction
            )
        )
    }

    override fun showStartButton() {
        if (isViewAlive()) {
            // The start button is enabled or disabled here, never hidden.
            viewBinding.start.enable()
        }
    }

    override fun hideStartButton() {
        if (isViewAlive()) {
            viewBinding.start.disable()
        }
    }

    companion object {
        /**
         * Creates the fragment without arguments, because its input is read from the host
         * activity.
         */
        fun newInstance(): BioStartEbsFragment {
            return BioStartEbsFragment()
        }
    }
}
