/*
 * Drives the main screen as a Moxy view. MainPresenter comes from the user present component and
 * also serves as this screen's recorder. initViews stores story sizing in the presenter, then
 * wires the stories, notifications and bio-status widgets to the same component and mvpDelegate,
 * and routes their callbacks back to the presenter or to refresh. The presenter switches
 * visibility through the MainView methods between a shimmer placeholder, the content group and the
 * content root. Pull-to-refresh and the notification retry both reload presenter data and
 * notifications, and onStart fires the permission request the presenter has flagged.
 */
package ru.obretec.mobile.ebs.ui.main

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import com.facebook.shimmer.Shimmer
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.ext.applyTopInsetPadding
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.security.permission.isRequestNeeded
import ru.obretec.ebs.security.permission.requiredPermissions
import ru.obretec.mobile.ebs.databinding.FragmentMainBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.setBrandColorScheme
import ru.obretec.mobile.ebs.ext.showAlertDialog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.main.MainPresenter
import ru.obretec.mobile.ebs.presentation.main.MainView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.stories.createScreenParams

class MainFragment : BaseFragment(), MainView, ILoggedFragmentScreen {

  @InjectPresenter
  lateinit var presenter: MainPresenter

  override val layoutId = R.layout.fragment_main
  private val viewBinding: FragmentMainBinding by viewBinding(FragmentMainBinding::bind)

  override val feature: FragmentFeature
    get() = FragmentFeature.MAIN

  override fun getScreenRecorder(): IScreenRecorder = presenter

  @ProvidePresenter
  fun injectPresenter(): MainPresenter {
    // Moxy calls this to build the presenter, so it comes from the same component that
    // injectMainFragment uses.
    return getBaseApp().appComponent.getUserPresentComponent().getMainPresenter()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so injected fields are filled before the base class's
    // creation logic runs.
    getBaseApp().appComponent.getUserPresentComponent().injectMainFragment(this)
    super.onCreate(savedInstanceState)
  }

  override fun applyWindowInsets(view: View, insets: WindowInsetsCompat) {
    view.applyTopInsetPadding(insets)
  }

  override fun initViews(savedInstanceState: Bundle?) {
    super.initViews(savedInstanceState)

    requestInsets()

    // The params must be stored first, because the shimmer sizing and the stories widget setup
    // below both read them back through getScreenParams.
    presenter.setScreenParams(createScreenParams(viewBinding.shimmerStories.context))
    applyShimmerParams(presenter.getScreenParams())

    viewBinding.mainStoriesWidget.setup(
      getBaseApp().appComponent.getUserPresentComponent(),
      mvpDelegate,
      ::setMainStoriesLoading,
      ::setMainStoriesLoaded,
      ::showInformationDialog,
      presenter.getScreenParams()
    )

    viewBinding.notificationsWidget.attachPresenterAndCallbacks(
      presentComponent = getBaseApp().appComponent.getUserPresentComponent(),
      parentDelegate = mvpDelegate,
      errorCallback = { info, log ->
        showErrorInfo(info, log, retryAction = ::refresh)
      },
      loadingCallback = { visible ->
        applyContentConstraints(visible)
      }
    )

    viewBinding.noBioWidget.root.setOnClickListener {
      presenter.onNoBioWidgetClick()
    }

    viewBinding.refreshLayout.apply {
      setBrandColorScheme(this@MainFragment.context)
      setOnRefreshListener {
        refresh()
      }
    }

    // The highest registration status reported by this widget is passed straight to the presenter.
    viewBinding.highestBioStatusWidget.setup(
      getBaseApp().appComponent.getUserPresentComponent(),
      mvpDelegate,
      presenter::onNewHighestBioRegistrationStatus
    )

    viewBinding.notificationArchive.setOnClickListener {
      presenter.onNotificationArchiveClick()
    }

    viewBinding.verificationCodeBanner.apply {
      infoBlockBtnMore.setOnClickListener {
        presenter.onVerificationCodeBannerClick()
      }
    }
  }

  override fun onScreenResumed() {
    // Skipped when there is no live view, since the insets apply to the fragment's view.
    if (isViewAlive()) {
      requestInsets()
    }
  }

  // Stretches the notifications container down to the bottom of the content while the widget is visible
  private fun applyContentConstraints(visible: Boolean) = with(viewBinding) {
    if (visible) {
      // A ConstraintSet only affects the direct children of the layout it is applied to, so
      // contentRoot and the nested notificationsContainer each need their own set.
      ConstraintSet().run {
        clone(contentRoot)
        connect(
          notificationsContainer.id,
          ConstraintSet.BOTTOM,
          contentRoot.id,
          ConstraintSet.BOTTOM
        )
        // MATCH_CONSTRAINT lets the height follow the top and bottom links, so the container fills
        // the space down to contentRoot's bottom.
        constrainHeight(notificationsContainer.id, ConstraintSet.MATCH_CONSTRAINT)
        applyTo(contentRoot)
      }
      ConstraintSet().run {
        clone(notificationsContainer)
        connect(
          notificationsWidget.id,
          ConstraintSet.BOTTOM,
          notificationsContainer.id,
          ConstraintSet.BOTTOM
        )
        applyTo(notificationsContainer)
      }
    } else {
      ConstraintSet().run {
        clone(contentRoot)
        // Removing the bottom link together with WRAP_CONTENT lets the container shrink back to
        // its content height.
        clear(notificationsContainer.id, ConstraintSet.BOTTOM)
        constrainHeight(notificationsContainer.id, ConstraintSet.WRAP_CONTENT)
        applyTo(contentRoot)
      }
      ConstraintSet().run {
        clone(notificationsContainer)
        clear(notificationsWidget.id, ConstraintSet.BOTTOM)
        applyTo(notificationsContainer)
      }
    }
  }

