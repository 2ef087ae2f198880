/*
 * Runs a developer screen that lists ready-made errors under section titles. Clicking an entry
 * hands its error to the presenter. The list is built from createErrorItems and shown by
 * ErrorItemAdapter. A switch sets the presenter's user mode and relabels itself to match. Clicks
 * and switch changes are the only paths from the views to the presenter, and the fragment keeps no
 * state of its own beyond its bindings.
 */
package ru.obretec.mobile.ebs.ui.dev

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.security.skzi.api.EmptyCAsSkziException
import ru.obretec.ebs.security.skzi.api.IntegrityCheckFailedSkziException
import ru.obretec.ebs.security.skzi.api.LoadCASkziException
import ru.obretec.ebs.security.skzi.api.LoadCRLSkziException
import ru.obretec.ebs.security.skzi.api.NotValidInitSkziParamSkziException
import ru.obretec.ebs.security.skzi.api.RegistrationFailedSkziException
import ru.obretec.ebs.security.skzi.api.SetupTlsSkziException
import ru.obretec.mobile.ebs.databinding.FragmentDevErrorBinding
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegBlockedException
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.dev.ErrorItem
import ru.obretec.mobile.ebs.model.entity.dev.ErrorItemType
import ru.obretec.mobile.ebs.presentation.dev.DevErrorPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevErrorView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.dev.adapter.ErrorItemAdapter

class DevErrorFragment : BaseFragment(), DevErrorView {

    companion object {
        fun create() = DevErrorFragment()
    }

    @InjectPresenter
    lateinit var presenter: DevErrorPresenter

    override val layoutId: Int = R.layout.fragment_dev_error

    private val viewBinding by viewBinding(FragmentDevErrorBinding::bind)

    // Title items group the error items that follow them
    private fun createErrorItems(): List<ErrorItem> =
        listOf(
            ErrorItem(R.string.dev_error_title_all, null, ErrorItemType.TITLE_ITEM),
            ErrorItem(R.string.dev_error_critical_title, Exception()),
            ErrorItem(R.string.dev_error_load_ca_skzi_title, LoadCASkziException()),
            ErrorItem(R.string.dev_error_registration_failed_skzi_title, RegistrationFailedSkziException()),
            ErrorItem(R.string.dev_error_registration_failed_not_valid_init_skzi_param_skzi_title, NotValidInitSkziParamSkziException()),
            ErrorItem(R.string.dev_error_integrity_check_failed_skzi_title, IntegrityCheckFailedSkziException(2)),
            ErrorItem(R.string.dev_error_verify_security_empty_ca_skzi_title, EmptyCAsSkziException()),
            ErrorItem(R.string.dev_error_verify_security_setup_tsl_skzi_title, SetupTlsSkziException()),
            ErrorItem(R.string.dev_error_incorrect_token_title, EbsException(null, "MOB-000300", "")),
            ErrorItem(R.string.dev_error_cannot_be_authorized_title, EbsException(null, "MOB-000301", "")),
            ErrorItem(R.string.dev_error_checking_request_validity_title, EbsException(null, "MOB-000302", "")),
            ErrorItem(R.string.dev_error_double_registration_title, EbsException(null, "MOB-000200", "")),
            ErrorItem(R.string.dev_error_load_crl_title, LoadCRLSkziException()),
            ErrorItem(R.string.dev_error_title_selfreg, null, ErrorItemType.TITLE_ITEM),
            ErrorItem(R.string.dev_error_title_selfreg_blocked, SelfRegBlockedException())
        )

    /**
     * The presenter comes from the same dev component as the other developer screens and is not
     * constructed here.
     */
    @ProvidePresenter
    fun providePresenter(): DevErrorPresenter =
        getBaseApp().appComponent.getDevComponent().errorPresenter()

    override fun initViews(savedInstanceState: Bundle?) {
        // The toolbar gets a navigation icon and the error screen title.
        setupToolbar(BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(viewBinding.appbar.widgetAppbarV2, getString(R.string.dev_error_screen)))
        // This tells the host that the fragment takes part in the options menu, so its menu
        // callbacks are called.
        setHasOptionsMenu(true)

        with(viewBinding) {
            // A click sends the item's error to the presenter, so the MOB-000301 entry passes an
            // EbsException that carries that code. An item with a null error, such as a title row,
            // sends a plain Throwable if the adapter reports a click for it.
            recycler.adapter = ErrorItemAdapter(createErrorItems()) { presenter.onErrorItemClick(it.error ?: Throwable()) }
            // The checked value is passed to the presenter before the label changes, so the
            // presenter's mode and the text below the switch stay in step.
            switcher.setOnCheckedChangeListener { _, isChecked ->
                presenter.setUserMode(isChecked)
                // A checked switch shows the user-mode string, and an unchecked switch shows the
                // base-mode string.
                switchTitle.text = getString(
                        if (isChecked) R.string.dev_error_screen_user_mode
                        else R.string.dev_error_screen_base_mode
                    )
            }
        }
    }
}
