/*
 * Offers a sign-in button for another account, built from the identity provider the presenter
 * supplies. The presenter is injected by Dagger in onCreate and handed to Moxy through
 * providePresenter, rather than built by a create method. initViews hides the button and calls
 * onEnter. The presenter later calls showEsiaButton, whose click goes to goRecoverAccount with
 * this screen's feature, and back navigation first calls releaseAgreement.
 */
package ru.obretec.mobile.ebs.ui.auth

import android.os.Bundle
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.mobile.ebs.databinding.FragmentAuthUserBinding
import ru.obretec.mobile.ebs.ext.applyIdentityProvider
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.auth.AuthView
import ru.obretec.mobile.ebs.presentation.auth.ChangeAccountPresenter
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * Signing in with another account: the ESIA button, shown once the identity providers are
 * loaded, clears the current session and opens the provider list.
 */
class ChangeAccountFragment : BaseFragment(), AuthView, ILoggedFragmentScreen {

    companion object {
        fun newInstance() = ChangeAccountFragment()
    }

    /**
     * Dagger fills this field in onCreate, before Moxy asks providePresenter for it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ChangeAccountPresenter

    /**
     * When Moxy already keeps a presenter for this screen, it does not call this, and bind
     * replaces the freshly injected presenter with the kept one.
     */
    @ProvidePresenter
    fun providePresenter(): ChangeAccountPresenter = presenter

    private val viewBinding by viewBinding(FragmentAuthUserBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_auth_user

    override val feature: FragmentFeature
        get() = FragmentFeature.AUTHORIZATION

    override fun getScreenRecorder(): IScreenRecorder = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate, where Moxy may read the field through
        // providePresenter; done after it, the lateinit would still be unset.
        getBaseApp().appComponent.getRegistrationPresentComponent().injectChangeAccountFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The button is hidden on every new view until the presenter calls showEsiaButton.
        viewBinding.loginButton.root.isVisible = false
        presenter.onEnter()
    }

    override fun showEsiaButton(provider: AuthIdentityProviderModel) {
        viewBinding.loginButton.root.isVisible = true
        viewBinding.loginButton.button.apply {
            applyIdentityProvider(provider)
            setOnClickListener { presenter.goRecoverAccount(feature) }
        }
    }

    /**
     * Leaving without choosing an account releases the external agreement that waits for it.
     */
    override fun onBackPressed() {
        // This is called before super, which may leave the screen.
        presenter.releaseAgreement()
        super.onBackPressed()
    }
}
