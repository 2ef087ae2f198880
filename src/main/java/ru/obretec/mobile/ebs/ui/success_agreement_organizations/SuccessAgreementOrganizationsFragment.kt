/*
 * Shows the screen after consent to the organizations is given. Dagger sets the presenter in
 * onCreate and Moxy then binds it; initViews wires both buttons to the presenter and asks it to
 * load the agreement. The presenter answers through initView, which toggles the second button, and
 * through showCloseAppDialog. Back is handed to the presenter instead of leaving the screen.
 */
package ru.obretec.mobile.ebs.ui.success_agreement_organizations

import android.os.Bundle
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.databinding.FragmentSuccessAgreementOrganizationsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showCloseAppDialog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.success_agreement_organizations.SuccessAgreementOrganizationsPresenter
import ru.obretec.mobile.ebs.presentation.success_agreement_organizations.SuccessAgreementOrganizationsView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * The consent to the organizations is given: the main button opens the main screen, the second
 * one the agreement when there is one. Back offers to close the app.
 */
class SuccessAgreementOrganizationsFragment :
    BaseFragment(),
    SuccessAgreementOrganizationsView,
    ILoggedFragmentScreen {

    companion object {
        fun newInstance() = SuccessAgreementOrganizationsFragment()
    }

    /**
     * Dagger fills this field in onCreate, before Moxy asks providePresenter for it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SuccessAgreementOrganizationsPresenter

    @ProvidePresenter
    fun providePresenter(): SuccessAgreementOrganizationsPresenter = presenter

    private val viewBinding by viewBinding(FragmentSuccessAgreementOrganizationsBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_success_agreement_organizations

    override val feature: FragmentFeature
        get() = FragmentFeature.SERVICES

    /**
     * Screen logging goes through the presenter, so the field must already be set whenever the
     * recorder is asked for.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Kept above super.onCreate so the lateinit presenter is already set when the base
        // onCreate runs; reading an unset lateinit throws UninitializedPropertyAccessException.
        getBaseApp().appComponent.getUserPresentComponent().injectSuccessAgreementOrganizationsFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        viewBinding.primaryButton.setOnClickListener { presenter.openMain() }
        viewBinding.secondaryButton.setOnClickListener { presenter.openAgreement() }
        // Until the presenter answers through initView, the secondary button keeps the visibility
        // the layout gives it.
        presenter.loadAgreement()
    }

    override fun onBackPressed() = presenter.requestCloseApp()

    override fun initView(hasAgreement: Boolean) {
        viewBinding.secondaryButton.isVisible = hasAgreement
    }

    override fun showCloseAppDialog() {
        // The lambda given to the dialog calls finishAffinity, which finishes this activity and
        // those below it in the task that share its affinity.
        showCloseAppDialog { requireActivity().finishAffinity() }
    }
}
