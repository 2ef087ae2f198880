/*
 * Hosts the app's container screen and wires a bottom navigation menu, an error overlay and an
 * update-app panel to a MainActivityPresenter. Lifecycle callbacks, new intents and activity
 * results are passed on to that presenter. Results from FLOW_REQUEST_CODE are decoded in
 * handleSelfRegResult, which maps each RESULT_* code to a presenter navigation call, often after
 * restarting self-registration with a redirect path. Screens are placed by an AppNavigator bound
 * to container_layout. In onCreate the presenter component is injected and the splash screen
 * installed before super.onCreate, and a failure to load the native library goes to the presenter
 * instead of crashing.
 */
package ru.obretec.mobile.ebs.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible

import com.google.android.material.bottomnavigation.BottomNavigationView

import dev.androidbroadcast.vbpd.viewBinding

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.params.api.entity.AppStoreLink
import ru.obretec.ebs.core.ui.base.BaseActivity
import ru.obretec.ebs.core.ui.base.IBottomNavigationActivity
import ru.obretec.ebs.core.ui.ext.applySystemBarsPadding
import ru.obretec.ebs.core.ui.ext.getVerificationInput
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.isVerificationIntent
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromIntent
import ru.obretec.ebs.core.ui.utils.TextDrawable
import ru.obretec.ebs.feature.push.data.serialization.toIntent
import ru.obretec.ebs.feature.push.entity.NotificationData
import ru.obretec.mobile.ebs.databinding.ActivityContainerBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.bindErrorView
import ru.obretec.mobile.ebs.ext.isLaunchedFromHistory
import ru.obretec.mobile.ebs.ext.showConfirmDialog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.DisclaimerDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppNavigator
import ru.obretec.mobile.ebs.model.system.navigation.LinksManager
import ru.obretec.mobile.ebs.presentation.main.MainActivityPresenter
import ru.obretec.mobile.ebs.presentation.main.MainActivityView
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivityDto
import ru.obretec.mobile.ebs.ui.widget.ErrorView

import timber.log.Timber

class MainActivity : BaseActivity(), MainActivityView, IBottomNavigationActivity {

  companion object {

    /**
     * Read with a default of true, so a non-null result intent without this extra still releases
     * the agreement, while a null intent does not.
     */
    const val KEY_SETTINGS_RETURN_DATA = "self_reg_abort_key"
    const val KEY_SELF_REG_IS_SUCCEED = "self_reg__key_is_succeed"

    const val ROOT_NAME = "rootMainScreen"

    const val MAIN_SCREEN_PATH = "path.main"
    const val MAIN_PARTNERS_PATH = "path.partners.map"
    const val SERVICES_PATH = "path.services"

    const val VERIFICATION_REQUEST_CODE = 125
    const val ACTIVITY_RESULT_REQUEST_CODE = 127
    const val FLOW_REQUEST_CODE = 128

    /**
     * Result codes set by started flows and dispatched in handleSelfRegResult; they differ from
     * Activity.RESULT_OK (-1) and RESULT_CANCELED (0), which match no branch there.
     */
    const val RESULT_SKZI_FLOW = 713
    const val RESULT_INFO_FLOW = 714
    const val RESULT_PARTNERS_MAP = 715
    const val RESULT_MAIN_FLOW = 716
    const val RESULT_RESTART_SKZI_FLOW = 717
    const val RESULT_SELF_REG_ACTIVITY_FLOW = 718
    const val RESULT_PROFILE_FLOW = 719
    const val RESULT_PERSONAL_DATA_FLOW = 720
    const val RESULT_SELF_REG_FLOW = 721
    const val RESULT_DISCLAIMER_FLOW = 722
    const val RESULT_REGISTRATION_FLOW = 723
  }

  @LayoutRes override val layoutResId: Int = R.layout.activity_container

  @InjectPresenter lateinit var presenter: MainActivityPresenter

  private val viewBinding by viewBinding(ActivityContainerBinding::bind)

  /**
   * The empty object expression subclasses AppNavigator, placing screens into the container_layout
   * view and sending links through a LinksManager tied to this activity.
   */
  override val navigator = object: AppNavigator(this@MainActivity, LinksManager(this@MainActivity), R.id.container_layout) {}

  /**
   * Handle bottom menu item selection event.
   */
  private fun onBottomMenuItemSelected(view: BottomNavigationView, activity: MainActivity, item: MenuItem): Boolean {
    // Reselecting the item that is already checked still returns true but does not navigate, so
    // tapping the current tab does not reopen its flow.
    if (view.selectedItemId == item.itemId && item.isCheckable && item.isChecked) {
      return true
    }
    activity.navigateToMenuItem(item.itemId)
    // Forcing the item checkable and checked after navigation makes the check above match on the
    // next tap of the same item.
    item.isCheckable = true
    item.isChecked = true
    return true
  }