  override fun onStart() {
    super.onStart()
    showBottomMenu()
    setCheckedMenuItem(0)

    presenter.setInBackground(false)
    setStatusBarColor(0)

    // The flag is cleared right after the request, so later onStart calls do not ask again unless
    // the presenter sets it once more.
    if (presenter.isPermissionRequestNeeded()) {
      requestPermissions()
      presenter.setPermissionRequestNeeded(false)
    }
  }

  private fun applyShimmerParams(params: StoriesScreenParams) {
    val shimmerBuilder = Shimmer.AlphaHighlightBuilder()
      .setDirection(2)
      .setTilt(0f)
      .setDuration(900)
      .setRepeatMode(1)
      .setBaseAlpha(1f)
      .setHighlightAlpha(0.3f)
      .setIntensity(0.3f)
      .setDropoff(resources.getDimensionPixelOffset(R.dimen.space_large_3_3) * 10 / 2f)
    // The highlight is fixed to the same height as the placeholders sized below.
    val shimmer = shimmerBuilder.setFixedHeight(
      params.height
    ).build()
    // Every placeholder child takes the story width and height, so the skeleton matches the real
    // story previews.
    viewBinding.shimmerStories.children.forEach {
      it.layoutParams.apply {
        height = params.height
        width = params.width
      }
    }
    viewBinding.shimmerViewContainer.setShimmer(shimmer)
  }

  /**
   * Hides both the shimmer and the content root and blocks pull-to-refresh until showContentRoot
   * or showContent enables it again.
   */
  override fun showLoading() {
    with(viewBinding) {
      refreshLayout.isEnabled = false
      shimmerViewContainer.hide()
      contentRoot.hide()
    }
  }

  override fun refreshNotifications() {
    viewBinding.notificationsWidget.reload(true)
  }

  override fun hideBioStatus() {
    viewBinding.highestBioStatusWidget.hide()
  }

  override fun showBioStatus() {
    viewBinding.highestBioStatusWidget.show()
  }

  override fun logAuthorizationEvent() {
    presenter.recordScreenEvent("Authorization_screen_4.2")
  }

  override fun reloadStories() {
    viewBinding.mainStoriesWidget.reload()
  }

  override fun showNotificationsLoading() = viewBinding.notificationsWidget.showLoading()

  override fun hideNotifications() = viewBinding.notificationsWidget.hide()

  /**
   * Swaps the content group for the animated shimmer and blocks pull-to-refresh until showContent
   * restores it.
   */
  private fun showLoadingState() = viewBinding.run {
    contentGroup.hide()

    shimmerViewContainer.show()
    shimmerViewContainer.startShimmer()

    refreshLayout.isEnabled = false
  }

  private fun showInformationDialog(titleRes: Int, messageRes: Int, buttonRes: Int) {
    showAlertDialog(titleRes, messageRes, buttonRes)
  }

  private fun setMainStoriesLoaded() {
    presenter.setStoriesLoaded(true)
  }

  private fun setMainStoriesLoading() {
    presenter.setStoriesLoaded(false)
  }

  private fun refresh() {
    // Passes true to loadData and also reloads the notifications widget.
    presenter.loadData(true)
    refreshNotifications()
  }

  override fun setRootVisible(visible: Boolean) {
    viewBinding.verificationCodeBanner.root.visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun onLoadFinished(isError: Boolean) {
    if (isViewAlive()) {
      // The spinner is stopped whether or not the load failed, and a failed load shows the shimmer
      // placeholder again.
      viewBinding.refreshLayout.isRefreshing = false

      if (isError) {
        showLoadingState()
      }
    }
  }

  override fun showContent() {
    // Stopping the shimmer as well as hiding it ends the animation started in showLoadingState.
    if (isViewAlive()) {
      viewBinding.run {
        shimmerViewContainer.hide()
        shimmerViewContainer.stopShimmer()

        contentGroup.show()

        refreshLayout.isEnabled = true
      }
    }
  }

  override fun showContentRoot() {
    with(viewBinding) {
      refreshLayout.isEnabled = true
      contentRoot.show()
    }
  }

  private fun requestPermissions() {
    // Only permissions not yet granted are requested, and nothing is asked while another request
    // is still in progress.
    val permissions = permissionManager.filterNotGranted(requiredPermissions())
    if (!permissionManager.isRequestInProgress() && isRequestNeeded(permissions)) {
      permissionManager.requestPermissions(
        fragment = this,
        permissions = permissions,
        requestCode = 123
      )
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // The widget's empty state is shown only when this screen's request left some permission
    // ungranted.
    if (!permissionManager.isAllGranted(permissions, grantResults) && requestCode == 123) {
      viewBinding.notificationsWidget.showEmptyIfNeeded()
    }
    // Called for every result, which ends the in-progress state that requestPermissions checks.
    permissionManager.onRequestCompleted()
  }

  companion object {
    fun newInstance(needShowNotification: Boolean) = MainFragment().apply {
      // The flag travels in the fragment arguments, which are kept when the fragment is recreated.
      arguments = bundleOf(
        "NEED_SHOW_NOTIFICATIONS" to needShowNotification
      )
    }
  }
}
