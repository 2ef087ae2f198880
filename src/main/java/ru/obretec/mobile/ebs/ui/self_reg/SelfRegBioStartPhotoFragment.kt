/*
 * Entry screen before the biometric photo: it shows an explanation with two buttons, or goes
 * straight to the runtime permission check when the content is hidden. The presenter sets
 * visibility through setContentVisible. The permission flow uses permissionManager: it checks the
 * required permissions, requests them if any are missing, and then onRequestPermissionsResult
 * clears the request and either reports success or shows a generic error. The self-registration
 * type from the screen arguments is passed to the presenter when the screen recorder starts.
 * Dependencies are injected before the base onCreate runs.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.ebs.security.permission.allGranted
import ru.obretec.ebs.security.permission.hasDenied
import ru.obretec.ebs.security.permission.requiredPermissions
import ru.obretec.mobile.ebs.databinding.FragmentBioPhotoEbsBinding
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartPhotoPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartPhotoView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment
import timber.log.Timber

class SelfRegBioStartPhotoFragment :
    SelfRegFragment<SelfRegBioStartPhotoView>(),
    SelfRegBioStartPhotoView,
    ILoggedFragmentScreen {

    private val binding by viewBinding(FragmentBioPhotoEbsBinding::bind)

    @InjectPresenter
    override lateinit var presenter: SelfRegBioStartPhotoPresenter

    override val layoutId = R.layout.fragment_bio_photo_ebs

    /**
     * Read through the view binding, so it is usable only while the view exists.
     */
    override val appbar: AppbarSelfRegWidget get() = binding.appbar
    override val feature: FragmentFeature get() = FragmentFeature.PROFILE_SELF_REGISTRATION_SIMPLIFIED
    override fun getScreenRecorder(): IScreenRecorder = presenter

    companion object {
        fun newInstance(): SelfRegBioStartPhotoFragment = SelfRegBioStartPhotoFragment()
    }

    @ProvidePresenter
    fun createPresenter() = getBaseApp().appComponent.getSelfRegPresentComponent().getBioStartPhotoPresenter()

    override fun initScreenRecorder() {
        applySelfRegType()
        presenter.logScreen("Self-registration_screen_5.46")
    }

    /**
     * The screen data must be a SelfRegDto or null, since any other type makes the cast throw.
     * Missing arguments, missing data or a null state leave the presenter's type unchanged and
     * only log it.
     */
    private fun applySelfRegType() {
        val type = (arguments?.getScreenDataFromBundle() as SelfRegDto?)?.state
        when (type) {
            SelfRegDto.StateSelfReg.STANDARD -> presenter.setSelfRegType(SelfRegType.STANDARD)
            SelfRegDto.StateSelfReg.SIMPLIFIED -> presenter.setSelfRegType(SelfRegType.SIMPLIFIED)
            else -> Timber.d("Unchanged SelfRegType")
        }
    }

    /**
     * Visible content waits for a button tap. Hidden content runs the permission check at once,
     * with no tap.
     */
    override fun setContentVisible(isContentVisible: Boolean) {
        binding.contentLayout.isVisible = isContentVisible
        if (isContentVisible) {
            setupClickListeners()
        } else {
            checkPermissionsAndProceed()
        }
    }

    private fun setupClickListeners() = with(binding) {
        startButton.setOnClickListener { onRequestPermissionClick(it) }
        requirementButton.setOnClickListener { onContinueClick(it) }
    }

    // Proceeds when all permissions are granted, otherwise requests them
    private fun checkPermissionsAndProceed() {
        // Skipped while a request is still pending, so a repeat tap or visibility change cannot
        // start a second request over it.
        if (permissionManager.isRequestInProgress().not()) {
            val permissions = permissionManager.checkPermissions(requiredPermissions())
            if (permissions.allGranted()) {
                presenter.onPermissionsGranted()
                return
            }
            // The result of the check is passed on as the set to request.
            permissionManager.requestPermissions(this, permissions)
        }
    }

    private fun onRequestPermissionClick(view: View?) {
        checkPermissionsAndProceed()
    }

    private fun onContinueClick(view: View?) {
        presenter.onRequirementsClick()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Timber.d("SelfRegBioStartPhotoFragment onRequestPermissionsResult is called")
        presenter.stopTerminate()
        if (permissionManager.handlePermissionsResult(requestCode, permissions, grantResults)) {
            val permissionsWarnPairs = permissionManager.checkPermissions(requiredPermissions())
            permissionManager.clearRequest()
            if (permissionsWarnPairs.hasDenied()) {
                presenter.showGenericError()
            } else {
                presenter.onPermissionsGranted()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before the base onCreate, so injected members are already set while the
        // base class creates the fragment.
        getBaseApp().appComponent.getSelfRegPresentComponent().injectStartPhotoFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        onScreenStarted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is told only after the view and its binding exist, so the view calls it
        // triggers can reach the layout.
        presenter.onViewCreated()
    }
}