  private fun onErrorViewReady(activity: MainActivity, view: ErrorView) {
    activity.initErrorView(view)
  }

  fun onRequestRetry() {
    presenter.goBack()
  }

  /**
   * Init bottom menu view and menu item handlers.
   */
  private fun initBottomMenu() {
    viewBinding.mainBottomMenu.let { view ->
      view.setOnNavigationItemSelectedListener {
        onBottomMenuItemSelected(view, this, it)
      }
    }
  }

  /**
   * Init an error view.
   */
  private fun initErrorView(view: ErrorView) {
    // The error view's presenter is created from the user present component under this activity's
    // Moxy delegate; cancel dismisses the current dialog and confirm opens a confirm dialog.
    view.attachPresentComponent(
      appComponent = getBaseApp().appComponent.getUserPresentComponent(),
      mvpDelegate = mvpDelegate,
      cancel = this::dismissCurrentDialog,
      confirm = this::showConfirmDialog
    )
  }

  override fun applyWindowInsets(view: View, insets: WindowInsetsCompat) {
    viewBinding.apply {
      // Only the two full-screen error overlays get system bar padding here.
      errorView.applySystemBarsPadding(insets)
      updateAppError.applySystemBarsPadding(insets)
    }
  }

  override fun onSelectTabByIndex(index: Int) {
    // The tab index goes to the presenter's SKZI init event; the menu is updated only when the
    // presenter calls setCheckedMenuItem.
    presenter.onSkziInitEvent(index)
  }

  fun onRetry() {
    presenter.resetPendingState()
  }

  fun onRequestRefresh() {
    presenter.showRegistrationInfo()
  }

  val rootScreenTag = ROOT_NAME

  val toolbarTitleId: Int = R.id.toolbar_title

  private fun openStartScreen() {
    // Unlike the open* helpers below, this passes no redirect intent and a third argument of true.
    presenter.startSelfReg(false, null, true)
  }

  /**
   * Show the bottom menu and set an icon for the profile menu item.
   */
  override fun setProfileInitial(initial: String) {
    // Shows the menu as showBottomMenu does, then replaces the profile icon with a TextDrawable
    // drawing the initial over the profile selector drawable.
    viewBinding.bottomMenuShadow.show()
    viewBinding.mainBottomMenu.show()
    val menuItem = viewBinding.mainBottomMenu.menu.findItem(R.id.main_bottom_menu_item_profile)
    val paintIcon = Paint().apply {
      isAntiAlias = true
      color = resources.getColor(R.color.color_text_white_kit, theme)
      // The font comes from the app module's R, while the other resources come from the imported
      // R.
      typeface = resources.getFont(ru.obretec.mobile.ebs.R.font.roboto_regular)
      textSize = resources.getDimension(R.dimen.captionTextSize)
      letterSpacing = resources.getFloat(R.dimen.captionTextLaterLineSpacing)
    }
    val menuItemIcon =
      TextDrawable(initial, paintIcon, ResourcesCompat.getDrawable(resources, R.drawable.bottom_menu_profile_selector, theme))
    menuItem.icon = menuItemIcon
  }

  private fun openMainScreenPath() {
    // A fresh Intent carries NotificationData whose redirectUrl is the path constant, so the
    // presenter gets the redirect in the same form as push notification data.
    presenter.startSelfReg(false, Intent().toIntent(NotificationData(redirectUrl = MAIN_SCREEN_PATH)))
  }

  private fun openPartnersMap() {
    presenter.startSelfReg(false, Intent().toIntent(NotificationData(redirectUrl = MAIN_PARTNERS_PATH)))
  }

  private fun openServices() {
    presenter.startSelfReg(false, Intent().toIntent(NotificationData(redirectUrl = SERVICES_PATH)))
  }

  /**
   * Mark the bottom menu item at [index] as checked, if the menu has items.
   */
  override fun setCheckedMenuItem(index: Int) {
    // Only an empty menu is guarded; index must lie in 0 until the item count (0..3 for four
    // items), or getItem fails.
    if (viewBinding.mainBottomMenu.menu.size() != 0) viewBinding.mainBottomMenu.menu.getItem(index).isChecked = true
  }

  override fun showBottomMenu() {
    viewBinding.bottomMenuShadow.show()
    viewBinding.mainBottomMenu.show()
  }

