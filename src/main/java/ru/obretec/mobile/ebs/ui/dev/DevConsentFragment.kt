/*
 * Runs a developer screen with two buttons that reset the stored personal agreement and the
 * self-registration agreement. The click handlers only delegate to the presenter. The presenter
 * reports each result as a string resource through showDialog, and this fragment shows that text
 * as a short toast, not a dialog.
 */
package ru.obretec.mobile.ebs.ui.dev

import android.os.Bundle
import androidx.annotation.StringRes
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.databinding.FragmentDevConsentBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showShortToast
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.dev.DevConsentPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevConsentView
import ru.obretec.mobile.ebs.ui.base.BaseFragment

class DevConsentFragment : BaseFragment(), DevConsentView {

    companion object {
        fun create() = DevConsentFragment()
    }

    @InjectPresenter
    lateinit var presenter: DevConsentPresenter

    /**
     * Moxy builds the presenter from the dev component of the application graph through this
     * method.
     */
    @ProvidePresenter
    fun providePresenter(): DevConsentPresenter =
        getBaseApp().appComponent.getDevComponent().consentPresenter()

    override val layoutId: Int = R.layout.fragment_dev_consent

    private val viewBinding by viewBinding(FragmentDevConsentBinding::bind)

    /**
     * The resource id comes from the presenter, and the text is shown only as a short toast.
     */
    override fun showDialog(@StringRes resId: Int) {
        showShortToast(resId)
    }

    /**
     * Sets the toolbar title and wires each button to its own presenter reset call.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        setupToolbar(BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(viewBinding.appbar.widgetAppbarV2,
                getString(R.string.dev_consent_screen)))

        // Resets only the personal agreement, and the self-registration agreement is left
        // unchanged.
        viewBinding.resetPersonalAgree.setOnClickListener() {
            presenter.resetPersonalAgreement()
        }

        // Resets only the self-registration agreement.
        viewBinding.resetSelfRegAgree.setOnClickListener() {
            presenter.resetSelfRegAgreement()
        }
    }
}
