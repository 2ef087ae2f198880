package ru.obretec.mobile.ebs.ui.self_reg.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showAlertDialog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBasePresenter
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget

/**
 * Base of the self-registration steps. While a step is shown its presenter listens for the
 * termination of the registration; leaving the app during an active step terminates it. The
 * step's appbar shows the registration's state, and its navigation icon closes the step
 * ([onCloseRequested]).
 */
abstract class SelfRegFragment<V : SelfRegBaseView> : BaseFragment(), SelfRegBaseView {

    abstract val presenter: SelfRegBasePresenter<V>

    /**
     * The self-registration appbar of the layout; null on the steps without one.
     */
    abstract val appbar: AppbarSelfRegWidget?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appbar = appbar ?: return
        appbar.attachPresenter(getBaseApp().appComponent.getSelfRegPresentComponent(), mvpDelegate)
        // The steps here cannot be skipped: the skip button stays hidden.
        appbar.setSkipVisible(false)
        appbar.setupActions(successAction = {}, cancelAction = ::onCloseRequested)
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribeToTerminateState()
    }

    override fun onPause() {
        presenter.cancelSelfReg()
        super.onPause()
    }

    /**
     * The step is closed from its appbar; by default like the back press.
     */
    open fun onCloseRequested() = onBackPressed()

    /**
     * Keeps the screen out of screenshots and screen recording when the environment asks for it.
     */
    fun applyFlagSecureByConfig() {
        if (getBaseApp().appComponent.getAppComponent().appInteractor().appInfo.type.isSecure) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * The registration's result goes to the activity that started the self-registration.
     */
    override fun setSelfRegResultCode(resultCode: Int, intent: Intent?) {
        activity?.setResult(resultCode, intent)
    }

    override fun showSkipAlertDialog(skipButtonAction: (() -> Unit)?, cancelButtonAction: (() -> Unit)?) {
        showAlertDialog(
            positiveRes = R.string.self_reg_toolbar_skip_button,
            posAction = { skipButtonAction?.invoke() },
            negativeRes = R.string.dlg_cancel,
            negAction = { cancelButtonAction?.invoke() }
        )
    }
}
