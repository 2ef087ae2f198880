/*
 * Shows a self-registration screen that offers either manual passport entry or a passport scan,
 * and the scan only goes ahead once runtime permissions are held. A scan tap is logged, then
 * requestScanPermission either asks the permission manager for the missing permissions or reports
 * success to the presenter straight away. When a request was made, onRequestPermissionsResult ends
 * it and tells the presenter whether every needed permission is now held. Both the check and the
 * request use the same filtered list from getPermissions. onCreate runs the self-registration
 * component's injection on this fragment before the base onCreate.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.ext.getTextOrEmpty
import ru.obretec.ebs.security.permission.getRequiredPermissions
import ru.obretec.ebs.security.permission.isAnyPermissionMissing
import ru.obretec.mobile.ebs.databinding.FragmentBioStartTakePhotoOfPassportFlowBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartTakePhotoOfPassportFlowPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartTakePhotoOfPassportFlowView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment

class SelfRegBioStartScanPassportFlowFragment : SelfRegFragment<SelfRegBioStartTakePhotoOfPassportFlowView>(),
    SelfRegBioStartTakePhotoOfPassportFlowView, ILoggedFragmentScreen {

    @InjectPresenter
    override lateinit var presenter: SelfRegBioStartTakePhotoOfPassportFlowPresenter

    override val layoutId: Int = R.layout.fragment_bio_start_take_photo_of_passport_flow

    companion object {
        fun newInstance(): SelfRegBioStartScanPassportFlowFragment = SelfRegBioStartScanPassportFlowFragment()
    }

    override val appbar: AppbarSelfRegWidget get() = viewBinding.appbar

    @ProvidePresenter
    fun createPresenter(): SelfRegBioStartTakePhotoOfPassportFlowPresenter =
        getBaseApp().appComponent.getSelfRegPresentComponent().getBioStartTakePhotoOfPassportFlowPresenter()

    override fun initScreenRecorder() {
        presenter.logScreenOpened("Self-registration_screen_5.15")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so whatever it sets is already in place during the rest of
        // creation.
        getBaseApp().appComponent.getSelfRegPresentComponent().injectStartScanPassportFlowFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        onScreenStarted()
    }

    private fun setupListeners() {
        viewBinding.openManualInput.setOnClickListener {
            presenter.log(
                "manual-input",
                viewBinding.openManualInput.getTextOrEmpty(),
            )
            presenter.onManualInputClick()
        }
        viewBinding.scanPassport.setOnClickListener {
            presenter.log(
                "scan-passport",
                viewBinding.scanPassport.getTextOrEmpty(),
            )
            // Unlike manual input, scanning does not call the presenter directly; it first passes
            // through the permission check.
            requestScanPermission()
        }
    }

    // Asks for the missing permissions, or continues right away when all are granted
    private fun requestScanPermission() {
        // Taps while a request is still pending are ignored, so a double tap cannot open a second
        // system dialog.
        if (!permissionManager.isRequestInProgress()) {
            // Clears the presenter's granted flag on each attempt, so a true value left from an
            // earlier attempt does not carry over.
            presenter.setPermissionsGranted(false)
            // Sends the whole filtered list, not only the missing entries. For example, with two
            // needed permissions and one already granted, both are requested.
            if (isAnyPermissionMissing(getPermissions())) {
                permissionManager.requestPermissions(this, getPermissions())
            } else {
                presenter.onPermissionsGranted()
            }
        }
    }

    private val viewBindingProperty = viewBinding(FragmentBioStartTakePhotoOfPassportFlowBinding::bind)
    private val viewBinding: FragmentBioStartTakePhotoOfPassportFlowBinding by viewBindingProperty

    /**
     * Required permissions are passed through the manager's filter. Both the pre-check and the
     * result check use this same list.
     */
    private fun getPermissions() =
        permissionManager.filterPermissions(getRequiredPermissions())

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionManager.apply {
            // A false result means the manager did not handle this callback, so nothing is
            // reported to the presenter.
            val isPermissionResult = handlePermissionsResult(requestCode, permissions, grantResults)
            if (isPermissionResult) {
                // Called before either outcome is reported, in both branches.
                finishRequest()

                // Checks the current permission state rather than grantResults. The result counts
                // as granted only if every filtered permission is held now, and a single missing
                // one leads to onPermissionsDenied.
                if (isAnyPermissionMissing(getPermissions())) {
                    presenter.onPermissionsDenied()
                } else {
                    presenter.onPermissionsGranted()
                }
            }
        }
    }

    override val feature: FragmentFeature get() = FragmentFeature.PROFILE_SELF_REGISTRATION_STANDARD

    override fun isScreenRecordingEnabled(): Boolean = super<ILoggedFragmentScreen>.isScreenRecordingEnabled()

    /**
     * Logging from the listeners and logScreenOpened both go through this presenter.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter
}
