/*
 * Shows the profile tab: a title-only toolbar, notification and settings cards, an exit button
 * with a confirmation dialog, and five biometric-status widgets. The presenter drives the screen
 * through the ProfileView methods, which show or hide the content, show the loading state, toggle
 * full-screen mode and start a refresh. Every widget receives the user presentation component and
 * the fragment's mvpDelegate. Each widget routes its clicks or errors to the presenter.
 * Pull-to-refresh reloads only the ESIA widget and stops the spinner when that reload reports
 * back.
 */
package ru.obretec.mobile.ebs.ui.profile

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.ebs.core.ui.ext.applyTopInsetPadding
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.mobile.ebs.databinding.FragmentProfileBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.getFragmentColor
import ru.obretec.mobile.ebs.ext.setBrandColorScheme
import ru.obretec.mobile.ebs.ext.showAlertDialog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.ConfirmedWidgetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.SimplifiedWidgetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.StandardWidgetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.UnconfirmedEsiaWidgetContentFactory
import ru.obretec.mobile.ebs.presentation.profile.ProfilePresenter
import ru.obretec.mobile.ebs.presentation.profile.ProfileView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

class ProfileFragment : BaseFragment(), ProfileView, ILoggedFragmentScreen {

    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    /**
     * Builds the presenter from the user presentation component; the binder then stores the result
     * in presenter.
     */
    @ProvidePresenter
    fun providePresenter(): ProfilePresenter = getBaseApp()
        .appComponent
        .getUserPresentComponent()
        .getProfilePresenter()

    override val feature = FragmentFeature.PROFILE
    override val layoutId = R.layout.fragment_profile

    private val viewBinding by viewBinding(FragmentProfileBinding::bind)

    /**
     * The listeners and widgets are set up here, after the view exists, because they go through
     * viewBinding.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        setupToolbar(BaseCoreFragment.ToolbarType.ToolbarOnlyText(
            viewBinding.appbar.widgetAppbarV2,
            getString(R.string.profile_screen_title)
        ))

        initClickListeners()
        initBioStatusWidgets()

        viewBinding.swipeRefreshLayout.setBrandColorScheme(context)
        // The safe call skips tinting when a card has no left image.
        viewBinding.notificationsCard.leftImage?.setTint(getFragmentColor(R.color.color_blue_blue_kit))
        viewBinding.settingsAndSecurityCard.leftImage?.setTint(getFragmentColor(R.color.color_blue_blue_kit))
    }

    override fun applyWindowInsets(view: View, statusBarInsets: WindowInsetsCompat) {
        view.applyTopInsetPadding(statusBarInsets)
    }

    /**
     * Each time the screen starts, it brings back the bottom menu and marks item 3 as checked.
     * This also undoes a bottom menu that setFullScreen(true) had hidden.
     */
    override fun onStart() {
        super.onStart()
        showBottomMenu()
        setCheckedMenuItem(3)
    }

    private fun initClickListeners() {
        // refresh is also a ProfileView method, so both a swipe and the presenter lead to the same
        // reload.
        viewBinding.swipeRefreshLayout.setOnRefreshListener(::refresh)
        viewBinding.notificationsCard.setOnClickListener { presenter.onNotificationsClick() }
        viewBinding.settingsAndSecurityCard.setOnClickListener { presenter.onSettingsAndSecurityClick() }
        viewBinding.exitButton.setOnClickListener { showExitDialog() }
    }

    /**
     * Only the confirm button gets an action, onExitConfirmed; cancel is passed just its label.
     */
    private fun showExitDialog() {
        showAlertDialog(
            R.string.profile_exit_alert_title,
            R.string.profile_exit_alert_message,
            R.string.profile_exit_button_title,
            { presenter.onExitConfirmed() },
            R.string.dlg_cancel,
            themeRes = R.style.AlertDialogTheme_RedPositive
        )
    }