  /**
   * Hide bottom menu.
   */
  override fun hideBottomMenu() {
    viewBinding.mainBottomMenu.hide()
    viewBinding.bottomMenuShadow.hide()
  }

  /**
   * Moxy calls this to build the presenter, taking it from the same user present component used
   * for injection in onCreate.
   */
  @ProvidePresenter
  fun createMainPresenter() = getBaseApp().appComponent.getUserPresentComponent().getMainActivityPresenter()

  private fun handleSelfRegResult(resultCode: Int, data: Intent?) {
    // Null when data is null, so the comparison with true skips the release.
    val needToAbortAgreement = data?.getBooleanExtra(KEY_SETTINGS_RETURN_DATA, true)
    if (needToAbortAgreement == true) {
      presenter.releaseAgreement()
    }

    // Example: resultCode 714 (RESULT_INFO_FLOW) with a MainActivityResultDto restarts
    // self-registration toward "path.services", then opens the service list with its selfRegType;
    // any other screen data passes null. Unmatched codes skip navigation, but the agreement
    // release above and the success check below still run.
    when (resultCode) {
      RESULT_MAIN_FLOW -> {
        openMainScreenPath()

        presenter.openMainScreen()
      }

      RESULT_INFO_FLOW -> {
        openServices()

        presenter.openServiceList((data.getScreenDataFromIntent() as? MainActivityResultDto)?.selfRegType)
      }

      RESULT_PARTNERS_MAP -> {
        openPartnersMap()
      }

      RESULT_SKZI_FLOW -> {
        openStartScreen()
      }

      RESULT_RESTART_SKZI_FLOW -> {
        presenter.logoutWithCertReset()
      }

      RESULT_PERSONAL_DATA_FLOW -> {
        presenter.openPersonalDataFlow()
      }

      RESULT_PROFILE_FLOW -> {
        presenter.openProfile()
      }

      RESULT_SELF_REG_FLOW -> {
        presenter.openAgreementOrganizations()
      }

      // The attached dto is reopened with isSucceed set to true; with no SelfRegActivityDto the
      // agreement is released instead.
      RESULT_SELF_REG_ACTIVITY_FLOW -> (data.getScreenDataFromIntent() as? SelfRegActivityDto)
        ?.let { dto ->
          presenter.openSelfRegActivity(dto.copy(isSucceed = true))
        } ?: presenter.releaseAgreement()

      // Without a DisclaimerDto this branch does nothing.
      RESULT_DISCLAIMER_FLOW -> (data.getScreenDataFromIntent() as? DisclaimerDto)
        ?.let { presenter.presentDisclaimerDto(it) }

      RESULT_REGISTRATION_FLOW -> presenter.openRegistrationAuth()
    }

    // Checked after dispatch for every result code, so success is reported even when no branch
    // matched.
    if (data?.getBooleanExtra(KEY_SELF_REG_IS_SUCCEED, false) == true)
      presenter.onSelfRegSucceed()
  }

  override fun requestPermissions(permissions: List<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(this, permissions.toTypedArray(), requestCode)
  }

  @Suppress("DEPRECATION")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    when (requestCode) {
      VERIFICATION_REQUEST_CODE -> when {
        // The set-up started for another app's verification hands the verification's result back to it.
        this.isVerificationIntent() -> { setResult(resultCode, data); finish() }
        // Only a successful verification resumes the presenter, with morrowAuth false since the
        // activity is not starting fresh; other result codes are ignored.
        resultCode == Activity.RESULT_OK -> presenter.handleResume(this.isVerificationIntent(), morrowAuth = false, intent = data)
      }
      // Results of any other request code are passed to super only.
      FLOW_REQUEST_CODE -> handleSelfRegResult(resultCode, data)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate and outside the try block, so presenter dependencies
    // exist before any view or presenter work.
    getBaseApp().appComponent.getUserPresentComponent().injectMainActivity(this)

    // The splash screen API requires installation before super.onCreate.
    installSplashScreen()

    try {
      super.onCreate(savedInstanceState)

      viewBinding.updateAppError.let {
        it.attachPresentComponent(
          presentComponent = getBaseApp().appComponent.getUserPresentComponent(),
          parentDelegate = mvpDelegate
        )
      }

      viewBinding.errorView.observeLifecycle(lifecycle)

      // If the library is missing, UnsatisfiedLinkError jumps to the catch, skipping intent
      // handling, the resume call and bottom menu setup.
      System.loadLibrary("crypto-ssl-connection-bridge")

      presenter.setDisclaimerShown(this.isVerificationIntent())
      // True only for a fresh start; after recreation savedInstanceState is non-null, verification
      // is marked pending and the launch intent's referrer URI is not handled a second time.
      val morrowAuth = savedInstanceState == null
      presenter.setPendingVerification(morrowAuth.not())
      if (morrowAuth) {
        handleIntentData(intent)
      }

      presenter.handleResume(this.isVerificationIntent(), morrowAuth, intent)

      initBottomMenu()
    } catch (e: UnsatisfiedLinkError) {
      presenter.handleUnsatisfiedLink(e)
    }
  }

