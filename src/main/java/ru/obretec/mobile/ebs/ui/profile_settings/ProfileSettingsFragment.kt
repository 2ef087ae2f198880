/*
 * Shows the user's linked sign-in accounts in a list and sends taps and pull-to-refresh to a Moxy
 * presenter, which drives the screen back through the ProfileSettingsView callbacks. Dagger
 * injects the presenter in onCreate, and providePresenter hands that instance to Moxy, so
 * injection has to come first. The list callbacks are built in the companion object and receive
 * the fragment explicitly. Each callback logs an action on the presenter before calling its
 * handler. Loading states switch between a shimmer placeholder and the list, and progress states
 * turn pull-to-refresh on or off.
 */
package ru.obretec.mobile.ebs.ui.profile_settings

import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.databinding.FragmentProfileSettingsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.setBrandColorScheme
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.default_service.profile_settings.LinkedAccount
import ru.obretec.mobile.ebs.presentation.profile_settings.ProfileSettingsPresenter
import ru.obretec.mobile.ebs.presentation.profile_settings.ProfileSettingsView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.service.adapter.profile_settings.ProfileSettingsAdapter

class ProfileSettingsFragment : BaseFragment(), ProfileSettingsView, ILoggedFragmentScreen {

    /**
     * Set by the component call in onCreate; providePresenter then returns this same instance to
     * Moxy.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ProfileSettingsPresenter

    @ProvidePresenter
    fun providePresenter(): ProfileSettingsPresenter = presenter

    override val layoutId: Int = R.layout.fragment_profile_settings

    private val viewBinding by viewBinding(FragmentProfileSettingsBinding::bind)

    /**
     * Built on first use in initViews, after the view exists; its click lambdas route through the
     * companion helpers below.
     */
    private val adapter by lazy { createAdapter(this) }

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE_ACCOUNT_SETUP

    /**
     * The presenter also serves as the screen recorder, so screen logging and action logging go
     * through one object.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter

    override fun initScreenRecorder() {
        presenter.logScreen("Profile_screen_9.122")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        setupToolbar(
            BaseCoreFragment.ToolbarType.ToolbarWithNavigationIconAndTitle(
                viewBinding.appbar.widgetAppbarV2,
                getString(R.string.profile_settings_toolbar_title)
            )
        )
        setupSwipeRefresh()
        viewBinding.recycler.adapter = adapter
    }

    private fun setupSwipeRefresh() {
        viewBinding.swipeRefreshLayout.apply {
            setBrandColorScheme(context)
            // A pull always asks the presenter for a forced reload of the accounts.
            setOnRefreshListener { refreshData(this@ProfileSettingsFragment) }
            // The screen starts with no pull spinner showing.
            isRefreshing = false
        }
    }

    override fun setItems(items: List<*>) {
        adapter.setItems(items)
    }

    /**
     * Progress only locks or unlocks pull-to-refresh; showing the list or the shimmer is left to
     * showContent and showLoading.
     */
    override fun hideProgress() {
        enableRefresh()
    }

    override fun showProgress() {
        disableRefresh()
    }

    private fun enableRefresh() {
        viewBinding.swipeRefreshLayout.isEnabled = true
    }

    private fun disableRefresh() {
        viewBinding.swipeRefreshLayout.isEnabled = false
    }

    private fun hideRefreshing() {
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Clearing isRefreshing stops the pull spinner from sitting over the shimmer, and disabling
     * the layout blocks another pull while loading.
     */
    override fun showLoading() {
        viewBinding.recycler.hide()
        viewBinding.loaderLayout.apply {
            show()
            showShimmer(true)
        }
        disableRefresh()
        hideRefreshing()
    }

    override fun showContent() {
        viewBinding.recycler.show()
        viewBinding.loaderLayout.apply {
            hide()
            hideShimmer()
        }
        enableRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so the lateinit presenter is set before
        // anything, providePresenter included, reads it; reading it earlier would throw.
        getBaseApp().appComponent.getUserPresentComponent().injectProfileSettingsFragment(this)
        super.onCreate(savedInstanceState)
    }

    companion object {

        fun newInstance() = ProfileSettingsFragment()

        private fun createAdapter(fragment: ProfileSettingsFragment) = ProfileSettingsAdapter(
            onAccountClicked = { linkedAccount, btnName ->
                loginWithAccount(
                    fragment,
                    linkedAccount,
                    btnName
                )
            },
            onLinkAccountClicked = { idpType, btnName -> linkAccount(fragment, idpType, btnName) }
        )

        private fun loginWithAccount(
            fragment: ProfileSettingsFragment,
            item: LinkedAccount,
            btnName: String,
        ) {
            // The action name is "login-" plus the lower-cased IdpType constant name, and the
            // tapped button's label is passed as the second argument.
            fragment.presenter.logAction(
                "login-" + item.idpType.name.lowercase(),
                btnName
            )
            fragment.presenter.onLoginClicked(item.idpType)
        }

        private fun linkAccount(
            fragment: ProfileSettingsFragment,
            idpType: IdpType,
            btnName: String,
        ) {
            // Unlike the login action, this action name does not include the provider type.
            fragment.presenter.logAction(
                "link-account",
                btnName,
            )
            fragment.presenter.onLinkAccountClicked(idpType)
        }

        private fun refreshData(fragment: ProfileSettingsFragment) {
            fragment.presenter.loadAccounts(forceRefresh = true)
        }
    }

}
