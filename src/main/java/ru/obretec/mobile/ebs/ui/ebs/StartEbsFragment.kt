/*
 * Gates the presenter on the runtime permissions from requiredPermissions. onStart and the
 * presenter's onPermissionsNeeded both run the same check. That check either asks
 * permissionManager to request the permissions or tells the presenter they are denied.
 * onRequestPermissionsResult then reports grant or denial once permissionManager accepts the
 * result. The presenter is injected in onCreate before super.onCreate and handed to Moxy by
 * initPresenter with the screen arguments.
 */
package ru.obretec.mobile.ebs.ui.ebs

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.ext.getScreenArgs
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.security.permission.deniedAny
import ru.obretec.ebs.security.permission.grantedAll
import ru.obretec.ebs.security.permission.requiredPermissions
import ru.obretec.mobile.ebs.databinding.FragmentStartEbsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.ebs.StartEbsPresenter
import ru.obretec.mobile.ebs.presentation.ebs.StartEbsView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.verification.VerificationFragment

class StartEbsFragment : VerificationFragment(), StartEbsView {

    @Inject
    @InjectPresenter
    lateinit var presenter: StartEbsPresenter

    private val viewBinding: FragmentStartEbsBinding by viewBinding(FragmentStartEbsBinding::bind)

    companion object {
        fun newInstance() = StartEbsFragment()
    }

    @ProvidePresenter
    fun initPresenter() = presenter.apply { setScreenArgs(getScreenArgs()) }

    override val layoutId: Int = R.layout.fragment_start_ebs

    override val feature: FragmentFeature get() = FragmentFeature.VERIFICATION

    /**
     * The presenter's loading callbacks reuse the progress overrides below, so both paths share
     * the isViewAlive guard.
     */
    override fun onShowLoading() {
        showProgress()
    }

    override fun onHideLoading() {
        hideProgress()
    }

    override fun showProgress() {
        if (isViewAlive()) {
            viewBinding.widgetProgress.show()
        }
    }

    override fun hideProgress() {
        if (isViewAlive()) {
            viewBinding.widgetProgress.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        getBaseApp().appComponent.getVerificationPresentComponent(getScreenArgs()).inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun startByCheckedPermissions() {
        // Nothing happens while a request is in progress, so a second call in the meantime neither
        // asks again nor reports denial.
        if (!permissionManager.isRequestInProgress()) {
            val permissionsRequired = permissionManager.checkPermissions(requiredPermissions())
            // The lambda tests whether any checked permission is denied. When canRequest returns
            // false, the presenter hears onPermissionsDenied without a dialog being shown.
            if (permissionManager.canRequest(permissionsRequired) { it.deniedAny() }) {
                permissionManager.requestPermissions(
                    fragment = this,
                    permissions = permissionsRequired,
                )
            } else {
                presenter.onPermissionsDenied()
            }
        }
    }

    private fun onPermissionsGranted() {
        // The result can arrive after the view is gone, so the presenter is notified only while
        // the view is alive.
        if (isViewAlive()) {
            presenter.onPermissionsGranted()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // The grant is judged by checking the permissions again rather than by reading
        // grantResults.
        if (permissionManager.handleResult(requestCode, permissions, grantResults)) {
            if (grantedAll(permissionManager.checkPermissions(requiredPermissions()))) {
                // The request ends here too, so the next screens can ask for theirs.
                permissionManager.completeRequest()
                onPermissionsGranted()
            } else {
                // On denial the request is closed with finishRequest rather than completeRequest
                // before the presenter is told.
                permissionManager.finishRequest()
                presenter.onPermissionsDenied()
            }
        }
    }

    override fun onPermissionsNeeded() = startByCheckedPermissions()

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back to the screen checks the permissions again.
        startByCheckedPermissions()
    }
}