    /**
     * Each widget takes mvpDelegate in place of a presenter and a content factory that selects its
     * kind of content.
     */
    private fun initBioStatusWidgets() {
        viewBinding.standardBioStatusWidget.initWidget(
            userPresentComponent = getBaseApp().appComponent.getUserPresentComponent(),
            presenter = mvpDelegate,
            contentFactory = StandardWidgetContentFactory,
            onClick = { presenter.onStandardBioClick() }
        )
        viewBinding.confirmedBioStatusWidget.initWidget(
            userPresentComponent = getBaseApp().appComponent.getUserPresentComponent(),
            presenter = mvpDelegate,
            contentFactory = ConfirmedWidgetContentFactory,
            onClick = { presenter.onConfirmedBioClick() }
        )
        // The ESIA widget has no click handler; its errors go to presenter.onError, and it is the
        // one widget that refresh reloads.
        viewBinding.esiaBioStatusWidget.initEsiaWidget(
            userPresentComponent = getBaseApp().appComponent.getUserPresentComponent(),
            presenterDelegate = mvpDelegate,
            onError = presenter::onError
        )
        viewBinding.simplifiedBioStatusWidget.initWidget(
            userPresentComponent = getBaseApp().appComponent.getUserPresentComponent(),
            presenter = mvpDelegate,
            contentFactory = SimplifiedWidgetContentFactory,
            onClick = presenter::onSimplifiedBioClick
        )
        // This widget reports twice. First it reports its status, which hides or shows bioTitle on
        // the UI thread, and nothing happens if the activity is gone. Then it reports its data.
        viewBinding.unconfirmedBioStatusWidget.initWidget(
            userPresentComponent = getBaseApp().appComponent.getUserPresentComponent(),
            presenter = mvpDelegate,
            contentFactory = UnconfirmedEsiaWidgetContentFactory,
            onStatusLoaded = { _, isBioTitleHidden ->
                activity?.runOnUiThread {
                    // The status also arrives while the screen's view is gone (another screen over it).
                    if (isViewAlive()) viewBinding.bioTitle.visibility = if (isBioTitleHidden) View.GONE else View.VISIBLE
                }
            },
            onDataLoaded = { shouldShow ->
                if (shouldShow) {
                    // Content is displayed only when shouldShow is true, and the same flag is
                    // returned to the widget as the lambda's result.
                    viewBinding.unconfirmedBioStatusWidget.displayContent()
                }
                shouldShow
            },
            onClick = { presenter.onUnconfirmedBioClick() }
        )
    }

    override fun showContent() {
        viewBinding.swipeRefreshLayout.show()
    }

    override fun hideContent() {
        viewBinding.swipeRefreshLayout.hide()
    }

    /**
     * true hides both the app bar and the bottom menu; false shows both again.
     */
    override fun setFullScreen(isEnabled: Boolean) {
        viewBinding.appbar.root.visibility = if (isEnabled) View.GONE else View.VISIBLE
        if (isEnabled) {
            hideBottomMenu()
        } else {
            showBottomMenu()
        }
    }

    /**
     * The feature is handed to the presenter before the screen is recorded under its fixed name.
     */
    override fun onScreenShown() {
        presenter.setFragmentFeature(feature)
        presenter.recordScreen("Profile_screen_9.95")
    }

    /**
     * The refresh spinner stays on until the ESIA widget's reload calls back.
     */
    override fun refresh() {
        viewBinding.esiaBioStatusWidget.reload {
            stopRefreshing()
        }
    }

    override fun showLoading() {
        viewBinding.progressBar.showProgress()
    }

    override fun hideLoading() {
        viewBinding.progressBar.hide()
    }

    /**
     * The reload callback can arrive after the view is destroyed, and touching viewBinding without
     * a view would fail.
     */
    private fun stopRefreshing() {
        if (isViewAlive()) {
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun getScreenRecorder(): IScreenRecorder {
        return presenter
    }

    override fun shouldLogScreen(): Boolean {
        return super<ILoggedFragmentScreen>.shouldLogScreen()
    }

    /**
     * Takes no arguments, since the screen reads nothing from a bundle.
     */
    companion object {
        fun newInstance() = ProfileFragment()
    }
}