  override fun showError(
    errorInfo: ErrorInfo,
    exceptionLog: ExceptionLog?,
    confirm: (() -> Unit)?,
    cancel: (() -> Unit)?,
    textButtonClickListener: (() -> Unit)?,
    selfRegClickListener: (() -> Unit)?,
    needToShowRefreshButton: Boolean,
    textButtonResId: Int,
    refreshCall: (() -> Unit)?
  ) {

    // Only a BaseFragment on top supplies the feature; otherwise it is null.
    val currentDestinationFragment = supportFragmentManager.fragments.lastOrNull() as? BaseFragment

    // onInitAction runs with the ErrorView as receiver, so this inside it is the view handed to
    // initErrorView.
    viewBinding.errorView.bindErrorView(
      info = errorInfo,
      exceptionLog = exceptionLog,
      onInitAction = { onErrorViewReady(this@MainActivity, this) },
      primaryAction = confirm,
      secondaryAction = cancel,
      selfRegAbortAction = selfRegClickListener,
      textAction = textButtonClickListener,
      forceShowTextButton = needToShowRefreshButton,
      textButtonTextRes = textButtonResId,
      feature = currentDestinationFragment?.feature,
      textFallbackAction = refreshCall
    )
  }

  override fun hideErrorView() {
    viewBinding.errorView.hide()
  }

  override fun updateAppLinks(links: List<AppStoreLink>) {
    viewBinding.updateAppError.apply {
      // Which update buttons appear depends on whether the activity was launched for another app's
      // verification.
      showUpdateButtons(this@MainActivity.isVerificationIntent(), links)
      show()
    }
  }

  override fun onDestroy() {
    super.onDestroy()

    // Runs only when the activity is finishing, not on recreation, so presenter state and user
    // components survive configuration changes.
    if (isFinishing) {
      presenter.clearAppState()
      getBaseApp().appComponent.clearUserComponents()
    }
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    Timber.d(">>> onNewIntent")
    handleIntentData(intent)
    // A new intent for the running activity is treated as a resume, never as a fresh start.
    presenter.handleResume(this.isVerificationIntent(), morrowAuth = false, intent = intent)
  }

  private fun handleIntentData(intent: Intent?) {
    // Intents replayed from recents are skipped, so a referrer URI is acted on once.
    if (intent == null || intent.isLaunchedFromHistory()) {
      return
    }

    intent.data?.let { presenter.handleInstallReferrerUri(it) }
  }

  override fun onPause() {
    // Disclaimer is reset before super.onPause and enabled again in onResume.
    presenter.resetDisclaimerEnabled()
    super.onPause()
  }

  override fun onStart() {
    super.onStart()
    presenter.resumeRegistrationIfNeeded()
    // onStart verifies the same verification input that onStop submits.
    presenter.verifyInput(this.getVerificationInput(), this.isVerificationIntent())
  }

  override fun onResume() {
    super.onResume()
    presenter.enableDisclaimer()
    // Authorization is cleared to false on every resume.
    presenter.setAuthorized(false)
  }

  override fun onStop() {
    super.onStop()
    presenter.submitVerification(this.getVerificationInput(), this.isVerificationIntent())
  }

  override fun handleBackPressed() {
    // Either visible overlay tells the presenter there is somewhere to go back to; default back
    // handling runs only when the presenter returns false.
    val hasBackNavigation = viewBinding.errorView.isVisible || viewBinding.updateAppError.isVisible
    if (!presenter.navigateBackIfNeeded(hasBackNavigation)) {
      super.handleBackPressed()
    }
  }

  private fun navigateToMenuItem(@IdRes menuItemId: Int) {
    // Ids not listed here are ignored, though the caller still marks the item checked.
    when (menuItemId) {
      R.id.main_bottom_menu_item_main -> presenter.openMainFlow()
      R.id.main_bottom_menu_item_services -> presenter.openServiceListScreen()
      R.id.main_bottom_menu_item_help -> presenter.openAboutFaq()
      R.id.main_bottom_menu_item_profile -> presenter.openProfile()
    }
  }
}
