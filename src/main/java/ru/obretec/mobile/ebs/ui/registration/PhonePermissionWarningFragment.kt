/*
 * Shows a warning screen about the phone permission and passes its user events to the presenter,
 * which decides what happens next. Dagger injects the presenter in onCreate, and Moxy then takes
 * that same instance through createPresenter. Back presses go to the presenter first; the default
 * back handling runs only through proceedOnBackPressedHandling. Permission requests and their
 * results both go through the shared permissionManager, so a request started here is also finished
 * here.
 */
package ru.obretec.mobile.ebs.ui.registration

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.databinding.FragmentPhonePermissionWarningBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.registration.PhonePermissionWarningPresenter
import ru.obretec.mobile.ebs.presentation.registration.PhonePermissionWarningView
import ru.obretec.mobile.ebs.ui.base.BaseFragment

class PhonePermissionWarningFragment : BaseFragment(), PhonePermissionWarningView, ILoggedFragmentScreen {

    @Inject
    @InjectPresenter
    lateinit var presenter: PhonePermissionWarningPresenter

    @ProvidePresenter
    fun createPresenter(): PhonePermissionWarningPresenter {
        // Moxy gets the Dagger-injected instance rather than a new one, tagged with this
        // fragment's tag as its screen name; that tag can still be null at this point.
        return presenter.also {
            it.setScreenName(tag)
        }
    }

    override val layoutId = R.layout.fragment_phone_permission_warning

    private val viewBinding by viewBinding(FragmentPhonePermissionWarningBinding::bind)

    /**
     * Both parents supply shouldLogScreen, so the override must pick one; it uses the logging
     * interface's version.
     */
    override fun shouldLogScreen(): Boolean {
        return super<ILoggedFragmentScreen>.shouldLogScreen()
    }

    override fun proceedOnBackPressedHandling() {
        super.onBackPressed()
    }

    /**
     * The base back handling is skipped here, and the presenter chooses whether to call
     * proceedOnBackPressedHandling.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun initScreenRecorder() {
        presenter.trackAuthStep360()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate so that the lateinit presenter is already
        // set when the base class's creation steps run.
        getBaseApp().appComponent.getRegistrationPresentComponent().injectPhonePermissionWarningFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        with(viewBinding) {
            continueButton.setOnClickListener { presenter.onContinueClicked() }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only results that the manager reports as belonging to its request lead to the
        // presenter's deny path and close the request. All other results are ignored.
        if (permissionManager.onPermissionsResult(requestCode, permissions, grantResults)) {
            presenter.onDenyClicked()
            permissionManager.finishRequest()
        }
    }

    override fun onScreenResumed() {
        super.onScreenResumed()
        // Permissions are checked again on every resume because they can change while the screen
        // is not in front.
        presenter.onPermissionsUpdated()
    }

    override fun requestPermissions(permissionList: List<String>) {
        permissionManager.requestPermissions(this, permissionList)
    }

    /**
     * The presenter also serves as this screen's recorder for logging.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter

    companion object {

        fun newInstance(): PhonePermissionWarningFragment = PhonePermissionWarningFragment()
    }
}
