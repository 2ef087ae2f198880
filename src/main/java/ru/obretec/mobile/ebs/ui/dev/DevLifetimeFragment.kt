/*
 * Developer screen for editing two lifetime values, a PIN-code lifetime and a
 * verification-interrupted timeout, each with a set button and a reset button. Button handlers
 * pass the raw input text to the presenter, which answers through showLifetimeState or
 * showMessageRes. showLifetimeState raises updatingState while it fills the inputs, and every
 * button action goes through runIfNotUpdating, so no presenter call starts while the fields are
 * being rewritten.
 */
package ru.obretec.mobile.ebs.ui.dev

import android.os.Bundle
import androidx.annotation.StringRes
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.common.system.KeyboardUtils
import ru.obretec.mobile.ebs.databinding.FragmentDevLifetimeBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showShortToast
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.dev.LifeTimeState
import ru.obretec.mobile.ebs.presentation.dev.DevLifetimePresenter
import ru.obretec.mobile.ebs.presentation.dev.DevLifetimeView
import ru.obretec.mobile.ebs.ui.base.BaseFragment

class DevLifetimeFragment : BaseFragment(), DevLifetimeView {

    override val layoutId = R.layout.fragment_dev_lifetime

    @InjectPresenter
    lateinit var presenter: DevLifetimePresenter

    @ProvidePresenter
    fun createPresenter(): DevLifetimePresenter =
        getBaseApp().appComponent.getDevComponent().lifetimePresenter()

    private val viewBinding: FragmentDevLifetimeBinding by viewBinding(
        FragmentDevLifetimeBinding::bind,
    )

    // Set while the inputs are filled from the state, so that no action is triggered
    private var updatingState: Boolean = false

    override fun initViews(savedInstanceState: Bundle?) {
        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                viewBinding.appbar.widgetAppbarV2,
                getString(R.string.dev_lifetime_title),
            )
        )

        viewBinding.pinCodeSetupButton.setOnClickListener {
            runIfNotUpdating {
                // The text is sent unparsed, so an empty or non-numeric entry reaches the
                // presenter as it is.
                presenter.setPinCodeLifetime(viewBinding.pinCodeInput.text.toString())
            }
            // This runs outside the guard, so the keyboard is hidden even when the action was
            // skipped.
            KeyboardUtils.hideKeyboard(activity, view)
        }
        viewBinding.pinCodeResetButton.setOnClickListener {
            runIfNotUpdating {
                presenter.resetPinCodeLifetime()
            }
        }
        viewBinding.verificationInterruptedSetupButton.setOnClickListener {
            runIfNotUpdating {
                presenter.setVerificationInterruptedTimeout(viewBinding.verificationInterruptedInput.text.toString())
            }
        }
        viewBinding.verificationInterruptedResetButton.setOnClickListener {
            runIfNotUpdating {
                presenter.resetVerificationInterruptedTimeout()
            }
        }
    }

    override fun showLifetimeState(state: LifeTimeState) {
        updatingState = true
        // Values are shown via toString, so a pinCodeLifeTime of 300 appears as "300".
        viewBinding.pinCodeInput.setText(state.pinCodeLifeTime.toString())
        viewBinding.verificationInterruptedInput.setText(state.timeoutToSignOut.toString())
        updatingState = false

        // The content is revealed here, once the inputs hold values from the state.
        with(viewBinding.contentLayout) {
            show()
        }
    }

    override fun showMessageRes(@StringRes resId: Int) {
        showShortToast(resId)
    }

    /**
     * The action is dropped rather than queued, so a click during an update is lost.
     */
    private fun runIfNotUpdating(action: () -> Unit) {
        if (!updatingState) {
            action()
        }
    }

    companion object {

        fun newInstance() = DevLifetimeFragment()
    }
}
