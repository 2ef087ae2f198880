/*
 * Runs a developer screen where a single switch shows and changes the auth delegate state. Moxy
 * creates the presenter, which reads the stored state and pushes it back through showState.
 * Changes the user makes on the switch go to setAuthEnabled, and any message the presenter sends
 * appears as a short toast.
 */
package ru.obretec.mobile.ebs.ui.dev

import android.os.Bundle
import android.widget.Toast
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentDevAuthSettingsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.dev.AuthState
import ru.obretec.mobile.ebs.presentation.dev.DevAuthSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevAuthSettingsView
import ru.obretec.mobile.ebs.ui.base.BaseFragment

class DevAuthSettingsFragment : BaseFragment(), DevAuthSettingsView {

    companion object {
        fun create() = DevAuthSettingsFragment()
    }

    @InjectPresenter
    lateinit var presenter: DevAuthSettingsPresenter

    /**
     * Moxy calls this to create the presenter and takes it from the dev component of the
     * application graph instead of building it here.
     */
    @ProvidePresenter
    fun providePresenter(): DevAuthSettingsPresenter =
        getBaseApp().appComponent.getDevComponent().authSettingsPresenter()

    override val layoutId: Int = R.layout.fragment_dev_auth_settings

    private val viewBinding by viewBinding(FragmentDevAuthSettingsBinding::bind)

    /**
     * The toast needs a context, so a message that arrives while the fragment is detached is
     * dropped.
     */
    override fun showMessage(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    /**
     * The switch shows the presenter's AuthState, and isEnabled decides whether it is checked.
     */
    override fun showState(state: AuthState) {
        with(viewBinding) {
            authDelegateStatus.isChecked = state.isEnabled()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The load is started before the toolbar and the listener are set up, and the result comes
        // back through showState.
        presenter.loadAuthState()
        setupToolbar(BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(viewBinding.appbar.widgetAppbarV2, getString(R.string.dev_auth_settings)))

        // The switch's new checked value goes straight to the presenter each time it changes.
        viewBinding.authDelegateStatus.setOnCheckedChangeListener { _, isChecked ->
            presenter.setAuthEnabled(isChecked)
        }
    }
}
