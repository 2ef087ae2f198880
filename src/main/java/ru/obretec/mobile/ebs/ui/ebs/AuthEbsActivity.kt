/*
 * Runs one verification request in an activity with a single container. onCreate injects from the
 * verification component chosen by the activity's input, sets up the error view, and starts the
 * presenter once. Errors are drawn by the activity's own error view. A result returned under
 * request code 125 is passed unchanged to this activity's caller.
 */
package ru.obretec.mobile.ebs.ui.ebs

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.ui.base.BaseActivity
import ru.obretec.ebs.core.ui.ext.getVerificationInput
import ru.obretec.mobile.ebs.databinding.ActivityAuthEbsBinding
import ru.obretec.mobile.ebs.ext.bindErrorView
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showConfirmDialog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppNavigator
import ru.obretec.mobile.ebs.model.system.navigation.LinksManager
import ru.obretec.mobile.ebs.presentation.ebs.AuthEbsPresenter
import ru.obretec.mobile.ebs.presentation.ebs.AuthEbsView
import ru.obretec.mobile.ebs.ui.base.BaseFragment

/**
 * The verification with the biometry, run for the request the activity was started with: its
 * screens are shown in the container, and the presenter answers the request.
 */
open class AuthEbsActivity : BaseActivity(), AuthEbsView {

    @InjectPresenter
    lateinit var presenter: AuthEbsPresenter

    @ProvidePresenter
    fun createPresenter(): AuthEbsPresenter =
        getBaseApp().appComponent.getVerificationPresentComponent(getVerificationInput()).getAuthEbsPresenter()

    /**
     * Binds the activity's content view on first use; every read here comes after super.onCreate.
     */
    private val viewBinding by viewBinding(ActivityAuthEbsBinding::bind)

    override val layoutResId: Int = R.layout.activity_auth_ebs

    override val navigator = object : AppNavigator(this@AuthEbsActivity, LinksManager(this@AuthEbsActivity), R.id.container_layout) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so members are set when the base class starts. The
        // same input picks the component that createPresenter uses.
        getBaseApp().appComponent.getVerificationPresentComponent(getVerificationInput()).inject(this)
        super.onCreate(savedInstanceState)
        // The error view gets the user component rather than the verification one, together with
        // this activity's Moxy delegate. Dialog dismissal serves as cancel, and a confirm dialog
        // serves as confirm.
        viewBinding.errorView.attachPresentComponent(
            appComponent = getBaseApp().appComponent.getUserPresentComponent(),
            mvpDelegate = mvpDelegate,
            cancel = ::dismissCurrentDialog,
            confirm = { message, onConfirm -> showConfirmDialog(message, onConfirm) }
        )
        viewBinding.errorView.observeLifecycle(lifecycle)
        // Runs only on first creation. When the activity is recreated with saved state the
        // presenter is not started again, so a rotation does not restart the request.
        if (savedInstanceState == null) presenter.start(getVerificationInput())
    }

    /** The app's set-up started for this request (StartConfigureAppFlowCommand) hands the verification's result on. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Example: the set-up returns RESULT_OK with an intent, so this activity sets that same
        // code and intent as its own result and closes. A result under any other request code only
        // reaches super.
        if (requestCode == VERIFICATION_REQUEST_CODE) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onDestroy() {
        // Skipped on recreation, where isFinishing is false, so the verification components stay
        // for the new instance.
        if (isFinishing) getBaseApp().appComponent.clearVerificationComponents()
        super.onDestroy()
    }

    override fun showErrorInfo(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        action: (() -> Unit)?,
        secondaryButtonAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?,
        textButtonAction: (() -> Unit)?,
        forceShowTextButton: Boolean,
        textButtonTextRes: Int,
        retryAction: (() -> Unit)?
    ) {
        // thirdAction becomes selfRegAbortAction and retryAction becomes the text fallback.
        // feature is null when the container holds no BaseFragment.
        viewBinding.errorView.bindErrorView(
            info = errorInfo,
            exceptionLog = exceptionLog,
            primaryAction = action,
            secondaryAction = secondaryButtonAction,
            selfRegAbortAction = thirdAction,
            textAction = textButtonAction,
            forceShowTextButton = forceShowTextButton,
            textButtonTextRes = textButtonTextRes,
            feature = (supportFragmentManager.findFragmentById(R.id.container_layout) as? BaseFragment)?.feature,
            textFallbackAction = retryAction
        )
    }

    override fun hideErrorInfo() {
        // Only hides the view; whatever bindErrorView set stays until the next bind.
        viewBinding.errorView.isVisible = false
    }

    private companion object {
        /** The request code of AppNavigator's start of the set-up. */
        const val VERIFICATION_REQUEST_CODE = 125
    }
}
